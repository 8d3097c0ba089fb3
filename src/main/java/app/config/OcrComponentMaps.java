package app.config;

import android.util.ArrayMap;

/**
 * Which OCR result field fills which component of a self-paid cost form: form component id to OCR
 * component id. Only the fields whose meaning both sides state are paired: the date (10003, the
 * invoice date 11000003), the total with tax (10006, 11000005) and the invoice type (10012,
 * 11000023, which the form keeps from the user's choice).
 */
public final class OcrComponentMaps {

    private OcrComponentMaps() {
    }

    /** For a scan that went through invoice recognition first. */
    public static ArrayMap<Integer, Long> recognitionMap() {
        return baseMap();
    }

    /** For a picture that is only read by OCR. */
    public static ArrayMap<Integer, Long> pictureMap() {
        return baseMap();
    }

    private static ArrayMap<Integer, Long> baseMap() {
        ArrayMap<Integer, Long> map = new ArrayMap<>();
        map.put(10003, 11000003L);
        map.put(10006, 11000005L);
        map.put(10012, 11000023L);
        return map;
    }
}
