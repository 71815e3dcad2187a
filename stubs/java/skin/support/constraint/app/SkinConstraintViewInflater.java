// Stand-in for skin-support-constraint-layout 4.x (not served by Maven Central). The stand-in has no skinnable ConstraintLayout
// widgets, so it leaves every tag to the next inflater and such views keep their inflated look.
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
