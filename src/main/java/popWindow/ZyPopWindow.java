/*
 * Shows a popup with overlay masking turned on. Its layout's TextViews are filled through
 * chainable setters, and clicking the view with id t1 dismisses it. It grows from its centre on
 * show and shrinks into its centre on dismiss, 300 ms each way.
 */
package popWindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.sylelix.mp.R;

import razerdp.basepopup.BasePopupWindow;

public class ZyPopWindow extends BasePopupWindow {

    public ZyPopWindow(Context context) {
        super(context);
        setContentView(R.layout.r1);
        setOverlayMask(true);
    }

    /**
     * Matches View.OnClickListener for use as a method reference, and ignores the clicked view.
     */
    private void dismissOnClick(View v) {
        dismiss();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        ScaleAnimation shrink = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrink.setDuration(300);
        return shrink;
    }

    /**
     * The id must name a TextView in this popup's layout. Returns this so calls can be chained.
     */
    public ZyPopWindow setViewText(String msg, int textView) {
        TextView tv = findViewById(textView);
        tv.setText(msg);
        return this;
    }

    /**
     * Takes an ARGB colour value, as TextView.setTextColor(int) requires, not a colour resource
     * id.
     */
    public ZyPopWindow setViewTextColor(int color, int textView) {
        TextView tv = findViewById(textView);
        tv.setTextColor(color);
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        return scale;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view) {
        // Called with the created content view, so the lookup below is scoped to this popup's
        // layout.
        super.onViewCreated(view);
        // 点击关闭弹窗
        view.findViewById(R.id.t1).setOnClickListener(this::dismissOnClick);

    }

}
