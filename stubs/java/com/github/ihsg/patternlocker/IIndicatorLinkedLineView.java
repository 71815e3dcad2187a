// Stand-in for PatternLocker 2.5.x (com.github.ihsg:PatternLocker, not served by Maven Central):
// draws the line through the hit cells of the indicator.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

import java.util.List;

public interface IIndicatorLinkedLineView {
    void draw(Canvas canvas, List<Integer> hitIndexList, List<CellBean> cellBeanList, boolean isError);
}
