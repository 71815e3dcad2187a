// Stand-in for PatternLocker 2.5.x (com.github.ihsg:PatternLocker, not served by Maven Central):
// lays the nine cells out on a 3x3 grid.
package com.github.ihsg.patternlocker;

import java.util.ArrayList;
import java.util.List;

final class CellFactory {
    private CellFactory() {
    }

    static List<CellBean> create(int width, int height) {
        List<CellBean> cells = new ArrayList<>();
        float pitchX = width / 3f;
        float pitchY = height / 3f;
        float radius = Math.min(pitchX, pitchY) / 4f;
        for (int i = 0; i < 9; i++) {
            cells.add(new CellBean(i, pitchX * (i % 3 + 0.5f), pitchY * (i / 3 + 0.5f), radius));
        }
        return cells;
    }
}
