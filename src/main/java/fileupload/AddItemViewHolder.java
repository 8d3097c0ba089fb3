/*
 * Holds the trailing "add" row of a file list. A tap on the row asks the registered
 * AddFileListener to add files, starting from an empty list, and updatePadding sizes the row's
 * bottom gap from how many files are already shown. The callback is set after construction, and
 * until then taps are only tracked.
 */
package fileupload;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import listener.AddFileListener;
import app.util.LogUtils2;
import app.util.ScreenUtils;

public class AddItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private AddFileListener callback;
    private final RelativeLayout addLayout;

    public AddItemViewHolder(View view) {
        super(view);
        addLayout = view.findViewById(R.id.ll_add);

        // Returning true consumes the long press, so it has no other effect on this row.
        view.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        view.setOnClickListener(this);
    }




    public void updatePadding(List<PicUpBean> data) {
        LogUtils2.logError("data==" + data.size());

        // A non-empty list gets 12 dp of bottom padding, converted to pixels for this screen, and
        // an empty one gets none.
        if (data.size() > 0) {
            addLayout.setPadding(0, 0, 0, ScreenUtils.dpToPx(itemView.getContext(), 12.0F));
        } else {
            addLayout.setPadding(0, 0, 0, ScreenUtils.dpToPx(itemView.getContext(), 0.0F));
        }

    }




    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (callback == null){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        callback.onAddFiles(new ArrayList<>());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCallback(AddFileListener callback) {
        this.callback = callback;
    }
}
