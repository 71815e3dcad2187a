/*
 * Draws a left-pointing chevron centred in the view, stroked in the skin colour U2, which
 * applySkin sets again when the skin changes. A click runs the action given to setBackClickRun;
 * without one it unwraps the view's context to its Activity and calls onBackPressed. A listener
 * set later through setOnClickListener replaces this behaviour.
 */
package views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.sylelix.mp.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * 返回按钮：画一个向左的箭头，点击时执行设置的动作，未设置时关闭所在的页面
 */
public class BackView extends View implements SkinCompatSupportable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Runnable mBackClickRun;

    public BackView(Context context) {
        this(context, null);
    }

    public BackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        applySkin();
        // A stroke 2 dp wide, e.g. 6 px at density 3.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setClickable(true);
        super.setOnClickListener(v -> {
            if (mBackClickRun != null) {
                mBackClickRun.run();
            } else {
                // A view's context can be a wrapper around the Activity; if none is found the
                // click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    @Override
    public void applySkin() {
        mPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.U2));
        invalidate();
    }

    public void setBackClickRun(Runnable backClickRun) {
        mBackClickRun = backClickRun;
    }

    private static Activity findActivity(Context context) {
        // Each ContextWrapper is unwrapped one level at a time; a context that is not a wrapper
        // ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 44 dp is the wanted size; resolveSize keeps to an exact size or caps it by an upper
        // limit from the parent.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 132 px square, half is 26.4, so the chevron spans 52.8 px tall and 26.4 px wide
        // around the centre.
        float half = Math.min(getWidth(), getHeight()) / 5f;
        // The same Path is reused on each draw, so it is cleared first.
        mPath.reset();
        mPath.moveTo(cx + half / 2, cy - half);
        mPath.lineTo(cx - half / 2, cy);
        mPath.lineTo(cx + half / 2, cy + half);
        canvas.drawPath(mPath, mPaint);
    }
}
