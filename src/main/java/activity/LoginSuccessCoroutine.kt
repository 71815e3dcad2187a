/*
 * After a successful login, stores the user info, mobile and area code, and disables the login
 * controls. Once the button's success animation ends, showSuccessAnimation places a full-screen
 * circle at the button, then either jumps to MainActivity or runs the default transition.
 */
package activity

import android.os.Bundle
import android.view.ViewGroup
import app.UserPrefs
import bean.HttpResult
import bean.LoginBean
import com.sylelix.mp.R
import com.orhanobut.hawk.Hawk
import utils.StockUtils

internal fun loginSuccess(t: HttpResult<LoginBean>, activity: LoginActivity, ignoreDestroy: Int) {
    UserPrefs.saveUserInfo(t.data?.userinfo)
    Hawk.put("loginMobile", activity.binding.phoneView.mobile)
    Hawk.put("loginCode", activity.binding.phoneView.areaCode)
    activity.binding.loginOptionView.isEnabled = false
    //动画结束后，开始执行水波纹动画
    activity.binding.loginButton.onSuccess{
         showSuccessAnimation(activity, ignoreDestroy)
    }
    activity.binding.loginButton.isEnabled = false


}


private fun showSuccessAnimation(activity: LoginActivity, ignoreDestroy: Int) {
    // The radius starts at half the button height, so a 96 px tall button gives 48.
    activity.bigCircleView.setRadius(activity.binding.loginButton.measuredHeight / 2)
    activity.bigCircleView.setColorBg(StockUtils.getColorCompat(activity, R.color.V3))
    val loc = IntArray(2)
    activity.binding.loginButton.getLocationOnScreen(loc)
    // The centre x is the button's left edge on screen plus half its width; y is the button's top
    // on screen.
    activity.bigCircleView.setXY(loc[0] + activity.binding.loginButton.measuredWidth / 2, loc[1])

    val decor = activity.window.decorView as ViewGroup
    val originP = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    // Removing first prevents adding a view that already has a parent, which Android rejects with
    // an exception.
    decor.removeView(activity.bigCircleView)
    decor.addView(activity.bigCircleView, originP)
    // Intent codes 401 and 402 go to MainActivity with isSkip set to true.
    if (activity.intentCode == 401 || activity.intentCode == 402) {
        val bd = Bundle().apply { putBoolean("isSkip", true) }
        //触发跳转页面
        activity.bigCircleView.startShowAni(activity, MainActivity::class.java, bd, ignoreDestroy)
    } else {
        activity.bigCircleView.startShowAni(activity, ignoreDestroy)
    }
}
