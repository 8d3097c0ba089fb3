package com.android.sgcc.flightlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.bean.VoyageListBean;

/**
 * Card for one flight or voyage. Both constructors call initView before anything else can reach
 * the view.
 */
public class FlightInfoView extends FrameLayout {

    private TextView departTimeView;
    private TextView departCityView;
    private TextView arriveTimeView;
    private TextView arriveCityView;
    private TextView durationView;
    private TextView dateView;
    private TextView flightNoView;
    private TextView tagView;
    private TextView stopView;
    private TextView labelView;

    private ImageView logoView;
    private ImageView typeIconView;
    private View topDivider;
    private View bottomDivider;
    private boolean clicked = false;
    private boolean showIcon = true;
    private boolean showBackground = true;
    private boolean dividerVisible = false;
    private TextView priceView;
    /**
     * Stays -1 until setFlightType is called.
     */
    private int flightType = -1;

    public FlightInfoView(Context context) {
        super(context);
        initView(context);
    }

    public FlightInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private native void initView(Context context);

    public native void bindFlight(FlightResultBean.DataBean.FlightListBean flight, boolean showLowestPrice);

    public native void bindVoyage(VoyageListBean voyage, boolean showBackgroundColor);

    private static native int resolveStatusColor(VoyageListBean voyage, boolean selected);

    public native void setDividerVisibility(boolean hasDividerLine);

    public native void setFlightType(int flightType);

    public native void updateSelection(boolean isClicked);

    private native void setClickStatus(boolean clicked);

    /**
     * Both setters only store a flag. No view is updated here.
     */
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    // 重置选中状态
    public void resetState() {
        tagView.setVisibility(INVISIBLE);
        setDividerVisibility(false);
        this.clicked = false;
    }

    /**
     * Unlike resetState, this hides only the bottom divider and leaves the tag as it is.
     */
    public void refreshView() {
        bottomDivider.setVisibility(INVISIBLE);
        this.clicked = false;
    }

    /**
     * Empties the text fields but leaves images, dividers, tag and the clicked flag alone. The
     * label becomes GONE, so it takes no space.
     */
    public void clearView(){
        departTimeView.setText("");
        arriveTimeView.setText("");
        arriveCityView.setText("");
        departCityView.setText("");
        durationView.setText("");
        dateView.setText("");
        flightNoView.setText("");
        priceView.setText("");
        stopView.setText("");
        labelView.setVisibility(GONE);
    }
}
