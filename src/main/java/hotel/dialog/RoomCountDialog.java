/*
 * Bottom dialog for choosing how many rooms to book, listing 1 through roomCount. onCreate
 * inflates the layout, makes the window full width with a transparent background, then builds the
 * list. After the first layout pass, the list is resized to show at most six rows. Tapping a row
 * reports its count and dismisses the dialog.
 */
package hotel.dialog;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.HotelRoomCountAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util2.HighlightTextBuilder;

public class RoomCountDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private HotelRoomCountAdapter adapter;
    private RoomCountListener listener;
    /**
     * Upper bound of the offered counts; zero or less leaves the list empty.
     */
    private int roomCount;

    public RoomCountDialog(Context context, int roomCount) {
        super(context, R.style.HotelDialog_2);
        this.context = context;
        this.roomCount = roomCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.hotel_private_dialog_room_count_layout, null);
        setContentView(view);
        Window mWindow = getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            mWindow.setAttributes(lp);
            mWindow.setBackgroundDrawable(new ColorDrawable(0));
            mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);

        recyclerView = view.findViewById(R.id.rv_room_count);
        setupRecycler();

    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        List<String> roomCountText = new ArrayList<>();
        // Each label is the number followed by the private_hotel_space string, so row i - 1 holds
        // count i.
        for (int i = 1; i < roomCount + 1; i++) {
            roomCountText.add(HighlightTextBuilder.create().append(i).append(context.getString(R.string.private_hotel_space)).toString());
        }
        adapter = new HotelRoomCountAdapter(roomCountText);
        adapter.bindToRecyclerView(recyclerView);
        // Called after binding so that the posted measurement sees the adapter's rows.
        adjustHeight();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Positions are zero-based, so tapping the third row reports 3.
                    listener.onSelected(position + 1);
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }

    // 列表高度最多显示 6 项
    private void adjustHeight() {
        // post defers the work until after the RecyclerView has laid out, when the first row has a
        // measured height.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int itemHeight;
                View childAt = layoutManager.findViewByPosition(0);
                // With no first row, the list is empty or not laid out yet, and its height stays
                // as inflated.
                if (childAt == null) {
                    return;
                }
                itemHeight = childAt.getMeasuredHeight();
                int num = adapter.getItemCount();
                LinearLayout.LayoutParams params = null;
                // Example: rows 48 pixels high and 10 rooms give a height of 288, so the remaining
                // four rows scroll; 4 rooms give 192 with no scrolling.
                if (num <= 6) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            itemHeight * num);
                } else {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            itemHeight * 6);
                }
                // These new params replace the inflated ones, so any margins or weight set on the
                // list in the layout are dropped.
                recyclerView.setLayoutParams(params);
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    public void setListener(RoomCountListener listener) {
        this.listener = listener;
    }

    public interface RoomCountListener {
        void onSelected(int position);
    }
}
