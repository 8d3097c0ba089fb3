/*
 * Backs a list of reimbursement-trip entries, showing each entry's user name in a row that can be
 * selected. getView reuses or inflates a row, binds the name and styles it from the bean's checked
 * flag. Tapping a name marks only that entry as checked, passes the bean to the activity-scoped
 * TripReimbursementViewModel and redraws the list. The checked flags live in the beans themselves,
 * so the selection is shared with whoever owns the list.
 */
package trip.reimbursement.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.reimbursement.trip.TripReimbursementViewModel;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;

import java.util.List;

public class ReimbursementAdapter extends BaseAdapter {
    /**
     * Null until setItems is called; the list passed in is kept as is, so checked flags are
     * written into the caller's beans.
     */
    private List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> items = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();

        // Reuses a recycled row when one is given; inflating with attachToRoot false leaves
        // attaching to the list view.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_select_reimbur_sement, parent, false);
        }

        TripReimbursementBean.DataBean.ReimTravel4AppListBean bean = items.get(position);
        TextView textView = convertView.findViewById(R.id.item_srs_name_view);
        textView.setText(bean.getUserName());

        // A new listener is made on every bind because a recycled row may now stand for a
        // different position.
        PositionClickListener listener = new PositionClickListener(position);
        textView.setOnClickListener(listener);

        // Both branches set the selected state and the text color, so a recycled row never keeps
        // the previous entry's look; checked rows get the white color resource.
        if (bean.isChecked()) {
            textView.setSelected(true);
            int colorBlack = ContextCompat.getColor(context, R.color.color_white);
            textView.setTextColor(colorBlack);
        } else {
            textView.setSelected(false);
            int colorBlack = ContextCompat.getColor(context, R.color.color_949999);
            textView.setTextColor(colorBlack);
        }

        return convertView;
    }

    /**
     * Only stores the reference; callers need notifyDataSetChanged afterwards for the list to
     * redraw.
     */
    public void setItems(List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Reports zero rows while items is null, so getView and getItem are not reached before
        // setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when the list is reordered.
        return position;
    }

    class PositionClickListener implements View.OnClickListener {
        private final int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Keeps single selection: every entry is rewritten, true only at the tapped index.
            for (int i = 0; i < items.size(); i++) {
                TripReimbursementBean.DataBean.ReimTravel4AppListBean itemBean = items.get(i);
                itemBean.setChecked(i == position);
            }
            TripReimbursementBean.DataBean.ReimTravel4AppListBean bean = items.get(position);
            Context context = v.getContext();

            // The ViewModel is only updated when the row's context is an AppCompatActivity;
            // elsewhere the tap changes only the checked flags. The provider returns the same
            // activity-scoped instance to every caller, so other screens parts see the chosen
            // bean.
            if (context instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) context;
                ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
                TripReimbursementViewModel mainViewModel = viewModelProvider.get(TripReimbursementViewModel.class);
                mainViewModel.setTripDetail(bean);
            }
            // update view
            notifyDataSetChanged();
            // Reports the click to the Sensors Data analytics SDK after the list is refreshed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
