// Stand-in for the bluetooth library's write result callback.
package com.obrinor.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
