// Stand-in for skin-support-design 4.x (not served by Maven Central). The stand-in has no skinnable Material components
// widgets, so it leaves every tag to the next inflater and such views keep their inflated look.
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
