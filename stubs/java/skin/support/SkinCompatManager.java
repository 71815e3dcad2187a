// Stand-in for skin-support 4.x (skin.support:skin-support, not served by Maven Central): keeps
// the current built-in skin (saved in preferences), puts the skin inflaters in front of each
// activity's view inflation, and re-applies the skin to the window background (the theme's
// android:windowBackground) and the views of live activities on a change.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * One instance per Application keeps the skin name and inflaters; each activity gets a SkinFactory
 * and a weak entry as it is created, and loadSkin re-skins the live ones at once on the calling
 * thread, where the library loads a skin in a background task.
 */
public class SkinCompatManager {
    private static final String PREFS = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";
    private static SkinCompatManager instance;

    private final Application application;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private String skinName = "";

    private SkinCompatManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (instance == null || instance.application != application) {
            instance = new SkinCompatManager(application);
        }
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    /** The stand-in never colours the status bar: the app's ImmersionBar does. */
    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        return this;
    }

    /** The built-in skin in use: resource "x" is looked up as "x_" + this name; "" is the default skin. */
    public String getCurSkinName() {
        return skinName;
    }

    /** Loads the skin saved by the last loadSkin(name, strategy). */
    public void loadSkin() {
        SharedPreferences prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        loadSkin(prefs.getString(KEY_SKIN_NAME, ""), prefs.getInt(KEY_SKIN_STRATEGY, 1));
    }

    /**
     * Unlike the library, the strategy is only saved for loadSkin(); every name is read as a
     * built-in suffix, whatever strategy is given.
     */
    public void loadSkin(String name, int strategy) {
        skinName = name == null ? "" : name;
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_SKIN_NAME, skinName).putInt(KEY_SKIN_STRATEGY, strategy).apply();
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity != null && activity.getWindow() != null) {
                applyWindowBackground(activity);
                applySkin(activity.getWindow().getDecorView());
            }
        }
    }

    public void restoreDefaultTheme() {
        loadSkin("", -1);
    }

    private static void applyWindowBackground(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int resId = SkinCompatHelper.checkResourceId(a.getResourceId(0, SkinCompatHelper.INVALID_ID));
        a.recycle();
        if (resId != SkinCompatHelper.INVALID_ID) {
            activity.getWindow().setBackgroundDrawable(SkinCompatResources.getDrawable(activity, resId));
        }
    }

    private static void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }

    /** Asks the skin inflaters first, then the activity's AppCompat delegate. */
    private final class SkinFactory implements LayoutInflater.Factory2 {
        private final Activity activity;

        SkinFactory(Activity activity) {
            this.activity = activity;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            for (SkinLayoutInflater inflater : inflaters) {
                View view = inflater.createView(context, name, attrs);
                if (view != null) {
                    return view;
                }
            }
            if (activity instanceof AppCompatActivity) {
                return ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
            }
            return null;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }

    private final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            LayoutInflater inflater = activity.getLayoutInflater();
            if (inflater.getFactory() == null) {
                inflater.setFactory2(new SkinFactory(activity));
            }
            activities.add(new WeakReference<>(activity));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            applyWindowBackground(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
        }
    }
}
