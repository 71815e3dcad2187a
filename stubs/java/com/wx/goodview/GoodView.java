// Stand-in for GoodView 1.0 (com.wx.goodview, not served by Maven Central): a popup text such as
// "+1" that rises from a view and fades out.
package com.wx.goodview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GoodView extends PopupWindow {
    /**
     * These are fixed in this stub: the 800 ms fade and the 60 px rise cannot change. GoodView's
     * setDuration and setDistance can change them.
     */
    private static final int DURATION = 800;
    private static final int DISTANCE = 60;
    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(false);
    }

    public void setTextInfo(String text, int textColor, int textSize) {
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void show(View v) {
        if (isShowing()) {
            dismiss();
        }
        textView.measure(0, 0);
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        showAtLocation(v, Gravity.NO_GRAVITY, at[0] + (v.getWidth() - textView.getMeasuredWidth()) / 2,
                at[1] - textView.getMeasuredHeight());
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, 0, -DISTANCE));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        set.setFillAfter(true);
        textView.startAnimation(set);
        textView.postDelayed(this::dismiss, DURATION);
    }
}
