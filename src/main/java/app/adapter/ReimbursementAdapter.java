/*
 * Backs an AdapterView of reimbursement entries as a single-choice list of user names. Clicking a
 * name marks only that entry as checked in the data and sends it to the activity-scoped
 * ReimbursementViewModel. It then redraws all rows so that getView colors the checked entry white
 * and the rest gray.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;

import java.util.List;

import reimbursement.ReimbursementViewModel;

public class ReimbursementAdapter extends BaseAdapter {

    private List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> reimbursements = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Context context = parent.getContext();

        // Reuses the recycled row when one is given and inflates a new one only when none exists.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_reimbur_sement, parent, false);
        }

        TripReimbursementBean.DataBean.ReimTravel4AppListBean bean = reimbursements.get(position);

        TextView nameView = convertView.findViewById(R.id.item_srs_name_view);
        nameView.setText(bean.getUserName());

        // Each bind creates a new listener that holds this row's position, so a recycled view acts
        // on the entry it currently shows.
        nameView.setOnClickListener(new PositionClickListener(position));

        // Both branches set the selected state and the color, because a recycled row may still
        // carry the other state.
        if (bean.isChecked()) {
            nameView.setSelected(true);
            nameView.setTextColor(ContextCompat.getColor(context,R.color.color_white));
        } else {
            nameView.setSelected(false);
            nameView.setTextColor(ContextCompat.getColor(context,R.color.color_949999));
        }
        return convertView;
    }

    public void setReimbursements(List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> reimbursements) {
        this.reimbursements = reimbursements;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view can be attached before data arrives.
        return reimbursements == null ? 0 : reimbursements.size();
    }

    @Override
    public Object getItem(int position) {
        return reimbursements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class PositionClickListener implements View.OnClickListener {
        private final int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Unchecks every other entry and checks this one, so at most one entry stays checked.
            for (int i = 0; i < reimbursements.size(); i++) {
                reimbursements.get(i).setChecked(i == this.position);
            }
            TripReimbursementBean.DataBean.ReimTravel4AppListBean bean = reimbursements.get(this.position);
            Context context = view.getContext();
            // The ViewModel is updated only when the row's context is an AppCompatActivity; in
            // other contexts only the check marks change.
            if (context instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) context;
                // The ViewModel is scoped to the activity, so other components that get it from
                // the same activity see the chosen entry.
                ReimbursementViewModel viewModel = new ViewModelProvider(activity).get(ReimbursementViewModel.class);
                viewModel.setReimTravel(bean);
            }
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
