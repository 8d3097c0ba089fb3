/*
 * Receives heart rate and blood oxygen readings, each as a plain integer.
 */
package com.obrinor.protocols.bluetooth.listener;

public interface OnHealthIndexUpdateListener {
    void onHeartRateUpdate(int result);
    void onBloodOxygenUpdate(int result);
}
