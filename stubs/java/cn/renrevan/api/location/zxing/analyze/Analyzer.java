// Stand-in for the scan module's frame analyzer: decodes a luminance image.
package cn.renrevan.api.location.zxing.analyze;

import com.google.zxing.Result;

public interface Analyzer {
    Result analyze(byte[] data, int width, int height);
}
