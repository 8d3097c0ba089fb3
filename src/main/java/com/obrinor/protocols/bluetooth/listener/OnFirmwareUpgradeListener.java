/*
 * Reports an upgrade's progress as a percentage with offset and size, then its outcome as an
 * upgrade status, each tagged with the firmware type.
 */
package com.obrinor.protocols.bluetooth.listener;

import com.obrinor.protocols.bluetooth.type.FirmwareType;
import com.obrinor.protocols.bluetooth.type.UpgradeStatus;

public interface OnFirmwareUpgradeListener {
    void onUpgradeProgress(@FirmwareType int firmwareType, float percent, int offset, int size);
    void onUpgradeResult(@FirmwareType int firmwareType, @UpgradeStatus int status);
}
