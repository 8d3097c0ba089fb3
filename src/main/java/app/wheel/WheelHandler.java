/*
 * Runs WheelView actions for the message codes posted by the scroll tasks: 1000 redraws, 2000
 * starts a FLING smooth scroll, and 3000 fires the item-selected callback. The no-argument Handler
 * constructor ties it to the Looper of the thread that creates it.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * 自定义消息Handler
 */
public final class WheelHandler extends Handler {
    private final WheelView wheelView;

    public WheelHandler(WheelView loopView) {
        this.wheelView = loopView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes other than these three are ignored.
        switch (msg.what) {
            // 重绘
            case 1000:
                wheelView.invalidate();
                break;
            // 平滑滚动
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            // 选中回调
            case 3000:
                wheelView.onItemSelected();
                break;
        }
    }
}
