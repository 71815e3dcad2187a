package views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * 标题栏：返回键、居中标题、右侧文字或图标，下方是断网时显示的提示条
 */
public class BaseBar extends LinearLayout implements SkinCompatSupportable {
    private final BackView back;
    private final TextView title;
    private final TextView rightTitle;
    private final ImageView rightIcon;
    private final TextView hintView;

    public BaseBar(Context context) {
        this(context, null);
    }

    public BaseBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int barHeight = dp(44);
        FrameLayout bar = new FrameLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

        back = new BackView(context);
        bar.addView(back, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        bar.addView(title, titleParams);

        rightTitle = new TextView(context);
        rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTitle.setGravity(Gravity.CENTER);
        rightTitle.setPadding(dp(15), 0, dp(15), 0);
        bar.addView(rightTitle, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        rightIcon = new ImageView(context);
        rightIcon.setScaleType(ImageView.ScaleType.CENTER);
        bar.addView(rightIcon, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hintView.setTextColor(Color.parseColor("#FF5A5A"));
        hintView.setBackgroundColor(Color.parseColor("#FFF0F0"));
        hintView.setGravity(Gravity.CENTER);
        hintView.setText(com.sylelix.mp.R.string.base_bar_no_network);
        hintView.setVisibility(GONE);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(32)));
        // A layout may give the right-hand action its word (android:text) and the bar its title (android:title).
        TypedArray texts = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.title});
        rightTitle.setText(texts.getText(0));
        title.setText(texts.getText(1));
        texts.recycle();
        applySkin();
    }

    @Override
    public void applySkin() {
        int color = SkinCompatResources.getColor(getContext(), com.sylelix.mp.R.color.U2);
        title.setTextColor(color);
        rightTitle.setTextColor(color);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 网络断开时显示提示条 */
    public void showTip() {
        hintView.setVisibility(VISIBLE);
    }

    /** 网络恢复后隐藏提示条 */
    public void hideTip() {
        hintView.setVisibility(GONE);
    }

    public BackView getBack() {
        return back;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTitleView() {
        return title;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getHintView() {
        return hintView;
    }
}
