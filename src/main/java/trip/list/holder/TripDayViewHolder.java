/*
 * Shows one day of a trip list: a bold header with the date string and its weekday, above a nested
 * vertical list of that day's tickets. The nested RecyclerView, its adapter and its divider
 * decoration are built once in the constructor and kept for every reuse of the holder. bind only
 * changes the header text and hands the adapter the day's ticket list.
 */
package trip.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apply.dt.TicketListAdapter;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TripListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.util.DateUtils;

public class TripDayViewHolder extends RecyclerView.ViewHolder {

    private final TextView contentView;
    private final TicketListAdapter adapter;

    public TripDayViewHolder(View view) {
        super(view);
        contentView = view.findViewById(R.id.item_tsh_content_view);
        contentView.getPaint().setFakeBoldText(true);

        RecyclerView recyclerView = view.findViewById(R.id.item_ntl_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TicketListAdapter();
        recyclerView.setAdapter(adapter);
        // The decoration is added only in the constructor; adding it in bind would stack another
        // divider each time the holder is reused.
        DividerItemDecoration decoration = new DividerItemDecoration(view.getContext(), RecyclerView.VERTICAL, R.drawable.divider_10);
        recyclerView.addItemDecoration(decoration);
    }

    public void bind(TripListBean.DataBean.ListBean data) {
        String dateStr = data.getDate();
        String weekday = DateUtils.getWeekdayOfString(dateStr);
        contentView.setText(String.format("%s %s", dateStr, weekday));
        adapter.setList(data.getTravelbookticketinfoVoList());
    }

    /**
     * Redraws the nested list from its current data without giving it a new list, for example
     * after the tickets have changed in place.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
