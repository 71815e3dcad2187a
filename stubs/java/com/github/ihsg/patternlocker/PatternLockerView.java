// Stand-in for PatternLocker 2.5.x (com.github.ihsg:PatternLocker, not served by Maven Central):
// the 3x3 pattern pad. A touch hits the cells it passes; lifting the finger completes the pattern,
// which stays shown for the freeze duration and is then cleared.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {
    private final List<Integer> hitIndexList = new ArrayList<>();
    private List<CellBean> cellBeanList = new ArrayList<>();
    private INormalCellView normalCellView;
    private IHitCellView hitCellView;
    private ILockerLinkedLineView linkedLineView;
    private OnPatternChangeListener listener;
    private int freezeDuration = 1000;
    private boolean isError;
    private float endX;
    private float endY;
    private final Runnable clearRunnable = this::clear;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are never read, so XML colours, line width and freeze duration are ignored and
     * these fixed defaults apply, unlike the library, which reads them.
     */
    public PatternLockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float lineWidth = getResources().getDisplayMetrics().density;
        DefaultStyleDecorator style = new DefaultStyleDecorator(0xFF2196F3, 0xFFFFFFFF, 0xFF3F51B5, 0xFFF44336, lineWidth);
        normalCellView = new DefaultLockerNormalCellView(style);
        hitCellView = new DefaultLockerHitCellView(style);
        linkedLineView = new DefaultLockerLinkedLineView(style);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    public void setNormalCellView(INormalCellView normalCellView) {
        this.normalCellView = normalCellView;
    }

    public void setHitCellView(IHitCellView hitCellView) {
        this.hitCellView = hitCellView;
    }

    public void setLinkedLineView(ILockerLinkedLineView linkedLineView) {
        this.linkedLineView = linkedLineView;
    }

    public int getFreezeDuration() {
        return freezeDuration;
    }

    public void setFreezeDuration(int freezeDuration) {
        this.freezeDuration = freezeDuration;
    }

    /** Shows the current pattern as wrong (true) or right (false). */
    public void updateStatus(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    public void clearHitState() {
        removeCallbacks(clearRunnable);
        clear();
    }

    private void clear() {
        hitIndexList.clear();
        for (CellBean cell : cellBeanList) {
            cell.isHit = false;
        }
        isError = false;
        endX = endY = 0;
        invalidate();
        if (listener != null) {
            listener.onClear(this);
        }
    }

    /** Square: the smaller of the width and height it is offered (the width where the height is open). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellBeanList = CellFactory.create(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX() - getPaddingLeft();
        float y = event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clearRunnable);
                hitIndexList.clear();
                for (CellBean cell : cellBeanList) {
                    cell.isHit = false;
                }
                isError = false;
                if (listener != null) {
                    listener.onStart(this);
                }
                hit(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                hit(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!hitIndexList.isEmpty() && listener != null) {
                    listener.onComplete(this, new ArrayList<>(hitIndexList));
                }
                // The pattern is always cleared after the freeze duration; the library's switch to
                // turn auto clearing off has no counterpart here.
                postDelayed(clearRunnable, freezeDuration);
                break;
            default:
                return false;
        }
        boolean lifted = event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        endX = lifted ? 0 : x;
        endY = lifted ? 0 : y;
        invalidate();
        return true;
    }

    private void hit(float x, float y) {
        for (CellBean cell : cellBeanList) {
            if (!cell.isHit && cell.contains(x, y)) {
                cell.isHit = true;
                hitIndexList.add(cell.id);
                if (listener != null) {
                    listener.onChange(this, new ArrayList<>(hitIndexList));
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        linkedLineView.draw(canvas, hitIndexList, cellBeanList, endX, endY, isError);
        for (CellBean cell : cellBeanList) {
            if (cell.isHit) {
                hitCellView.draw(canvas, cell, isError);
            } else {
                normalCellView.draw(canvas, cell);
            }
        }
        canvas.restore();
    }
}
