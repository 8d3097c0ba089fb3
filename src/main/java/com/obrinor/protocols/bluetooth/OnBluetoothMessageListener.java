/*
 * Receives a single integer result for a sent message.
 */
package com.obrinor.protocols.bluetooth;

public interface OnBluetoothMessageListener {

    void onSendMessageResult(int result);

}
