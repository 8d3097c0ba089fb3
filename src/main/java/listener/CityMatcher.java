package listener;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

import java.util.List;

/**
 * Finds the cities that match what the user typed into a city search box.
 */
public interface CityMatcher {
    List<CommonCityBean> search(String content);
}
