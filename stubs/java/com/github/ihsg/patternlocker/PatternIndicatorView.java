// Stand-in for PatternLocker 2.5.x (com.github.ihsg:PatternLocker, not served by Maven Central):
// the small 3x3 view that repeats a pattern's hit cells.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {
    private final List<Integer> hitIndexList = new ArrayList<>();
    private List<CellBean> cellBeanList = new ArrayList<>();
    private INormalCellView normalCellView;
    private IHitCellView hitCellView;
    /**
     * Stays null until set, so by default no line joins the hit cells, unlike the library, which
     * supplies a default line view.
     */
    private IIndicatorLinkedLineView linkedLineView;
    private boolean isError;

    public PatternIndicatorView(Context context) {
        this(context, null);
    }

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are never read, so XML colours and line width are ignored and these fixed defaults
     * apply, unlike the library.
     */
    public PatternIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float lineWidth = getResources().getDisplayMetrics().density;
        DefaultStyleDecorator style = new DefaultStyleDecorator(0xFF2196F3, 0xFFFFFFFF, 0xFF3F51B5, 0xFFF44336, lineWidth);
        normalCellView = new DefaultLockerNormalCellView(style);
        hitCellView = new DefaultLockerHitCellView(style);
    }

    public void setNormalCellView(INormalCellView normalCellView) {
        this.normalCellView = normalCellView;
    }

    public void setHitCellView(IHitCellView hitCellView) {
        this.hitCellView = hitCellView;
    }

    public void setLinkedLineView(IIndicatorLinkedLineView linkedLineView) {
        this.linkedLineView = linkedLineView;
    }

    public void updateState(List<Integer> hitIndexList, boolean isError) {
        this.hitIndexList.clear();
        this.hitIndexList.addAll(hitIndexList);
        this.isError = isError;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellBeanList = CellFactory.create(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (linkedLineView != null) {
            linkedLineView.draw(canvas, hitIndexList, cellBeanList, isError);
        }
        for (CellBean cell : cellBeanList) {
            if (hitIndexList.contains(cell.id)) {
                hitCellView.draw(canvas, cell, isError);
            } else {
                normalCellView.draw(canvas, cell);
            }
        }
        canvas.restore();
    }
}
