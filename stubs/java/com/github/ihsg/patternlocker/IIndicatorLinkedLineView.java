// Stand-in for PatternLocker IIndicatorLinkedLineView: draws the line through the hit dots of the small indicator.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

import java.util.List;

public interface IIndicatorLinkedLineView {
    void draw(Canvas canvas, List<Integer> hitIndexList, List<CellBean> cellBeanList, boolean isError);
}
