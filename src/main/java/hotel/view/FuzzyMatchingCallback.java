package hotel.view;

import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean;

import java.util.List;

/**
 * The hotel search screen as told of a further page of fuzzy-match results.
 */
public interface FuzzyMatchingCallback {
    void onMoreResults(List<HotelSearchFuzzyMatchingBean.DataBean.ListBean> list);
}
