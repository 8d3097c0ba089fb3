/*
 * Bottom dialog showing a hotel's cancellation policy from a HotelCancelPolicyBean. onCreate makes
 * the window full width with a transparent background, wires the close button, looks up the views
 * and then binds the data. Titles and content replace the layout's text only when non-empty. The
 * per-date cost list is shown when the bean has entries; otherwise an empty placeholder replaces
 * the detail block.
 */
package hotel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.RoomDetailsCancelAdapter;
import com.evtevia.tmc.hotel.bean.HotelCancelPolicyBean;

/**
 * describe :酒店取消政策弹窗
 **/
public class CancelPolicyDialog extends Dialog {

    private Context context;
    private HotelCancelPolicyBean policy;
    private View contentView;

    private TextView bigTitle, smallTitle, contentText, dateTitle, costTitle;
    private RecyclerView policyList;
    private View emptyView;
    private LinearLayout detailLayout;


    public CancelPolicyDialog(Context context, HotelCancelPolicyBean bean) {
        super(context, R.style.HotelDialog_2);
        this.context = context;
        this.policy = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // The content view must be set before the findViewById calls below, which search the
        // dialog's content.
        setContentView(contentView = View.inflate(getContext(), R.layout.hotel_private_dialog_cancel_policy, null));
        // The transparent background lets the layout's own shape show, and MATCH_PARENT width
        // overrides the theme's default dialog width.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        TextView close = contentView.findViewById(R.id.tv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bigTitle = findViewById(R.id.tv_big_title);
        smallTitle = findViewById(R.id.tv_small_title);
        contentText = findViewById(R.id.tv_content_policy);
        emptyView = findViewById(R.id.view_empty);
        detailLayout = findViewById(R.id.layout_policy_detail);
        dateTitle = findViewById(R.id.title_date);
        costTitle = findViewById(R.id.title_cost);
        policyList = findViewById(R.id.rv_cancel_detail);
        // The layout manager is attached before bindData so that the adapter set there can lay out
        // its rows.
        policyList.setLayoutManager(new LinearLayoutManager(context));
        bindData();

    }

    /**
     * Expects policy, its data and data.list to be non-null. An empty string leaves the layout's
     * default text in place rather than clearing it.
     */
    private void bindData() {

        if (!TextUtils.isEmpty(policy.data.title)) {
            bigTitle.setText(policy.data.title);
        }

        if (!TextUtils.isEmpty(policy.data.cancelTypeTitle)) {
            smallTitle.setText(policy.data.cancelTypeTitle);
        }

        if (!TextUtils.isEmpty(policy.data.cancelTypeContent)) {
            contentText.setText(policy.data.cancelTypeContent);
        }

        // With entries, the date and cost column headers are filled and each list entry becomes a
        // row. With none, the empty view is shown, the whole detail layout is hidden and the
        // headers are left untouched.
        if (policy.data.list.size() > 0) {
            emptyView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(policy.data.dateTitle)) {
                dateTitle.setText(policy.data.dateTitle);
            }
            if (!TextUtils.isEmpty(policy.data.costTitle)) {
                costTitle.setText(policy.data.costTitle);
            }
            RoomDetailsCancelAdapter adapter = new RoomDetailsCancelAdapter(R.layout.hotel_private_item_house_details_cancel, policy.data.list);
            policyList.setAdapter(adapter);

        } else {
            emptyView.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
        }

    }
}
