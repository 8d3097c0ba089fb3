/*
 * Bottom sheet that lists room counts from 1 up to the constructor's count and reports the chosen
 * count to a listener. onCreate inflates the layout and sets the window, then setupList builds the
 * labels, binds the adapter and schedules adjustHeight, which caps the visible list at six rows
 * once the first row has been laid out. setupList must run after recyclerView is looked up, and
 * adjustHeight reads the adapter and layoutManager fields that setupList assigns just before
 * calling it.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.evtevia.tmc.hotel.adapter.HotelRoomCountAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.util2.HighlightTextBuilder;

public class RoomCountDialog extends Dialog implements View.OnClickListener {


    private final Context context;
    /**
     * Highest room count offered; zero or less gives an empty list.
     */
    private final int maxCount;
    private HotelRoomCountAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private OnRoomCountSelectedListener listener;

    public RoomCountDialog(Context context, int count) {
       super(context, R.style.HotelDialog_2);
       this.context = context;
       this.maxCount = count;
    }


    private void setupList() {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<String> list = new ArrayList<>();
        // One label per count, e.g. maxCount 3 gives labels for 1, 2 and 3, each the number
        // followed by the hotel_space string.
        for (int i = 1; i < maxCount + 1; i++) {
            list.add(HighlightTextBuilder.create()
                    .append(i)
                    .append(context.getString(R.string.hotel_space))
                    .toString());
        }

        adapter = new HotelRoomCountAdapter(list);
        adapter.bindToRecyclerView(recyclerView);
        adjustHeight();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Rows are zero-based and start at one room, so position 0 reports 1; the
                    // dialog closes whether or not a listener is set.
                    listener.onRoomCountSelected(position + 1);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_hotel_room_count_layout, null);
        setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
            // 设置一个背景透明的
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        setCanceledOnTouchOutside(true);

        recyclerView = view.findViewById(R.id.rv_room_count);
        setupList();
    }

    /**
     * Posted to the RecyclerView so it runs after the first layout pass, when row 0 has a measured
     * height.
     */
    private void adjustHeight() {
        // 调整列表框高度
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                View view = layoutManager.findViewByPosition(0);
                // With no row 0 on screen, e.g. an empty list, the height stays as the layout gave
                // it.
                if (view == null) {
                    return;
                }
                int itemHeight = view.getMeasuredHeight();
                int totalCount = adapter.getItemCount();

                LinearLayout.LayoutParams lp;
                // Height is row count times the first row's height, capped at six rows: with 120
                // px rows, 4 items give 480 and 10 items give 720, the rest scrolling.
                if (totalCount <= 6) {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            itemHeight * totalCount);
                } else {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            itemHeight * 6);
                }

                recyclerView.setLayoutParams(lp);
            }
        });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the analytics tracker; room selection goes through the
        // adapter's item listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setOnRoomCountSelectedListener(OnRoomCountSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnRoomCountSelectedListener {

        void onRoomCountSelected(int count);
    }


}
