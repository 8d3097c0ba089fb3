/*
 * A bubble view for one traffic event: construction inflates the marker_traffic_event_view layout
 * into this RelativeLayout and keeps its three TextViews, and the three setters put the address,
 * time and type text into them. Every constructor ends in the three-argument one, which inflates
 * first and only then looks the TextViews up. After that, callers only need the setters.
 */
package cn.renrevan.api.plugins.traffic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renrevan.api.mapsdk.R;

/**
 * 事件气泡View
 */
public class MarkerTrafficEventView extends RelativeLayout {
    private final String TAG = MarkerTrafficEventView.class.getSimpleName();
    private TextView traffic_event_address;
    private TextView traffic_event_time;
    private TextView traffic_event_type;
    private Context mContext;

    public MarkerTrafficEventView(Context context) {
        this(context, null);
    }

    /**
     * This has to run after inflate, because findViewById searches only this view's children, and
     * the layout's children exist only once it has been inflated.
     */
    private void initView(){
        traffic_event_time = findViewById(R.id.traffic_event_time);
        traffic_event_type = findViewById(R.id.traffic_event_type);
        traffic_event_address = findViewById(R.id.traffic_event_address);
    }

    public MarkerTrafficEventView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MarkerTrafficEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.marker_traffic_event_view, this);
        this.mContext = context;
        initView();
    }

    public void setEventAddress(String address){
        traffic_event_address.setText(address);
    }

    public void setEventTime(String time){
        traffic_event_time.setText(time);
    }

    public void setEventType(String type){
        traffic_event_type.setText(type);
    }
}
