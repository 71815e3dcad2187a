// Stand-in for AndroidAutoSize 1.2.x (not served by Maven Central): rescales a Resources' display
// metrics so that the screen's width (or height) measures the design size in the adapted units.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeCompat {

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        UnitsManager units = config.getUnitsManager();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = screenSize / sizeInDp;
        if (units.isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (units.isSupportSP()) {
            float fontScale = config.getPrivateFontScale() > 0 ? config.getPrivateFontScale()
                    : system.scaledDensity / system.density;
            metrics.scaledDensity = density * fontScale;
        }
        if (units.getSupportSubunits() == Subunits.MM) {
            metrics.xdpi = screenSize * 25.4f / sizeInDp;
        }
    }
}
