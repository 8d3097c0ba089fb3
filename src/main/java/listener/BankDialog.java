package listener;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

/**
 * Told the city that the device's location resolved to.
 */
public interface BankDialog {
    void onLocationCity(CommonCityBean city);
}
