/*
 * A TextView that can show labels ahead of its text; TagSpan draws each label as a smaller
 * outlined box with rounded corners. setText remembers the plain text and drops any labels.
 * setTextTag rebuilds what is shown from the labels plus that remembered text. The mApplyingTags
 * flag lets setTextTag pass its built text to the TextView without that text being stored as the
 * new plain text. Labels must therefore be applied after the text.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字前面带标签的文本：每个标签画成描边的圆角小框，后面接正文
 */
public class MyTagTextView extends AppCompatTextView {
    /**
     * Holds the text last set from outside, without labels; setTextTag appends it after the
     * labels.
     */
    private CharSequence mPlainText;
    private String[] mTextTag = new String[0];
    /**
     * True only while setTextTag hands its built text to the TextView.
     */
    private boolean mApplyingTags = false;

    public MyTagTextView(Context context) {
        this(context, null);
    }

    public MyTagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Outside calls store the text, with null becoming an empty string, and clear the labels.
        // The internal call from setTextTag skips this step so the stored text stays free of
        // labels.
        if (!mApplyingTags) {
            mPlainText = text == null ? "" : text;
            mTextTag = new String[0];
        }
        super.setText(text, type);
    }

    public String[] getTextTag() {
        return mTextTag;
    }

    /** 标签加在当前正文前面；正文再次 setText 时标签清空 */
    public void setTextTag(String... tags) {
        // A null array counts as no labels. Null or empty entries are skipped below and take up no
        // space.
        mTextTag = tags == null ? new String[0] : tags;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : mTextTag) {
            if (tag == null || tag.isEmpty()) {
                continue;
            }
            // Each label gets its own span over just its characters, and the space after it stays
            // outside the span. So labels "A" and "B" on "text" show as A B text with two boxes.
            int start = builder.length();
            builder.append(tag);
            builder.setSpan(new TagSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        builder.append(mPlainText == null ? "" : mPlainText);
        mApplyingTags = true;
        super.setText(builder, BufferType.SPANNABLE);
        mApplyingTags = false;
    }

    /**
     * An inner class so it can read the view's display density. It replaces its characters with a
     * boxed, smaller copy.
     */
    private final class TagSpan extends ReplacementSpan {
        private final float density = getResources().getDisplayMetrics().density;
        private final float padding = 4 * density;

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // This is the width reported to layout: the text width at full size times 0.8, which
            // is close to the width of the 0.8-size text that draw uses, plus padding on both
            // sides. For example, 50px of text at density 2 gives 40 + 16 = 56.
            return (int) (paint.measureText(text, start, end) * 0.8f + padding * 2);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            float textSize = paint.getTextSize();
            Paint.Style style = paint.getStyle();
            // The paint is shared with the rest of the line, so its size and style are changed
            // only here and restored at the end.
            paint.setTextSize(textSize * 0.8f);
            float width = paint.measureText(text, start, end) + padding * 2;
            // The box spans the line from top to bottom, inset 2dp at each end.
            RectF rect = new RectF(x, top + 2 * density, x + width, bottom - 2 * density);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rect, 2 * density, 2 * density, paint);
            paint.setStyle(Paint.Style.FILL);
            // This baseline centres the text's ascent-to-descent span within the box.
            float baseline = rect.centerY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, start, end, x + padding, baseline, paint);
            paint.setTextSize(textSize);
            paint.setStyle(style);
        }
    }
}
