// Stand-in for the scan module's decode settings.
package cn.renrevan.api.location.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {
    private Map<DecodeHintType, Object> hints = DecodeFormatManager.QR_CODE_HINTS;
    private boolean supportVerticalCode;
    private boolean supportLuminanceInvert;
    private float areaRectRatio = 0.8f;
    private boolean fullAreaScan;

    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) { this.hints = hints; return this; }
    public Map<DecodeHintType, Object> getHints() { return hints; }
    public DecodeConfig setSupportVerticalCode(boolean v) { this.supportVerticalCode = v; return this; }
    public DecodeConfig setSupportLuminanceInvert(boolean v) { this.supportLuminanceInvert = v; return this; }
    public DecodeConfig setAreaRectRatio(float ratio) { this.areaRectRatio = ratio; return this; }
    public DecodeConfig setFullAreaScan(boolean v) { this.fullAreaScan = v; return this; }
}
