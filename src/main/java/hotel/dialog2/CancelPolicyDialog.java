/*
 * Bottom-anchored, full-width dialog that displays a cancellation policy: title, subtitle and
 * content text, plus either a detail list or an empty placeholder. onCreate inflates the layout,
 * looks up every view into fields and then calls bindData, which reads policy.data, so bindData
 * depends on those lookups having run first. The close button dismisses the dialog and reports the
 * click to the analytics helper.
 */
package hotel.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelRoomDetailsCancelAdapter;
import com.android.sgcc.hotel.bean.HotelCancelPolicyBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

public class CancelPolicyDialog extends Dialog {

    private final Context context;
    private final HotelCancelPolicyBean policy;
    private TextView titleText;
    private TextView subtitleText;
    private LinearLayout detailLayout;
    private TextView contentText;
    private TextView dateText;
    private TextView costText;
    private View emptyView;
    private RecyclerView recyclerView;


    public CancelPolicyDialog(Context context, HotelCancelPolicyBean policy) {
        super(context, R.style.HotelDialog_2);
        this.context = context;
        this.policy = policy;
    }

    /**
     * Fills the looked-up views from policy.data, which must be non-null along with its list; an
     * empty list shows the placeholder and hides the detail block, otherwise the column headers
     * are set and the rows go to a new adapter on the already configured RecyclerView.
     */
    private void bindData() {
        titleText.setText(policy.data.title);
        subtitleText.setText(policy.data.cancelTypeTitle);
        contentText.setText(policy.data.cancelTypeContent);

        if (policy.data.list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            dateText.setText(policy.data.dateTitle);
            costText.setText(policy.data.costTitle);

            HotelRoomDetailsCancelAdapter adapter = new HotelRoomDetailsCancelAdapter(policy.data.list);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }

        setCanceledOnTouchOutside(true);
        View view = View.inflate(getContext(), R.layout.dialog_cancel_policy, null);
        setContentView(view);

        // Unlike the null check above, a missing window here throws NullPointerException before
        // any view is bound.
        Objects.requireNonNull(window);
        // 设置一个背景透明的
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Full screen width, with the height sized to the inflated content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvClose = view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(view1 -> onCloseClick(view1));

        // These lookups use the dialog's own findViewById, which works because setContentView has
        // already run.
        titleText = findViewById(R.id.tv_big_title);
        subtitleText = findViewById(R.id.tv_small_title);
        contentText = findViewById(R.id.tv_content_policy);
        emptyView = findViewById(R.id.view_empty);
        detailLayout = findViewById(R.id.layout_policy_detail);
        dateText = findViewById(R.id.title_date);
        costText = findViewById(R.id.title_cost);

        recyclerView = findViewById(R.id.rv_cancel_detail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The layout manager must be attached before bindData sets the adapter, since a
        // RecyclerView without one lays out no rows.
        recyclerView.setLayoutManager(layoutManager);
        bindData();
    }

     @SensorsDataInstrumented
     private void onCloseClick(View view) {
        // Dismisses first, then passes the tapped view to the analytics click tracker.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
