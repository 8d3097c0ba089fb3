/*
 * One callback receives the confirmed cities as a single list.
 */
package listener;

import com.jalbevia.trip.common.bean.city.CommonCityBean;
import java.util.List;

/**
 * Told the cities confirmed.
 */
public interface CityConfirmListener {
    void onConfirm(List<CommonCityBean> cities);
}
