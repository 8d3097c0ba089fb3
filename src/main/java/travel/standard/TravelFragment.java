/*
 * Shows the transport standards for a chosen job level. A default job level from
 * PositionLevelHelper fills the label and code when the view is built. onViewInflated shows a
 * loading dialog and requests the transport list for the current code, and picking a job level
 * stores it and calls onViewInflated again to reload. The result arrives in onData under request
 * code 1 and fills the adapter or shows the empty hint. Any error clears the list.
 */
package travel.standard;

import app.travel.TravelAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.fragment.BaseFragment;

import app.captcha.PickerViewHelper;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PositionLevel;
import com.daltaza.fkb.saas.android.bean.TransportBean;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import app.approval.TravelStandardModel;
import app.approval.PositionLevelHelper;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class TravelFragment extends BaseFragment implements DataCallback {


    private TravelStandardModel presenter;
    private View emptyHintView;
    private TravelAdapter adapter;
    private OptionsPickerView<PositionLevel> jobPicker;
    private TextView jobLevelView;
    private ImageView jobArrow;

    private List<PositionLevel> positionLevels;
    /**
     * Stays empty when there is no default level, and the transport request is then sent with an
     * empty code.
     */
    private String jobLevelCode = "";
    private PositionLevelHelper positionLevelHelper;

    private void onJobSelected(int options1, int options2, int options3, View v) {
        if (null == positionLevels || positionLevels.size() <= 0) return;
        if (options1 < positionLevels.size()) {
            jobLevelView.setText(positionLevels.get(options1).getPositionLevelName());
            jobIndex = options1;
            jobLevelCode = positionLevels.get(options1).getPositionLevel();
            // Reuses onViewInflated as the reload path, so a new choice triggers a fresh request
            // with the updated jobLevelCode.
            onViewInflated();
        }
    }

    @SensorsDataInstrumented
    private void onJobClick(View v) {
        if (null == positionLevels) {
            positionLevels = positionLevelHelper.loadPositionLevels(getContext());
            jobPicker.setPicker(positionLevels);
        }
        // Preselects the stored index, which comes from the default level or the last pick.
        jobPicker.setSelectOptions(jobIndex);
        jobArrow.setImageResource(R.drawable.ic_sl_shangla);
        if (null != positionLevels && positionLevels.size() > 0) {
            jobPicker.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_travel;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.travel_fragment_recycler_view);
        emptyHintView = view.findViewById(R.id.travel_fragment_empty_hint_view);
        // The empty hint stays visible until a non-empty result arrives.
        emptyHintView.setVisibility(View.VISIBLE);
        jobArrow = view.findViewById(R.id.ivState);
        adapter = new TravelAdapter(getHostContext(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        jobLevelView = view.findViewById(R.id.tvSelectJobLevel);

        positionLevelHelper = PositionLevelHelper.create();
        PositionLevel level = positionLevelHelper.getDefaultLevel(getContext());
        if (null != level) {
            jobIndex = level.getPosition();
            jobLevelView.setText(level.getPositionLevelName());
            jobLevelCode = level.getPositionLevel();
        }
        OnOptionsSelectListener itemListener = createJobListener();
        jobPicker = PickerViewHelper.create().showLevelPicker(getContext(), itemListener);
        jobPicker.setOnDismissListener(this::collapseJobArrow);
        // The whole job-level row opens the picker. Listeners are wired here, which is why
        // bindListeners is empty.
        view.findViewById(R.id.llLayout).setOnClickListener(this::onJobClick);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initData() {
        presenter = new TravelStandardModel(requireActivity(), this);

    }

    @Override
    public void onData(Object data, int requestCode) {
        LoadingDialogHelper.dismiss();
        // Only request code 1 is handled. Other codes close the loading dialog and change nothing
        // else.
        if (1 == requestCode) {
            TransportBean bean = (TransportBean) data;
            if (null == bean || null == bean.getData()) {
                emptyHintView.setVisibility(View.VISIBLE);
                return;
            }
            List<TransportBean.DataBean.ListBean> list = bean.getData().getList();
            if (null != list && list.size() > 0) {
                emptyHintView.setVisibility(View.GONE);
                adapter.setList(list);
            } else {
                emptyHintView.setVisibility(View.VISIBLE);
                // An empty result also clears the adapter, so an earlier level's rows do not stay
                // on screen.
                adapter.setList(new ArrayList<>());
            }
        }

    }

    @Override
    public void onError3(int requestCode) {
        // Every error, whatever its code, shows the empty hint and clears the list.
        LoadingDialogHelper.dismiss();
        emptyHintView.setVisibility(View.VISIBLE);
        adapter.setList(new ArrayList<>());
    }

    @Override
    public void onViewInflated() {
        LoadingDialogHelper.show(requireActivity());
        // presenter is created in initData and must exist before this runs.
        presenter.loadTransportTools(jobLevelCode);
    }

    private OnOptionsSelectListener createJobListener() {
        return this::onJobSelected;
    }

    private void collapseJobArrow(Object o) {
        jobArrow.setImageResource(R.drawable.ic_sl_xiala);
    }
    /**
     * Defaults to 0 and is replaced by the default level's position or the last picked row.
     */
    int jobIndex = 0;

}
