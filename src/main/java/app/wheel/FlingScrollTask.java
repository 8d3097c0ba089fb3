/*
 * A TimerTask run repeatedly for a WheelView that moves its totalScrollY toward a target offset.
 * Each tick moves it by a tenth of the remaining distance, but at least one pixel, and posts
 * message 1000 so the handler redraws. When one pixel or less remains, or a non-looping wheel hits
 * an end, it cancels its own schedule through cancelFuture and posts 3000 for the selection
 * callback.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 平滑滑动处理
 */
public final class FlingScrollTask extends TimerTask {
    private int offset;
    private int realTotalOffset;
    private int realOffset;
    private final WheelView wheelView;

    public FlingScrollTask(WheelView loopView, int flag) {
        this.wheelView = loopView;
        this.offset = flag;
        // Integer.MAX_VALUE marks that the first run has not happened yet; that run copies offset
        // into realTotalOffset.
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        // realOffset表示实际滚动的像素值
        realOffset = (int) ((float) realTotalOffset * 0.1f);

        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }
        // The task stops once one pixel or less remains, so a final remaining pixel is not
        // applied. For example, an offset of 3 moves 1, then 1, then stops with 1 left.
        if (Math.abs(realTotalOffset) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + realOffset);
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                // The limits are item positions relative to the initial item. With initPosition 2,
                // five items and an itemHeight of 40, top is -80 and bottom is 80. Reaching either
                // limit undoes this step and ends the scroll.
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - realOffset);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            realTotalOffset = realTotalOffset - realOffset;
        }
    }

}
