/*
 * Bottom dialog that lets the user pick an expected hotel arrival time from a three-column grid of
 * strings. onCreate sizes the window to the full display width and shows a remark whose text and
 * color depend on the current check-in info. It then builds the grid, and tapping a cell reports
 * that string to the listener and dismisses the dialog. The context must be an Activity, because
 * its window manager supplies the display width.
 */
package hotel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.multilevel.HotelArrivalTimeAdapter;

import java.util.List;

import app.util2.ClickGuard;
import hotel.HotelSearchParams;

/**
 * 酒店预计到店时间弹窗
 */
public class ArrivalTimeDialog extends Dialog implements View.OnClickListener {

    private final String tag = ArrivalTimeDialog.class.getCanonicalName();
    private Context context;
    private TextView remarkView;
    private View view;
    /**
     * Passed to the adapter along with items so the adapter knows the current choice.
     */
    private String selected;
    private List<String> items;
    private RecyclerView recyclerView;
    private HotelArrivalTimeAdapter adapter;
    /**
     * Set through setListener or directly. Without it, taps do nothing and the dialog stays open.
     */
    public ArrivalTimeListener listener;

    public ArrivalTimeDialog(Context context, List<String> items, String selected) {
        super(context, R.style.HotelDialog_2);
        this.context = context;
        this.items = items;
        this.selected = selected;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        ClickGuard.isFastClickById(v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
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

        // The remark view must be found before updateRemark runs, and the content must be set
        // before initRecyclerView so the grid view exists.
        this.view = View.inflate(getContext(), R.layout.hotel_private_dialog_arrival_time_layout, null);
        remarkView = view.findViewById(R.id.tv_hotel_arrival_time_remark);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        recyclerView = view.findViewById(R.id.rv_hotel_arrival_time);
        // The cast throws ClassCastException if the dialog was built with a context that is not an
        // Activity.
        WindowManager manager = ((Activity) context).getWindowManager();
        Display display = manager.getDefaultDisplay();
        if (null != getWindow()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Display.getWidth is the full width of the default display, so the sheet spans edge
            // to edge.
            params.width = display.getWidth();
            window.setAttributes(params);
        }
        window.setWindowAnimations(R.style.dialog_animation);
        setCanceledOnTouchOutside(true);
        updateRemark();
        initRecyclerView();
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new HotelArrivalTimeAdapter(items, context, selected);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onSelected(items.get(position));
                    dismiss();
                }
            }
        });
    }

    private void updateRemark() {
        // Only the first element of the check-in info array is read. When it equals "凌晨", the
        // remark uses the early-morning text in red, and otherwise the normal text in grey.
        String[] time = HotelSearchParams.getInstance().getCheckInfo();
        if (time[0].equals("凌晨")) {
            remarkView.setText(context.getResources().getString(R.string.hotel_house_stay_morning));
            remarkView.setTextColor(context.getResources().getColor(R.color.color_ff4f4f));
        } else {
            remarkView.setText(context.getResources().getString(R.string.private_hotel_house_stay));
            remarkView.setTextColor(context.getResources().getColor(R.color.color_949999));
        }
    }

    public void setListener(ArrivalTimeListener listener) {
        this.listener = listener;
    }

    public interface ArrivalTimeListener {
        void onSelected(String time);
    }


}
