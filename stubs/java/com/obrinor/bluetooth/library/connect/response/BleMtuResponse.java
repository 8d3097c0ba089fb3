// Stand-in for the bluetooth library's MTU request result callback.
package com.obrinor.bluetooth.library.connect.response;

public interface BleMtuResponse extends BleResponse<Integer> {
}
