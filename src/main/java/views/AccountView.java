/*
 * Builds an account row in code: a single-line, skin-aware text field that takes all spare width
 * and an arrow text at the end. Tapping the arrow flips an expanded flag, turns the arrow half a
 * turn and tells the registered callback to expand or collapse. The screen that shows the list
 * must call onDismiss when the list closes by other means, so the flag and arrow match the list
 * again.
 */
package views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.support.widget.SkinCompatEditText;

/**
 * 账号输入：右侧箭头展开或收起已登录过的账号列表
 */
public class AccountView extends LinearLayout {
    private final EditText accountEdit;
    private final TextView arrowView;
    private boolean mExpanded = false;
    private OnExpandCallback mOnExpandCallback;

    public AccountView(Context context) {
        this(context, null);
    }

    public AccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        accountEdit = new SkinCompatEditText(context);
        accountEdit.setBackground(null);
        accountEdit.setSingleLine(true);
        accountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the field fill whatever the arrow leaves.
        addView(accountEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // The layout's android:hint says what the field is for.
        TypedArray hint = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        accountEdit.setHint(hint.getText(0));
        // The TypedArray is recycled right after the single read.
        hint.recycle();
        arrowView = new TextView(context);
        arrowView.setText("\u25BE");
        // Padding is in raw pixels, not dp.
        arrowView.setPadding(20, 0, 20, 0);
        arrowView.setOnClickListener(v -> {
            mExpanded = !mExpanded;
            arrowView.setRotation(mExpanded ? 180 : 0);
            // Without a callback the arrow still turns and the flag still flips.
            if (mOnExpandCallback != null) {
                if (mExpanded) {
                    mOnExpandCallback.expand();
                } else {
                    mOnExpandCallback.collapse();
                }
            }
        });
        // Full row height makes the whole right end tappable.
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public String getMobile() {
        return accountEdit.getText().toString().trim();
    }

    public void setMobile(String mobile) {
        accountEdit.setText(mobile);
        // Puts the cursor after the last character.
        accountEdit.setSelection(accountEdit.getText().length());
    }

    /** Shows the trading account (its currency) that an order goes to. */
    public void setAccount(String account) {
        accountEdit.setText(account);
    }

    /** 有可选的账号时显示箭头 */
    public void showMore() {
        arrowView.setVisibility(VISIBLE);
    }

    public void hideMore() {
        arrowView.setVisibility(GONE);
    }

    /** 列表被关闭后箭头回到收起状态 */
    public void onDismiss() {
        // Resets state silently; neither callback method is called.
        mExpanded = false;
        arrowView.setRotation(0);
    }

    public void setOnExpandCallback(OnExpandCallback callback) {
        mOnExpandCallback = callback;
    }

    public interface OnExpandCallback {
        void expand();

        void collapse();
    }
}
