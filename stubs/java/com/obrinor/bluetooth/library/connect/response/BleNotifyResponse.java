// Stand-in for the bluetooth library's notification callbacks: data arriving on a characteristic and the subscribe result.
package com.obrinor.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
