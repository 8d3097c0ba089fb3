// Stand-in for the bluetooth library's discovered GATT services.
package com.obrinor.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleGattProfile {
    private final List<UUID> services = new ArrayList<>();

    public List<UUID> getServices() { return services; }
}
