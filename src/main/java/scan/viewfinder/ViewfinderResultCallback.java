/*
 * Adapts ZXing's ResultPointCallback to the scanner overlay by passing each candidate point the
 * decoder reports straight to the ViewfinderView given at construction.
 */
package scan.viewfinder;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.yzq.zxinglibrary.view.ViewfinderView;

/**
 * 把可能的结果点发送给{@link ViewfinderView}
 */
public final class ViewfinderResultCallback implements ResultPointCallback {

    private final ViewfinderView viewfinder;

    /**
     * @param viewfinder 指示器界面
     */
    public ViewfinderResultCallback(ViewfinderView viewfinder) {
        // There is no null check, so a null view fails only when the first point arrives.
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResultPoint(point);
    }

}
