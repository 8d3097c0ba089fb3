// Stand-in for the bluetooth library's result callback (0 means success).
package com.obrinor.bluetooth.library.connect.response;

public interface BleResponse<T> {
    void onResponse(int code, T data);
}
