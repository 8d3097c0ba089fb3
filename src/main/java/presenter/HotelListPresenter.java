package presenter;

import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.util.List;

/**
 * The corporate hotel list's query state: the chosen conditions shown as the footer's tags, and
 * whether the query in flight was cancelled (its answer is then dropped).
 */
public class HotelListPresenter {
    private final List<MultipleLevelMenuPositionBean.DataBean.ItemBean> items;
    private boolean cancelled;
    private boolean inFlight;

    public HotelListPresenter(List<MultipleLevelMenuPositionBean.DataBean.ItemBean> items) {
        this.items = items;
    }

    /** A query was sent: its answer is awaited. */
    public void requested() {
        inFlight = true;
    }

    /** Drops the answer of the query in flight, if one is. */
    public void cancelRequest() {
        cancelled = inFlight;
    }

    /** Whether the answer that just came in belongs to a cancelled query; clears the mark. */
    public boolean takeCancelled() {
        boolean was = cancelled;
        cancelled = false;
        inFlight = false;
        return was;
    }

    /** Removes the footer tag at position. */
    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
        }
    }
}
