// Stand-in for the bluetooth library's connect result callback.
package com.obrinor.bluetooth.library.connect.response;

import com.obrinor.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse extends BleResponse<BleGattProfile> {
}
