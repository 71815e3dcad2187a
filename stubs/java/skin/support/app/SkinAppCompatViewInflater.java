// Stand-in for skin-support-appcompat 4.x (not served by Maven Central): inflates the platform
// widgets that have a skinnable SkinCompat* version as that version.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.widget.SkinCompatCheckBox;
import skin.support.widget.SkinCompatEditText;
import skin.support.widget.SkinCompatFrameLayout;
import skin.support.widget.SkinCompatImageButton;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatProgressBar;
import skin.support.widget.SkinCompatRadioButton;
import skin.support.widget.SkinCompatRelativeLayout;
import skin.support.widget.SkinCompatTextView;
import skin.support.widget.SkinCompatView;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "View": return new SkinCompatView(context, attrs);
            case "FrameLayout": return new SkinCompatFrameLayout(context, attrs);
            case "LinearLayout": return new SkinCompatLinearLayout(context, attrs);
            case "RelativeLayout": return new SkinCompatRelativeLayout(context, attrs);
            case "TextView": return new SkinCompatTextView(context, attrs);
            case "EditText": return new SkinCompatEditText(context, attrs);
            case "CheckBox": return new SkinCompatCheckBox(context, attrs);
            case "RadioButton": return new SkinCompatRadioButton(context, attrs);
            case "ImageButton": return new SkinCompatImageButton(context, attrs);
            case "ProgressBar": return new SkinCompatProgressBar(context, attrs);
            // Tags such as Button or ImageView get null here, whereas skin-support's own inflater
            // also makes skinnable versions of those widgets.
            default: return null;
        }
    }
}
