/*
 * Shows a popup whose layout is set in the constructor. Callers fill its TextViews through the
 * chainable setters. It grows out of its own centre when shown and shrinks back into that centre
 * when dismissed, taking 300 ms each way.
 */
package popWindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.sylelix.mp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 资金弹窗
 */
public class AssetPopWindow extends BasePopupWindow {

    public AssetPopWindow(Context context) {
        super(context);
        setContentView(R.layout.g6);
    }

    @Override
    public BasePopupWindow setBackgroundColor(int drawable) {
        return super.setBackgroundColor(drawable);
    }

    /**
     * The id must name a TextView inside this popup's layout. Returns this so calls chain, e.g.
     * setViewText(a, id1).setViewTextColor(c, id2).
     */
    public AssetPopWindow setViewText(String msg, int textView) {
        TextView tv = findViewById(textView);
        tv.setText(msg);
        return this;
    }

    /**
     * color is a colour value such as 0xFFFF0000, not a colour resource id, because
     * TextView.setTextColor(int) expects a value.
     */
    public AssetPopWindow setViewTextColor(int color, int textView) {
        TextView tv = findViewById(textView);
        tv.setTextColor(color);
        return this;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Scales both axes from 1 to 0 around the pivot at half the popup's width and height, so a
        // 200 px wide popup collapses toward x = 100.
        ScaleAnimation shrink = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrink.setDuration(300);
        return shrink;

    }


    @Override
    protected Animation onCreateShowAnimation() {
        ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        return scale;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view) {
        super.onViewCreated(view);
    }

}
