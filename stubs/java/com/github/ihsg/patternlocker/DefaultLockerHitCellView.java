// Stand-in for PatternLocker 2.5.x (com.github.ihsg:PatternLocker, not served by Maven Central):
// a hit cell: a ring and a centre dot in the hit (or error) colour.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;
import android.graphics.Paint;

class DefaultLockerHitCellView implements IHitCellView {
    private final DefaultStyleDecorator styleDecorator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    DefaultLockerHitCellView(DefaultStyleDecorator styleDecorator) {
        this.styleDecorator = styleDecorator;
    }

    @Override
    public void draw(Canvas canvas, CellBean cellBean, boolean isError) {
        int color = isError ? styleDecorator.getErrorColor() : styleDecorator.getHitColor();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(styleDecorator.getLineWidth());
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius - styleDecorator.getLineWidth() / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius / 3f, paint);
    }
}
