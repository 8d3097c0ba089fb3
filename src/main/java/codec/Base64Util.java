/*
 * Encodes a byte array to Base64 text and decodes it back, using the 64-character alphabet with
 * '=' padding. encode packs each three bytes into a 24-bit value and writes four 6-bit characters,
 * pads a one- or two-byte tail with '=', and inserts a space after every fifteen groups. decode
 * gathers the bytes written by decodeInto, which skips whitespace and control characters and maps
 * each character back to 6 bits through decodeChar.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>
 * title:base64工具类
 * </p>
 * <p/>
 * <p>
 * description:提供BASE64的编码解码方法。
 * </p>
 */
public class Base64Util {

    /**
     * The index of each character is its 6-bit value; decodeChar holds the reverse mapping, so the
     * two must change together.
     */
    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                    .toCharArray();

    public static String encode(byte[] image) {

        int iLen = image.length;
        StringBuffer out = new StringBuffer((iLen * 3) / 2);

        // This is the last index at which a full three-byte group still starts; for 5 bytes it is
        // 2, so only the group at 0 is read in the loop.
        int end = iLen - 3;
        int i = 0;
        int n = 0;

        while (i <= end) {
            int d =
                    (((int) image[i] & 0x0ff) << 16)
                            | (((int) image[i + 1] & 0x0ff) << 8)
                            | ((int) image[i + 2] & 0x0ff);

            out.append(ALPHABET[(d >> 18) & 63]);
            out.append(ALPHABET[(d >> 12) & 63]);
            out.append(ALPHABET[(d >> 6) & 63]);
            out.append(ALPHABET[(d) & 63]);

            i += 3;

            // n counts groups since the last space and reaches 14 on the fifteenth group, so a
            // space follows every 60 characters; decodeInto skips these spaces.
            if (n++ >= 14) {
                n = 0;
                out.append(" ");
            }
        }

        // With two bytes left (for 5 bytes, i is 3), 16 bits give three characters, the third
        // ending in two zero bits, followed by one '='.
        if (i == (iLen - 2)) {
            int d =
                    (((int) image[i] & 0x0ff) << 16)
                            | (((int) image[i + 1] & 255) << 8);
            out.append(ALPHABET[(d >> 18) & 63]);
            out.append(ALPHABET[(d >> 12) & 63]);
            out.append(ALPHABET[(d >> 6) & 63]);
            out.append("=");
        } else if (i == (iLen - 1)) {
            // With one byte left, its 8 bits give two characters, followed by two '='.
            int d = (((int) image[i] & 0x0ff) << 16);
            out.append(ALPHABET[(d >> 18) & 63]);
            out.append(ALPHABET[(d >> 12) & 63]);
            out.append("==");
        }

        return out.toString();
    }

    private static void decodeInto(String base64, OutputStream out) throws IOException {
        int len = base64.length();
        int i = 0;
        while (i < len) {
            // Any char up to and including space is skipped between groups, which covers the
            // spaces that encode inserts.
            while (i < len && base64.charAt(i) <= ' ') {
                i++;
            }
            if (i == len) {
                break;
            }
            // Because '=' decodes as 0, a padded group still combines; the checks below stop
            // before writing the bytes that the padding stands for.
            int c =
                    (decodeChar(base64.charAt(i)) << 18) +
                            (decodeChar(base64.charAt(i + 1)) << 12) +
                            (decodeChar(base64.charAt(i + 2)) << 6) +
                            (decodeChar(base64.charAt(i + 3)));
            out.write(((c >> 16) & 255));
            if (base64.charAt(i + 2) == '=') {
                break;
            }
            out.write(((c >> 8) & 255));
            if (base64.charAt(i + 3) == '=') {
                break;
            }
            out.write((c & 255));
            i += 4;
        }
    }

    public static byte[] decode(String base64) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            decodeInto(base64, output);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] ret = output.toByteArray();
        try {
            output.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return ret;
    }

    /**
     * Returns the 6-bit value, so 'A' to 'Z' give 0 to 25, 'a' gives 26 and '0' gives 52; '='
     * gives 0 and any other char throws.
     */
    private static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            return (c - 65);
        } else if (c >= 'a' && c <= 'z') {
            return (c - 97) + 26;
        } else if (c >= '0' && c <= '9') {
            return (c - 48) + 26 + 26;
        } else {
            switch (c) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }
    }

}
