/*
 * Holds one drawable resource identifier as a constant int field.
 */
package com.huawei.android.hms.base;

public final class R$drawable {
    public static final int hms_cancel = 2131231184;

    private R$drawable() {
    }
}
