/*
 * A TimerTask that decays a fling velocity for a WheelView over repeated ticks. The first run
 * clamps the velocity to ±2000. Each tick moves totalScrollY by velocity/100 against the
 * velocity's sign, moves the velocity 20 closer to zero, and posts 1000 for a redraw. Once the
 * velocity's magnitude is 20 or less, it cancels its schedule and posts 2000, which WheelHandler
 * turns into a FLING smooth scroll. A non-looping wheel is clamped at its ends.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性滑动处理
 */
public final class InertiaScrollTask extends TimerTask {
    private final float mVelocityY;
    private final WheelView wheelView;

    public InertiaScrollTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.mVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not happened yet; that run sets the
        // clamped starting velocity.
        this.mLastVelocityY = Integer.MAX_VALUE;
    }

    private float mLastVelocityY;

    @Override
    public final void run() {
        if (mLastVelocityY == Integer.MAX_VALUE) {

            // 速度绝对值大于2000时，限制在±2000以内
            if (Math.abs(mVelocityY) > 2000F) {
                mLastVelocityY = mVelocityY > 0 ? 2000F : -2000F;
            } else {
                mLastVelocityY = mVelocityY;
            }
        }
        // The lower bound always holds, so this stops the fling whenever the velocity's magnitude
        // is at most 20.
        if (Math.abs(mLastVelocityY) >= 0F && Math.abs(mLastVelocityY) <= 20F) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Truncated toward zero: 2000 moves 20 pixels per tick, and any velocity with magnitude
        // under 100 moves 0 while it keeps decaying.
        int dy = (int) (mLastVelocityY / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - dy);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an end, that limit becomes the position before this step
            // (current plus dy). When the step was heading toward that end, the check below then
            // puts the wheel back where it was.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + dy;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + dy;
            }
            if (wheelView.getTotalScrollY() <= top) {
                // Setting 40 here (or -40 at the bottom) is reduced by 20 later in this same run,
                // leaving a magnitude of 20, so the next tick ends the fling.
                mLastVelocityY = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                mLastVelocityY = -40F;
            }
        }
        if (mLastVelocityY < 0F) {
            mLastVelocityY = mLastVelocityY + 20F;
        } else {
            mLastVelocityY = mLastVelocityY - 20F;
        }
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
