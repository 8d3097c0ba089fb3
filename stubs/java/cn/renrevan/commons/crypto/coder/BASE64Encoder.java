// Stand-in for the map/location SDK's Base64 encoder (MIME line breaks, as the old JDK encoder wrote).
package cn.renrevan.commons.crypto.coder;

import java.util.Base64;

public class BASE64Encoder {
    public String encodeBuffer(byte[] data) {
        return Base64.getMimeEncoder().encodeToString(data) + "\n";
    }

    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
