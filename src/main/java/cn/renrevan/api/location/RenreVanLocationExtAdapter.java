/*
 * Converts Wi-Fi data from the Bluetooth protocol models into the SGGIS types and serves the
 * latest snapshot through the ISGGISWiFiInfoProvider getters. updateData replaces both cached
 * fields at once. getConnWifiInfo and getScanWifiList only log and return whatever the last update
 * left. That value is null before the first update, or when the update carried nothing.
 */
package cn.renrevan.api.location;

import android.util.Log;

import com.obrinor.protocols.bluetooth.model.ExtScanResultModel;
import com.obrinor.protocols.bluetooth.model.ExtWifiInfoModel;
import com.renrevan.api.location.custom.ISGGISWiFiInfoProvider;
import com.renrevan.api.location.custom.SGGISConnWifiInfo;
import com.renrevan.api.location.custom.SGGISScanResult;

import java.util.ArrayList;
import java.util.List;

public class RenreVanLocationExtAdapter implements ISGGISWiFiInfoProvider {
    public final String TAG = RenreVanLocationExtAdapter.class.getSimpleName();
    /**
     * Replaced by updateData on every update; null when the last update passed a null model.
     */
    public SGGISConnWifiInfo sggisConnWifiInfo;
    /**
     * Null rather than empty when the last update had no scan results, because switchScanResults
     * returns null for both a null list and an empty one.
     */
    public ArrayList<SGGISScanResult> sggisScanResults;

    /**
     * Copies each scan entry field by field into a new list, keeping input order; for example
     * three models give a three-item list, while zero models give null.
     */
    private ArrayList<SGGISScanResult> switchScanResults(List<ExtScanResultModel> extScanResults) {
        ArrayList<SGGISScanResult> publicScanResults = null;
        if (extScanResults != null && extScanResults.size() > 0) {
            publicScanResults = new ArrayList<>();
            for (ExtScanResultModel model : extScanResults) {
                SGGISScanResult scanResult = new SGGISScanResult();
                scanResult.setBSSID(model.getBSSID());
                scanResult.setFrequency(model.getFrequency());
                scanResult.setRSSI(model.getRSSI());
                scanResult.setSSID(model.getSSID());
                scanResult.setTimestamp(model.getTimestamp());
                publicScanResults.add(scanResult);
            }
        }
        return publicScanResults;
    }

    /**
     * Builds a fresh connection info from the model, or returns null for a null model.
     */
    private SGGISConnWifiInfo switchWifiInfo(ExtWifiInfoModel model) {
        SGGISConnWifiInfo wifiInfo = null;
        if (model != null) {
            wifiInfo = new SGGISConnWifiInfo();
            wifiInfo.setBSSID(model.getBSSID());
            wifiInfo.setFrequency(model.getFrequency());
            wifiInfo.setIpAddress(model.getIpAddress());
            // Link speed is read from the model's getLinkSpend getter.
            wifiInfo.setLinkSpeed(model.getLinkSpend());
            wifiInfo.setRssi(model.getRSSI());
            wifiInfo.setSSID(model.getSSID());
        }
        return wifiInfo;
    }

    @Override
    public SGGISConnWifiInfo getConnWifiInfo() {
        Log.d(TAG, "getConnWifiInfo() ");
        if (sggisConnWifiInfo != null) {
            sggisConnWifiInfo.getBSSID();
            sggisConnWifiInfo.getFrequency();
            sggisConnWifiInfo.getIpAddress();
            sggisConnWifiInfo.getLinkSpeed();
            sggisConnWifiInfo.getRssi();
            sggisConnWifiInfo.getSSID();
        } else {
            Log.d(TAG, "getConnWifiInfo() is null");
        }

        // Returns the cached instance itself, not a copy.
        return sggisConnWifiInfo;
    }

    @Override
    public ArrayList<SGGISScanResult> getScanWifiList() {
        Log.d(TAG, "getScanWifiList() ");
        if (sggisScanResults != null) {
            for (SGGISScanResult scanResult : sggisScanResults) {
                scanResult.getBSSID();
                scanResult.getFrequency();
                scanResult.getRSSI();
                scanResult.getSSID();
            }
            Log.d(TAG, "getScanWifiList()  size=" + sggisScanResults.size());
        } else {
            Log.d(TAG, "getScanWifiList()  is null");
        }

        return sggisScanResults;
    }

    public void updateData(ExtWifiInfoModel model, List<ExtScanResultModel> extScanResults) {
        Log.d(TAG, "updateData() ");

        // Both fields are overwritten together, so a null argument clears the earlier value
        // instead of keeping it.
        sggisConnWifiInfo = switchWifiInfo(model);
        sggisScanResults = switchScanResults(extScanResults);
    }
}
