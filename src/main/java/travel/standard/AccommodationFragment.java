/*
 * Lets the user choose a province, a job level and, when the business setting asks for it, a
 * travel type, then loads the matching hotel standards into a list or shows an empty hint. Each
 * picker's options are fetched or loaded the first time its row is tapped, then cached and reused,
 * with the last chosen index preselected. Results come back through onData and onError3 under
 * request code 1 (hotel standards), 2 (provinces) or 3 (travel types). Each selection handler
 * stores the chosen label, index and code, then reloads the standards once the needed choices are
 * present. When travel types are required, no load happens until one is chosen.
 */
package travel.standard;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.travel.HotelAreaAdapter;

import app.approval.AccommodationPresenter;
import app.approval.PositionLevelHelper;

import app.captcha.PickerViewHelper;

import app.loading.LoadingDialogHelper;

import toast.ToastUtils2;

import app.user.UserManager;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.HotelStandardBean;
import com.daltaza.fkb.saas.android.bean.PositionLevel;
import com.daltaza.fkb.saas.android.bean.TravelProvinceBean;
import com.daltaza.fkb.saas.android.bean.TripTravelTypeBase;
import com.daltaza.fkb.saas.android.bean.TripTravelTypeInfo;

import callback.DataCallback;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class AccommodationFragment extends BaseFragment implements DataCallback {

    private LinearLayout topSelectLayout;

    private RecyclerView hotelRecycler;
    private TextView emptyHintView;
    private TextView provinceHintView;
    /**
     * Created in initData. Every click handler and selection listener that loads data calls it.
     */
    private AccommodationPresenter presenter;

    private final ArrayList<TripTravelTypeInfo> levelList = new ArrayList<>();
    private HotelAreaAdapter standardAdapter;
    private LinearLayout jobSelectLayout;
    private TextView jobLevelView;
    private OptionsPickerView<PositionLevel> jobPicker;
    private OptionsPickerView<TripTravelTypeInfo> levelPicker;

    private List<PositionLevel> positionLevels;
    /**
     * jobLevelCode stays "-1" until a default job level or a chosen one replaces it. level stays
     * empty until a travel type is chosen.
     */
    private String jobLevelCode = "-1", level = "";
    private PositionLevelHelper positionLevelHelper;

    /** 省市选择的列表 */
    private final ArrayList<TravelProvinceBean.DataBean.ListBean> provinceList = new ArrayList<>();
    private ImageView provinceArrow, jobArrow, levelArrow;
    private TravelProvinceBean.DataBean.ListBean selectedProvinceBean;
    private OptionsPickerView<TravelProvinceBean.DataBean.ListBean> proPicker;

    private LinearLayout levelSelectLayout;
    private TextView levelView;
    /**
     * True when the business setting requires a travel type. In that case the travel-type row is
     * shown and loads wait until a type is picked.
     */
    private boolean levels = false;

    /**
     * The last picked positions in the job, travel-type and province lists. They are used to
     * preselect the row when each picker opens again.
     */
    int jobIndex = 0, levelIndex = 0, pIndex = 0;

    @Override
    public void onData(Object result, int type) {
        // Each callback first closes the loading dialog that the triggering request opened.
        LoadingDialogHelper.dismissAfter(0);
        switch (type) {
            case 1:{
                // 酒店
                HotelStandardBean hotelStandardBean = (HotelStandardBean) result;
                // A missing body or missing data is shown the same way as an empty result.
                if (hotelStandardBean == null || hotelStandardBean.getData() == null) {
                    hotelRecycler.setVisibility(View.GONE);
                    emptyHintView.setVisibility(View.VISIBLE);
                    break;
                }
                List<HotelStandardBean.DataBean.ListBeanXX> hotelStandards = hotelStandardBean.getData().getList();
                if (hotelStandards != null && hotelStandards.size() > 0) {
                    hotelRecycler.setVisibility(View.VISIBLE);
                    emptyHintView.setVisibility(View.GONE);
                    standardAdapter.setList(hotelStandards);
                } else {
                    hotelRecycler.setVisibility(View.GONE);
                    emptyHintView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2:{
                TravelProvinceBean travelProvinceBean = (TravelProvinceBean) result;
                if (travelProvinceBean == null || travelProvinceBean.getData() == null) {
                    break;
                }
                List<TravelProvinceBean.DataBean.ListBean> list = travelProvinceBean.getData().getList();
                if (list != null && list.size() > 0) {
                    provinceList.clear();
                    provinceList.addAll(list);
                    // The provinces were requested by a tap on the province row, so the picker
                    // opens as soon as they arrive.
                    proPicker.setPicker(list);
                    provinceArrow.setImageResource(R.drawable.ic_sl_shangla);
                    proPicker.show();
                }
                break;
            }
            case 3:{
                // Returning here has the same effect as the break: nothing is shown.
                if (null == result) return;
                if (result instanceof TripTravelTypeBase) {
                    TripTravelTypeBase base = (TripTravelTypeBase) result;
                    List<TripTravelTypeInfo> data2 = base.getData();
                    if (data2 != null && data2.size() > 0) {
                        levelList.clear();
                        levelList.addAll(data2);
                        // As with provinces, the fetched travel types are cached in levelList and
                        // the picker opens at once.
                        levelPicker.setPicker(data2);
                        levelArrow.setImageResource(R.drawable.ic_sl_shangla);
                        levelPicker.show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismissAfter(0);
        switch (requestCode) {
            case 1:
                hotelRecycler.setVisibility(View.GONE);
                emptyHintView.setVisibility(View.VISIBLE);
                // Clears the adapter so rows from an earlier load do not stay behind the empty
                // hint.
                standardAdapter.setList(new ArrayList<>());
                break;
            case 2:
                // If the province request fails, the cached list is reopened when one exists.
                // Otherwise nothing is shown.
                if (provinceList != null && provinceList.size() > 0) {
                    provinceArrow.setImageResource(R.drawable.ic_sl_shangla);
                    proPicker.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_accommodation;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        provinceHintView = view.findViewById(R.id.fa_select_provinces_hint_view);
        topSelectLayout = view.findViewById(R.id.fa_top_select_layout);
        hotelRecycler = view.findViewById(R.id.fa_recycler_view);
        emptyHintView = view.findViewById(R.id.fa_empty_hint_view);

        provinceArrow = view.findViewById(R.id.ivState);
        jobArrow = view.findViewById(R.id.ivState1);
        levelArrow = view.findViewById(R.id.ivState2);

        levelSelectLayout = view.findViewById(R.id.llSelectBusiness);

        levelView = view.findViewById(R.id.tvSelectBusiness);

        UserManager instance = UserManager.getInstance(getHostContext());

        // Read once here, so a change to the setting later in the fragment's life is not seen.
        levels = instance.getBizSetting2().isHasTravelTypeHotelStandards();

        if (levels) {
            levelSelectLayout.setVisibility(View.VISIBLE);
        } else {
            levelSelectLayout.setVisibility(View.GONE);
        }

        standardAdapter = new HotelAreaAdapter(getHostContext(), new ArrayList<>());
        hotelRecycler.setAdapter(standardAdapter);

        jobSelectLayout = view.findViewById(R.id.llSelectJob);
        jobLevelView = view.findViewById(R.id.tvSelectJobLevel);

        positionLevelHelper = PositionLevelHelper.create();
        // A default job level, when there is one, fills jobIndex, jobLevelCode and the label
        // before the user picks anything.
        PositionLevel level = positionLevelHelper.getDefaultLevel(getContext());
        if (null != level) {
            jobIndex = level.getPosition();
            jobLevelCode = level.getPositionLevel();
            jobLevelView.setText(level.getPositionLevelName());
        }

        initProvincePicker();

        OnOptionsSelectListener itemListener = createJobListener();
        jobPicker = PickerViewHelper.create().showLevelPicker(getContext(), itemListener);
        // Each picker's dismiss listener turns its arrow back to the closed icon.
        jobPicker.setOnDismissListener(this::collapseJobArrow);

        OnOptionsSelectListener itemListener2 = createTravelTypeListener();
        levelPicker = PickerViewHelper.create().showTravelTypePicker(getContext(), itemListener2);
        levelPicker.setOnDismissListener(this::collapseBusinessArrow);

    }

    @Override
    public void bindListeners() {
        levelSelectLayout.setOnClickListener(this::onBusinessClick);

        topSelectLayout.setOnClickListener(this::onProvinceClick);
        jobSelectLayout.setOnClickListener(this::onJobClick);
    }

    /**
     * 初始化省市选择器
     */
    private void initProvincePicker() {

        OnOptionsSelectListener itemListener = this::onProvinceSelected;

        proPicker = new OptionsPickerBuilder(getHostContext(), itemListener)
                .setLayoutRes(R.layout.layout_province_travel, this::bindPickerButtons)
                .setContentTextSize(16).setTextColorOut(getResources().getColor(R.color.color_949999, requireActivity().getTheme()))
                .isDialog(true).setBgColor(Color.WHITE).setLineSpacingMultiplier(3f).setItemVisibleCount(12).setOutSideCancelable(false).build();

        proPicker.setOnDismissListener(this::collapseProvinceArrow);
    }

    private void onJobSelected(int options1, int options2, int options3, View v) {
        // positionLevels stays null until the first tap on the job row loads it.
        if (null == positionLevels || positionLevels.size() <= 0) return;
        if (options1 < positionLevels.size()) {
            jobLevelView.setText(positionLevels.get(options1).getPositionLevelName());
            jobIndex = options1;
            jobLevelCode = positionLevels.get(options1).getPositionLevel();
            // The job choice is already stored before this check. Only the load is held back until
            // a travel type is chosen.
            if (levels && TextUtils.isEmpty(level)) {
                ToastUtils2.show("请选择出差类别");
                return;
            }
            // With no province chosen yet, the job choice is only remembered. The load happens
            // once a province is picked.
            if (selectedProvinceBean != null) {
                //更新数据
                LoadingDialogHelper.show(requireContext());
                presenter.loadHotelStandards(selectedProvinceBean.getCode(), jobLevelCode, level);
            }
        }
    }

    private void onTravelTypeSelected(int options1, int options2, int options3, View v) {
        if (null == levelList || levelList.size() <= 0) return;
        if (options1 < levelList.size()) {
            levelView.setText(levelList.get(options1).getLabel());
            levelIndex = options1;
            level = levelList.get(options1).getValue();

            if (null != selectedProvinceBean) {
                LoadingDialogHelper.show(requireContext());
                // jobLevelCode can still be "-1" here if no default and no job level was ever
                // chosen.
                presenter.loadHotelStandards(selectedProvinceBean.getCode(), jobLevelCode, level);
            } else {
                ToastUtils2.show("请选择省份/直辖市");
            }
        }
    }

    @SensorsDataInstrumented
    private void onBusinessClick(View v) {
        // Reuses cached travel types when present. Otherwise it requests them for the current
        // user's organisation id, passed as a string, and onData case 3 opens the picker when they
        // arrive.
        if (null != levelList && levelList.size() > 0) {
            levelPicker.setPicker(levelList);
            levelArrow.setImageResource(R.drawable.ic_sl_shangla);
            // Guards the preselect in case the stored index is past the end of the cached list.
            if (levelIndex < levelList.size()) {
                levelPicker.setSelectOptions(levelIndex);
            }
            levelPicker.show();
        } else {
            LoadingDialogHelper.show(requireContext());
            int id = UserManager.getInstance(getContext()).getUser2().getOrgId();
            presenter.loadTravelTypes("" + id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onProvinceClick(View v) {
        // Same cache-or-fetch pattern as the travel-type row. A fetched list comes back through
        // onData case 2.
        if (null != provinceList && provinceList.size() > 0) {
            proPicker.setPicker(provinceList);
            provinceArrow.setImageResource(R.drawable.ic_sl_shangla);
            if (pIndex < provinceList.size()) {
                proPicker.setSelectOptions(pIndex);
            }
            proPicker.show();
        } else {
            LoadingDialogHelper.show(requireContext());
            presenter.loadProvinces();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onJobClick(View v) {
        // Job levels come straight back from the helper, not through onData, and are loaded only
        // on the first tap.
        if (null == positionLevels) {
            positionLevels = positionLevelHelper.loadPositionLevels(getContext());
            jobPicker.setPicker(positionLevels);
        }
        jobPicker.setSelectOptions(jobIndex);
        if (null != positionLevels && positionLevels.size() > 0) {
            jobArrow.setImageResource(R.drawable.ic_sl_shangla);
            jobPicker.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The province picker uses a custom layout, so its cancel and confirm buttons are wired here.
     */
    private void bindPickerButtons(View v) {
        TextView cancelView = v.findViewById(R.id.layout_pt_cancel_view);
        TextView okView = v.findViewById(R.id.layout_pt_confirm_view);
        cancelView.setOnClickListener(this::onPickerCancel);
        okView.setOnClickListener(this::onPickerConfirm);
    }

    private void onProvinceSelected(int options1, int options2, int options3, View v) {
        // options1 indexes provinceList, the same list given to the picker.
        selectedProvinceBean = provinceList.get(options1);
        provinceHintView.setText(selectedProvinceBean.getName());
        pIndex = options1;
        // The province is stored and shown even when the load is held back for a missing travel
        // type.
        if (levels && TextUtils.isEmpty(level)) {
            ToastUtils2.show("请选择出差类别");
            return;
        }
        LoadingDialogHelper.show(requireContext());
        presenter.loadHotelStandards(selectedProvinceBean.getCode(), jobLevelCode, level);
    }

    @SensorsDataInstrumented
    private void onPickerCancel(View v) {
        if (null != proPicker) {
            proPicker.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPickerConfirm(View v) {

        if (null != proPicker) {
            // returnData passes the current selection to onProvinceSelected through the listener
            // set in initProvincePicker, before the picker closes.
            proPicker.returnData();
            proPicker.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initData() {
        presenter = new AccommodationPresenter(this);
    }

    private OnOptionsSelectListener createJobListener() {
        return this::onJobSelected;
    }

    private OnOptionsSelectListener createTravelTypeListener() {
        return this::onTravelTypeSelected;
    }

    /**
     * Opening a picker sets the up arrow. These dismiss handlers set the down arrow back.
     */
    private void collapseProvinceArrow(Object o) {
        provinceArrow.setImageResource(R.drawable.ic_sl_xiala);
    }

    private void collapseJobArrow(Object o) {
        jobArrow.setImageResource(R.drawable.ic_sl_xiala);
    }

    private void collapseBusinessArrow(Object o) {
        levelArrow.setImageResource(R.drawable.ic_sl_xiala);
    }
}
