// Stand-in for PatternLocker 2.5.x (com.github.ihsg:PatternLocker, not served by Maven Central):
// the line through the hit cells to the finger, in the hit (or error) colour.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public class DefaultLockerLinkedLineView implements ILockerLinkedLineView {
    private final DefaultStyleDecorator styleDecorator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultLockerLinkedLineView(DefaultStyleDecorator styleDecorator) {
        this.styleDecorator = styleDecorator;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas, List<Integer> hitIndexList, List<CellBean> cellBeanList, float endX, float endY, boolean isError) {
        if (hitIndexList.isEmpty()) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < hitIndexList.size(); i++) {
            CellBean cell = cellBeanList.get(hitIndexList.get(i));
            if (i == 0) {
                path.moveTo(cell.x, cell.y);
            } else {
                path.lineTo(cell.x, cell.y);
            }
        }
        if (endX > 0 || endY > 0) {
            path.lineTo(endX, endY);
        }
        paint.setStrokeWidth(styleDecorator.getLineWidth());
        paint.setColor(isError ? styleDecorator.getErrorColor() : styleDecorator.getHitColor());
        canvas.drawPath(path, paint);
    }
}
