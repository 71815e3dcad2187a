// Stand-in for skin-support-design 4.x (not served by Maven Central): inflates the Material components widgets that have
// a skinnable version (AppBarLayout) as that version; it leaves every other tag to the next inflater.
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.design.widget.SkinMaterialAppBarLayout;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("com.google.android.material.appbar.AppBarLayout".equals(name)) {
            return new SkinMaterialAppBarLayout(context, attrs);
        }
        return null;
    }
}
