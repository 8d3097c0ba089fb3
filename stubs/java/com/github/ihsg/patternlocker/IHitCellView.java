// Stand-in for PatternLocker IHitCellView: draws a dot the finger has passed through.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

public interface IHitCellView {
    void draw(Canvas canvas, CellBean cellBean, boolean isError);
}
