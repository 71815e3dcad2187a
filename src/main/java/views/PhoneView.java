/*
 * A row that pairs an area-code label, preset to +86, with a phone-number field filling the rest
 * of the width. Both children are built in code, and the layout's android:hint is copied to the
 * field. Callers read and write the number and the area code separately; nothing here joins or
 * checks them.
 */
package views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.support.widget.SkinCompatEditText;

/**
 * 手机号输入：左侧是区号，右侧是号码
 */
public class PhoneView extends LinearLayout {
    private final TextView areaCodeView;
    private final EditText mobileEdit;

    public PhoneView(Context context) {
        this(context, null);
    }

    public PhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        areaCodeView = new TextView(context);
        areaCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Right padding, in raw pixels, separates the code from the number.
        areaCodeView.setPadding(0, 0, 20, 0);
        areaCodeView.setText("+86");
        addView(areaCodeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mobileEdit = new SkinCompatEditText(context);
        mobileEdit.setBackground(null);
        mobileEdit.setSingleLine(true);
        mobileEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The phone input type asks for a keyboard suited to dialling digits.
        mobileEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(mobileEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // The layout's android:hint says what the field is for.
        TypedArray hint = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mobileEdit.setHint(hint.getText(0));
        hint.recycle();
    }

    public String getMobile() {
        // Leading and trailing whitespace is removed, so an empty or blank field gives an empty
        // string.
        return mobileEdit.getText().toString().trim();
    }

    public void setMobile(String mobile) {
        mobileEdit.setText(mobile);
        // The cursor is placed after the last digit so editing continues at the end.
        mobileEdit.setSelection(mobileEdit.getText().length());
    }

    public String getAreaCode() {
        return areaCodeView.getText().toString();
    }

    public void setAreaCode(String areaCode) {
        // Only the label changes; the value is not checked against any format.
        areaCodeView.setText(areaCode);
    }
}
