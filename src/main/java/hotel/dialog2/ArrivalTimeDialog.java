/*
 * Bottom-sheet dialog that shows the given arrival times in a three-column grid, reports the
 * tapped time to a registered listener and then closes. The times and the preselected value are
 * fixed at construction and handed to the adapter in onCreate. The tip above the grid depends on
 * the range held by the shared search parameters. The listener is read at tap time, so it can be
 * set any time before a tap.
 */
package hotel.dialog2;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.multilevel.HotelArrivalTimeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import hotel.common.HotelSearchParams;

public class ArrivalTimeDialog extends Dialog {

    private final Context context;
    /**
     * Rows of the grid; a tap at position i reports times.get(i), so this list must be the same
     * one the adapter shows.
     */
    private final List<String> times;
    private final String selectedTime;
    private OnTimeSelectedListener listener;

    public ArrivalTimeDialog(Context context, List<String> times, String selectedTime) {
        super(context, R.style.HotelDialog_2);
        this.context = context;
        this.times = times;
        this.selectedTime = selectedTime;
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

        View view = View.inflate(getContext(), R.layout.dialog_arrival_time_layout, null);
        setContentView(view);

        setCanceledOnTouchOutside(true);
        // The context passed to the constructor must be an Activity, or this cast throws; its
        // default display width becomes the dialog width so the sheet spans the screen.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        if (window != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = display.getWidth();
            window.setAttributes(lp);
            // 设置窗口弹出动画
            window.setWindowAnimations(R.style.dialog_animation);
        }
        // 点击屏幕取消
        this.setCanceledOnTouchOutside(true);

        TextView textView = view.findViewById(R.id.pb_hotel_dialog_at_tips_view);
        // Requires getRange() to have at least one entry; when its first entry equals the fixed
        // label compared here, the tip switches to the early-stay message in the warning color,
        // otherwise the normal message in grey.
        if (HotelSearchParams.getInstance().getRange()[0].equals("凌晨")) {
            textView.setText(context.getResources().getString(R.string.hotel_house_stay_morning));
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f));
        } else {
            textView.setText(context.getResources().getString(R.string.hotel_house_stay));
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_949999));
        }

        RecyclerView recyclerView = view.findViewById(R.id.pb_hotel_dialog_at_recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        BaseQuickAdapter adapter = new HotelArrivalTimeAdapter(times, selectedTime);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter12, view12, i) -> {
            // With no listener set a tap does nothing, not even dismiss; with one, the time is
            // reported before the dialog closes.
            if (listener != null) {
                listener.onTimeSelected(times.get(i));
                dismiss();
            }
        });
    }


    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }


}
