// Stand-in for the scan module's camera scanner: there is no camera here, so scanning starts and stops without frames.
package cn.renrevan.api.location.zxing;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import com.google.zxing.Result;

public class DefaultCameraScan extends CameraScan {
    private final PreviewView previewView;
    private boolean started;
    private boolean torch;

    public DefaultCameraScan(Fragment fragment, PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override public void startCamera() { started = true; }
    @Override public void stopCamera() { started = false; }
    @Override public void enableTorch(boolean torch) { this.torch = torch; }
    @Override public boolean isTorchEnabled() { return torch; }
    @Override public void release() { stopCamera(); }

    /** Hands a decoded result to the callback, as a camera frame would. */
    public boolean deliver(Result result) {
        return started && callback != null && analyzeImage && callback.onScanResultCallback(result);
    }
}
