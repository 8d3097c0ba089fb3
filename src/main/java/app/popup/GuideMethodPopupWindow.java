/*
 * Shows a full-screen chooser of guide methods. Its three option views share one click listener
 * supplied by the caller, while the cancel view and the empty-area view only close the window. The
 * constructor inflates the layout, then wires the listeners, then configures the window. That
 * order matters because the later steps read the views that the first step assigns. Showing goes
 * through ContextExtensions.runIfAlive instead of calling the superclass directly.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.sgcc.hotel.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;

import app.ext.ContextExtensions;

public class GuideMethodPopupWindow extends PopupWindow {
    private final Context context;
    private TextView gaodeButton;
    private TextView baiduButton;
    private TextView driverButton;
    private TextView cancelButton;
    private TextView emptyButton;
    private View guideView;
    /**
     * This one listener is shared by the three option views, so the caller must tell them apart by
     * the clicked view; this window does not dismiss itself on those clicks.
     */
    private final View.OnClickListener clickListener;

    public GuideMethodPopupWindow(Context context, View.OnClickListener listener) {
        super();
        this.context = context;
        this.clickListener = listener;
        // This must run first, because bindClickListeners and setupWindow dereference the view
        // fields it assigns and would throw NullPointerException otherwise.
        initViews();
        bindClickListeners();
        setupWindow();
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        gaodeButton.setOnClickListener(clickListener);
        baiduButton.setOnClickListener(clickListener);
        driverButton.setOnClickListener(clickListener);
    }

    private void initViews() {
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // applied; the width and height set in setupWindow decide the size.
        guideView = LayoutInflater.from(context).inflate(R.layout.layout_guide_method, null);
        gaodeButton = guideView.findViewById(R.id.tv_gaode);
        baiduButton = guideView.findViewById(R.id.tv_baidu);
        driverButton = guideView.findViewById(R.id.tv_siji);
        cancelButton = guideView.findViewById(R.id.tv_cancel);
        emptyButton = guideView.findViewById(R.id.tv_empty);
    }

    protected void setupWindow() {
        this.setContentView(guideView);
        //设置弹出窗体的宽和高
        this.setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(RadioGroup.LayoutParams.MATCH_PARENT);

        //设置弹出窗体的动画
        this.setAnimationStyle(R.anim.push_bottom_in);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        // Translucent black (alpha 0x60) fills the full-screen window behind the layout content.
        this.setBackgroundDrawable(new ColorDrawable(0x60000000));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The superclass show is wrapped in a lambda and handed to ContextExtensions.runIfAlive
        // with the constructor's context; the Unit return of the helper lets the lambda fit a
        // Kotlin function type.
        ContextExtensions.runIfAlive(context, () -> showAtLocationInternal(parent, gravity, x, y));
    }

    private Unit showAtLocationInternal(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        return Unit.INSTANCE;
    }
}
