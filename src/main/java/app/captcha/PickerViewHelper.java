/*
 * Builds option pickers for job level and travel type with the pickerview library, each from its
 * own layout and with matching styling. During build, the library hands the inflated layout to a
 * CustomListener, which wires the layout's cancel and confirm views to handlers that act on the
 * picker field. Confirm calls returnData, which passes the current selection to the
 * OnOptionsSelectListener given at build, and then dismisses the picker. Cancel only dismisses.
 * Each click is reported to SensorsData.
 */
package app.captcha;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PositionLevel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class PickerViewHelper {

    /**
     * Holds the most recently built picker. The button handlers read it at click time, so after a
     * second build the buttons of both layouts act on the newer picker. The null checks cover a
     * click that arrives while the field is still unassigned.
     */
    private OptionsPickerView<PositionLevel> picker;

    /**
     * Both layouts must contain views with the shared cancel and confirm ids, since the listeners
     * are set on the results of findViewById without a check.
     */
    private void bindLevelButtons(View view) {
        TextView cancel = view.findViewById(R.id.layout_pt_cancel_view);
        TextView confirm = view.findViewById(R.id.layout_pt_confirm_view);
        cancel.setOnClickListener(c -> onLevelCancel(c));
        confirm.setOnClickListener(c -> onLevelConfirm(c));
    }

    @SensorsDataInstrumented
    private void onLevelCancel(View v) {
        if (picker != null) {
            picker.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLevelConfirm(View v) {
        // Confirm calls returnData() before dismiss(); cancel calls only dismiss().
        if (picker != null) {
            picker.returnData();
            picker.dismiss();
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
            picker.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTravelConfirm(View v) {
        if (picker != null) {
            picker.returnData();
            picker.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only builds the picker and returns it unshown, so the caller supplies its items and calls
     * show().
     */
    public OptionsPickerView showLevelPicker(Context context, OnOptionsSelectListener listener) {
        CustomListener layoutListener = view -> bindLevelButtons(view);

        picker = new OptionsPickerBuilder(context, listener)
                .setLayoutRes(R.layout.layout_select_job_level, layoutListener)
                .setContentTextSize(16)
                .setTextColorOut(context.getResources().getColor(R.color.color_949999, context.getTheme()))
                .setOutSideCancelable(true)
                .setBgColor(0xffffffff)
                .setLineSpacingMultiplier(3)
                .setItemVisibleCount(12)
                .isCenterLabel(false)
                .build();
        return picker;
    }

    /**
     * Same styling as the level picker, but with the travel-type layout and its own button
     * handlers.
     */
    public OptionsPickerView showTravelTypePicker(Context context, OnOptionsSelectListener listener) {
        CustomListener layoutListener = view -> bindTravelButtons(view);

        picker = new OptionsPickerBuilder(context, listener)
                .setLayoutRes(R.layout.layout_select_travel_type, layoutListener)
                .setContentTextSize(16)
                .setTextColorOut(context.getResources().getColor(R.color.color_949999, context.getTheme()))
                .setOutSideCancelable(true)
                .setBgColor(0xffffffff)
                .setLineSpacingMultiplier(3)
                .setItemVisibleCount(12)
                .isCenterLabel(false)
                .build();
        return picker;
    }

    public static PickerViewHelper create() {
        return new PickerViewHelper();
    }
}
