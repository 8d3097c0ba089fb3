// Stand-in for the scan module's camera scanner base: the settings and the result callback.
package cn.renrevan.api.location.zxing;

import cn.renrevan.api.location.zxing.analyze.Analyzer;

import com.google.zxing.Result;

public abstract class CameraScan {
    public interface OnScanResultCallback {
        boolean onScanResultCallback(Result result);
    }

    protected OnScanResultCallback callback;
    protected Analyzer analyzer;
    protected boolean playBeep;
    protected boolean analyzeImage = true;

    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) { this.callback = callback; return this; }
    public CameraScan setAnalyzer(Analyzer analyzer) { this.analyzer = analyzer; return this; }
    public CameraScan setPlayBeep(boolean playBeep) { this.playBeep = playBeep; return this; }
    public CameraScan setNeedAutoZoom(boolean v) { return this; }
    public CameraScan setNeedTouchZoom(boolean v) { return this; }
    public CameraScan setDarkLightLux(float lux) { return this; }
    public CameraScan setBrightLightLux(float lux) { return this; }
    public CameraScan setAnalyzeImage(boolean analyze) { this.analyzeImage = analyze; return this; }

    public abstract void startCamera();

    public abstract void stopCamera();

    public abstract void enableTorch(boolean torch);

    public abstract boolean isTorchEnabled();

    public abstract void release();
}
