/*
 * Shows a popup with a fixed layout and no custom animations, so the base class's defaults apply.
 * Callers update its TextViews through the chainable setters.
 */
package popWindow;

import android.content.Context;
import android.widget.TextView;

import com.sylelix.mp.R;

import razerdp.basepopup.BasePopupWindow;

public class ProgressPopWindow extends BasePopupWindow {
    public ProgressPopWindow(Context context) {

        super(context);
        setContentView(R.layout.Y5);
    }


    public ProgressPopWindow setViewText(String msg, int textView) {
        TextView tv = findViewById(textView);
        tv.setText(msg);
        return this;
    }

    /**
     * Expects a colour value, not a colour resource id.
     */
    public ProgressPopWindow setViewTextColor(int color, int textView) {
        TextView tv = findViewById(textView);
        tv.setTextColor(color);
        return this;
    }
}
