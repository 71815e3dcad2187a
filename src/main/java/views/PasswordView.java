/*
 * A row holding a password field with a tappable symbol to its right; tapping the symbol switches
 * between masked and plain display. The constructor builds both children in code, copies
 * android:hint from the layout attributes to the field, and starts in masked mode.
 * setPasswordVisible is the only place the mode changes. It keeps mVisible, the field's
 * transformation and the symbol in step.
 */
package views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.support.widget.SkinCompatEditText;

/**
 * 密码输入框：右侧的开关在明文和密文之间切换
 */
public class PasswordView extends LinearLayout {
    private final EditText etPassword;
    private final TextView eyeView;
    private boolean mVisible = false;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        etPassword = new SkinCompatEditText(context);
        etPassword.setBackground(null);
        etPassword.setSingleLine(true);
        etPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The input type marks the field as password text. What is actually shown is controlled
        // separately by the transformation method in setPasswordVisible.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Zero width with weight 1 lets the field take all the width the symbol leaves.
        addView(etPassword, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // The layout's android:hint says what the field is for.
        TypedArray hint = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        etPassword.setHint(hint.getText(0));
        hint.recycle();
        eyeView = new TextView(context);
        // This padding is in raw pixels, not dp.
        eyeView.setPadding(20, 0, 20, 0);
        // Each tap inverts the current mode.
        eyeView.setOnClickListener(v -> setPasswordVisible(!mVisible));
        addView(eyeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Sets the initial mask and gives the symbol its first text.
        setPasswordVisible(false);
    }

    private void setPasswordVisible(boolean visible) {
        mVisible = visible;
        etPassword.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character, so typing continues at the end after a switch.
        etPassword.setSelection(etPassword.getText().length());
        eyeView.setText(visible ? "\u25C9" : "\u25CE");
    }

    /**
     * Returns the text untrimmed; leading and trailing spaces count as part of the password.
     */
    public String getText() {
        return etPassword.getText().toString();
    }

    public void setText(String text) {
        // The cursor is moved to the end after the new text is placed.
        etPassword.setText(text);
        etPassword.setSelection(etPassword.getText().length());
    }

    public EditText getEtPassword() {
        return etPassword;
    }
}
