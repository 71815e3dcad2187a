/*
 * Exposes the single application instance through the companion and sets up the app's libraries in
 * onCreate. onCreate runs in a fixed order: the instance first, then screen adaptation, logging,
 * Hawk storage, skinning, the automatic language choice, network monitoring and the Meiqia SDK.
 * The companion's init registers the default pull-to-refresh header, colored by the current theme,
 * when the companion is first loaded.
 */
package app

import android.app.Application
import android.content.Context
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.sylelix.mp.R
import com.meiqia.meiqiasdk.util.MQConfig
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.properties.Delegates
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import skin.support.SkinCompatManager
import skin.support.app.SkinAppCompatViewInflater
import skin.support.app.SkinCardViewInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.design.app.SkinMaterialViewInflater
import utils.ApiConfig
import utils.AppLanguage
import utils.LogUtils
import utils.NetworkMonitor
import views.skinView.SkinClassicsHeader
import views.skinView.SkinFlycoTabLayoutInflater
import views.skinView.SkinFlycoTabLayoutInflater2
import views.skinView.SkinViewInflater

/**
 * <p>Description：每个 apk 中有且仅有一个 Application 类的对象。 </p>
 */
class MyApplication : Application() {

    companion object {

        /**
         * Not assigned in this class; it stays null until some caller sets it.
         */
        var firebaseAuth: FirebaseAuth? = null

        // 为了持有application的context
        private var instance: MyApplication by Delegates.notNull()

        val application: MyApplication get() = instance
        val appContext: MyApplication get() = instance
        fun appContext(): Context = instance
        /**
         * Java callers see this as getMyApplication().
         */
        @JvmName("getMyApplication")
        fun getInstance(): MyApplication = instance
        @JvmStatic
        fun getContext(): Context = instance

        // 静态代码块中配置全局的默认的刷新头部
        init {
            // The creator runs for each SmartRefreshLayout that needs a header, so the theme is
            // read at that time: theme 0 pairs p9 with o9, any other theme pairs p9 with E9.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                if (ThemeSettings.getThemeInt() == 0) {
                    layout.setPrimaryColorsId(R.color.p9, R.color.o9)
                } else {
                    layout.setPrimaryColorsId(R.color.p9, R.color.E9)
                }
                SkinClassicsHeader(context)
            }
        }

        @JvmStatic
        val isMainThread: Boolean
            get() = Looper.myLooper() == Looper.getMainLooper()

    }

    /**
     * 1.在 Android 中有且仅有一个应用对象
     * 2.在 Android 中无法主动去创建一个 application 对象
     * 3.这个 application 对象可以用于在整个应用中获取所需要的组件
     * 4.application 对象的生命周期和整个应用的生命周期是一致的
     */
    override fun onCreate() {
        super.onCreate()
        // Assigned first because application throws IllegalStateException until this line has
        // run.
        instance = this
        // 配置屏幕适配
        configureAutoSize()
        // 日志的初始化
        LogUtils.init(
            this, false, ApiConfig.getLogHost(), "",
            "YOUR_LOG_SECRET_KEY",
            "Android", 7, 52428800L
        )
        // 初始化存储工具
        Hawk.init(this).build()
        // 全局配置皮肤
        initSkin()
        // 自动语言 配置当前语言
        if (LanguageConfig.isAutoLanguage) {
            LanguageConfig.language = AppLanguage.DEFAULT.resolveCode()
        }
        // 监听网络状态变化
        NetworkMonitor.startMonitoring()

        initMeiqia()
    }

    // 美洽初始化
    private fun initMeiqia() {
        // 初始化SDK
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", MeiqiaInitCallback())
    }

    /**
     * 进行皮肤注册
     */
    private fun initSkin() {
        SkinCompatManager.withoutActivity(this)
            .addInflater(SkinAppCompatViewInflater())
            .addInflater(SkinMaterialViewInflater())
            .addInflater(SkinConstraintViewInflater())
            .addInflater(SkinFlycoTabLayoutInflater())
            .addInflater(SkinFlycoTabLayoutInflater2())
            .addInflater(SkinCardViewInflater())
            .addInflater(SkinViewInflater())                    // 自定义控件换肤
            .setSkinStatusBarColorEnable(false)             // the status bar is ImmersionBar's
            .loadSkin()
    }

    /**
     * 屏幕适配配置
     */
    private fun configureAutoSize() {
        // Switches AutoSize to millimetre subunits with dp and sp adaptation off, and scales fonts
        // by 0.8.
        AutoSizeConfig.getInstance()
            .unitsManager
            .setSupportDP(false)
            .setSupportSP(false)
            .setSupportSubunits(Subunits.MM)
        AutoSizeConfig.getInstance().setPrivateFontScale(0.8f)
    }

    override fun onTerminate() {
        super.onTerminate()
        // onTerminate is not called on production devices, so this release runs only in emulated
        // process environments.
        LogUtils.release()
    }

}
