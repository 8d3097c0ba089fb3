package app.captcha;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PositionLevel;

import k4.e_2;

/**
 * Holds one picker at a time. Each show call replaces the field, so the cancel and confirm
 * handlers always act on the most recently built picker.
 */
public class PickerViewHelper {

    private m4.a_2<PositionLevel> picker;

    /**
     * Both layouts use the same cancel and confirm view ids, so the level and travel bindings
     * differ only in which handler pair they attach.
     */
    private void bindLevelButtons(View view) {
        TextView cancel = view.findViewById(R.id.layout_pt_cancel_view);
        TextView confirm = view.findViewById(R.id.layout_pt_confirm_view);
        cancel.setOnClickListener(c -> onLevelCancel(c));
        confirm.setOnClickListener(c -> onLevelConfirm(c));
    }

    @SensorsDataInstrumented
    private void onLevelCancel(View v) {
        // The field is assigned only after the builder chain returns, so a click before then is
        // ignored but still tracked.
        if (picker != null) {
            picker.f();
        }
        // Tracking runs whether or not a picker was present.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLevelConfirm(View v) {
        // Confirm calls C() before f(); cancel calls only f().
        if (picker != null) {
            picker.C();
            picker.f();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindTravelButtons(View view) {
        TextView btnCancel = view.findViewById(R.id.layout_pt_cancel_view);
        TextView btnConfirm = view.findViewById(R.id.layout_pt_confirm_view);
        btnCancel.setOnClickListener(c -> onTravelCancel(c));
        btnConfirm.setOnClickListener(c -> onTravelConfirm(c));
    }

    @SensorsDataInstrumented
    private void onTravelCancel(View v) {
        if (picker != null) {
            picker.f();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTravelConfirm(View v) {
        if (picker != null) {
            picker.C();
            picker.f();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The built picker is both stored and returned. A later call to either show method overwrites
     * it, and buttons from an earlier layout then act on the new one.
     */
    public m4.a_2 showLevelPicker(Context context, e_2 listener) {
        k4.a_2 layoutListener = view -> bindLevelButtons(view);

        // These settings match showTravelTypePicker apart from the layout, so change both
        // together. 0xffffffff is opaque white in ARGB.
        picker = new i4.a_2(context, listener)
                .j(R.layout.layout_select_job_level, layoutListener)
                .g(16)
                .p(context.getResources().getColor(R.color.color_949999, context.getTheme()))
                .l(true)
                .d(0xffffffff)
                .k(3)
                .i(12)
                .b(false)
                .a();
        return picker;
    }

    public m4.a_2 showTravelTypePicker(Context context, e_2 listener) {
        k4.a_2 layoutListener = view -> bindTravelButtons(view);

        picker = new i4.a_2(context, listener)
                .j(R.layout.layout_select_travel_type, layoutListener)
                .g(16)
                .p(context.getResources().getColor(R.color.color_949999, context.getTheme()))
                .l(true)
                .d(0xffffffff)
                .k(3)
                .i(12)
                .b(false)
                .a();
        return picker;
    }

    public static PickerViewHelper create() {
        return new PickerViewHelper();
    }
}
