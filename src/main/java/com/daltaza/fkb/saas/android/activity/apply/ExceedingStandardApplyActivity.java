/*
 * Shows and submits an over-standard booking application. loadData fetches either an existing
 * record by trip order number or a newly generated one by apply order number. A flag-1 response is
 * turned by buildComponents into seven form components with ids 101 to 107, fed to ApplyViewModel
 * and the adapter. Save and submit go through ExceedingStandardCommit and OverbookingModel, and
 * their SubmitBean reply either closes the screen, shows a message or opens an approver popup.
 * Picture state lives in the static PicUploadViewHolder.pictureBeans list, filled here from the
 * server and cleared in onDestroy.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.OverbookingModel;
import app.callback3.ActTypeCallback;
import app.callback3.MediaListCallback;
import app.expense.holder.PicUploadViewHolder;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.PhotoSourceMenu;
import app.util.DateUtils;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import applyform.ApplyViewModel;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.apply.ExceedingStandardAdapter;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ExceedingStandardApplyBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.dt.logic.MultipleOptionsSelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.OptionsSelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.YearMonthSelectLogic;
import com.daltaza.fkb.saas.android.template.BaseCommit;
import com.daltaza.fkb.saas.android.template.ExceedingStandardCommit;
import com.daltaza.fkb.saas.android.view.MessageDialogHelper;

import toast.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ExceedingStandardApplyActivity extends BaseActivity implements View.OnClickListener, MediaListCallback, DataCallback, ActTypeCallback {

    /**
     * Created in loadData with this activity as its callback; every load and save result comes
     * back through onData or onError3.
     */
    private OverbookingModel applyPresenter;
    private PhotoSourceMenu uploadPresenter;
    /**
     * The order numbers start as intent extras and are overwritten from the flag-1 response; every
     * later save sends both.
     */
    private String tripOrderNo;
    private String applyOrderNo;
    private ExceedingStandardAdapter adapter;
    private TextView hintView;
    /**
     * Assigned only in buildComponents, so code that updates component values relies on the form
     * having been built.
     */
    private ApplyViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exceeing_standrad_apply;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.apply(this);
    }

    @Override
    public void loadData() {
        // Opens the loading dialog before one of the two requests, chosen by whether the
        // "trip_order_num" extra is non-empty.
        super.loadData();
        LoadingDialogHelper.show(this);
        applyPresenter = new OverbookingModel(this, this);
        applyOrderNo = getIntent().getStringExtra("apply_order");
        tripOrderNo = getIntent().getStringExtra("trip_order_num");
        if (!TextUtils.isEmpty(tripOrderNo)) {
            applyPresenter.getDetail(tripOrderNo, getIntent().getStringExtra("type"));
        } else {
            applyPresenter.generateOverBookingInfo(applyOrderNo);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.title_bar);
        title.setText("超标预订申请");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ExceedingStandardAdapter(this);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
        hintView = findViewById(R.id.hintTV);
    }

    @Override
    public void initData() {
        uploadPresenter = new PhotoSourceMenu(this);
    }

    @Override
    public void onMediaListResult(List<LocalMedia> item) {
        // The picker limit is five minus the pictures already held. Example: with two pictures in
        // the shared list, at most three more can be picked.
        uploadPresenter.showWithLimit(5 - PicUploadViewHolder.pictureBeans.size());
    }

    /**
     * Each file is checked at its compressed path when one exists, otherwise at its original path;
     * then the whole selection goes to the adapter.
     */
    private void onPicturesSelected(List<LocalMedia> listResult) {
        for (LocalMedia media : listResult) {
            String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            FileUtil.checkFile(path);
        }
        adapter.setMediaList(listResult);
    }

    private void onTravelTimeSelected(Object time, Object extra) {
        // A null selection is ignored. Otherwise the value is unboxed as a long, and component 105
        // gets the formatted date as its text and the raw timestamp string as its value.
        if (time != null) {
            long timestamp = (long) time;
            viewModel.setComponentValue(105, DateUtils.formatSlashDate(timestamp), String.valueOf(timestamp));
        }
    }

    /**
     * The fixed component ids (101 applicant, 102 and 103 cities, 104 traffic tool, 105 travel
     * time, 106 reason, 107 pictures) are the keys that onTravelTimeSelected and the view model
     * use to find fields.
     */
    private void buildComponents(ExceedingStandardApplyBean.DataBean bean) {
        List<ApplyDetailBean.DataBean.DtComponentListBean> beans = new ArrayList<>();

        ApplyDetailBean.DataBean.DtComponentListBean applier = new ApplyDetailBean.DataBean.DtComponentListBean();
        applier.setLabel("申请人");
        applier.setPlaceholder("请选择");
        applier.setStyle("1");
        applier.setData(bean.getApplicantName());
        applier.setPlaceholder("请选择申请人");
        applier.setValue(bean.getApplicantId());
        applier.setComponentId(101);
        applier.setOptionsJsonObject(bean.getApplicantJsonObject());
        applier.setRequired("true");
        applier.setLogic(new MultipleOptionsSelectLogic(this));
        beans.add(applier);

        ApplyDetailBean.DataBean.DtComponentListBean cities = new ApplyDetailBean.DataBean.DtComponentListBean();
        cities.setLabel("出发城市");
        cities.setPlaceholder("请选择");
        cities.setPlaceholder("请选择出发城市");
        cities.setData(bean.getDepartureCityName());
        cities.setValue(bean.getDepartureCityCode());
        cities.setOptionsJsonObject(bean.getCityJsonObject());
        cities.setRequired("true");
        cities.setLogic(new OptionsSelectLogic(this));
        cities.setStyle("1");
        cities.setComponentId(102);
        beans.add(cities);

        ApplyDetailBean.DataBean.DtComponentListBean arriveCities = new ApplyDetailBean.DataBean.DtComponentListBean();
        arriveCities.setLabel("到达城市");
        arriveCities.setPlaceholder("请选择");
        arriveCities.setPlaceholder("请选择到达城市");
        arriveCities.setData(bean.getArrivalCityName());
        arriveCities.setRequired("true");
        arriveCities.setValue(bean.getArrivalCityCode());
        arriveCities.setOptionsJsonObject(bean.getCityJsonObject());
        arriveCities.setStyle("1");
        arriveCities.setLogic(new OptionsSelectLogic(this));
        arriveCities.setComponentId(103);
        beans.add(arriveCities);

        ApplyDetailBean.DataBean.DtComponentListBean trafficTool = new ApplyDetailBean.DataBean.DtComponentListBean();
        trafficTool.setLabel("超标交通工具");
        trafficTool.setPlaceholder("请选择");
        trafficTool.setRequired("true");
        trafficTool.setPlaceholder("请选择超标交通工具");
        trafficTool.setData(bean.getTrafficTool());
        trafficTool.setValue(bean.getTrafficTool());
        trafficTool.setOptionsJsonObject(bean.getTrafficToolJsonObject());
        trafficTool.setStyle("1");
        trafficTool.setLogic(new OptionsSelectLogic(this));
        trafficTool.setComponentId(104);
        beans.add(trafficTool);

        ApplyDetailBean.DataBean.DtComponentListBean travelTime = new ApplyDetailBean.DataBean.DtComponentListBean();
        travelTime.setLabel("乘车时间");
        travelTime.setPlaceholder("请选择");
        travelTime.setPlaceholder("请选择乘车时间");
        travelTime.setStyle("1");
        // The value is always the timestamp as a string, but the shown text stays empty unless the
        // timestamp is positive.
        travelTime.setValue("" + bean.getTravelTime());
        travelTime.setRequired("true");
        travelTime.setData(bean.getTravelTime() > 0 ? DateUtils.formatSlashDate(bean.getTravelTime()) : "");
        travelTime.setComponentId(105);
        YearMonthSelectLogic timeLogic = new YearMonthSelectLogic(this);
        // The date picker writes its result back through onTravelTimeSelected instead of setting
        // this component directly.
        timeLogic.setDateSelector((time, extra) -> onTravelTimeSelected(time, extra));
        travelTime.setLogic(timeLogic);
        travelTime.setStartDate(bean.getStartDate());
        travelTime.setEndDate(bean.getEndDate());
        beans.add(travelTime);

        ApplyDetailBean.DataBean.DtComponentListBean reason = new ApplyDetailBean.DataBean.DtComponentListBean();
        reason.setLabel("超标预定原因");
        reason.setPlaceholder("请选择");
        reason.setPlaceholder("请选择超标预订原因");
        reason.setRequired("true");
        reason.setOptionsJsonObject(bean.getOverBookingReasonsJsonObject());
        reason.setStyle("16");
        reason.setLogic(new OptionsSelectLogic(this));
        reason.setData(bean.getReasonName());
        reason.setValue(bean.getReasonId());
        reason.setReason(bean.getOtherReason());
        reason.setComponentId(106);
        beans.add(reason);

        ApplyDetailBean.DataBean.DtComponentListBean pictures = new ApplyDetailBean.DataBean.DtComponentListBean();
        pictures.setLabel("上传图像");
        pictures.setPlaceholder("上传超标预订原因佐证");
        pictures.setMaxlen(bean.getMaxUploadNums());
        pictures.setStyle("10");
        // Server images are added to the shared static list with status 1, so they count against
        // the picker limit in onMediaListResult.
        if (bean.getImageJsonObject() != null && !bean.getImageJsonObject().isEmpty()) {
            for (ExceedingStandardApplyBean.DataBean.ImageJsonObjectBean image : bean.getImageJsonObject()) {
                PicBean pic = new PicBean();
                pic.setUrl(image.getUrl());
                pic.setUpId(image.getFileInfoId());
                pic.setStatus(1);
                PicUploadViewHolder.pictureBeans.add(pic);
            }
        }
        pictures.setComponentId(107);
        pictures.setPlaceholder("请上传图像");
        beans.add(pictures);

        // The view model is bound to this activity, so the components it loads here are the ones
        // later reads and updates work on.
        viewModel = new ViewModelProvider(this).get(ApplyViewModel.class);
        viewModel.loadComponents(beans);
        adapter.addComponents(beans);
    }

    @Override
    public void onData(Object data, int flag) {
        LoadingDialogHelper.dismissAfter(0);
        // Flag 1 is the load response that builds the form. Every other flag is read as a
        // SubmitBean from a save or submit.
        if (flag == 1) {
            ExceedingStandardApplyBean bean = (ExceedingStandardApplyBean) data;
            hintView.setText(bean.getData().getSupportTrafficToolMsg());
            // These two fields receive the response's order numbers, and later save calls send
            // them back.
            tripOrderNo = bean.getData().getObOrderNo();
            applyOrderNo = bean.getData().getTripOrderNo();
            buildComponents(bean.getData());
        } else {
            SubmitBean result = (SubmitBean) data;
            // A null data object or a null flow object simply closes the screen. Check code 10
            // shows the returned message and keeps the form open. Otherwise the whole result goes
            // to the approver popup as JSON.
            if (result.getData() == null) {
                finish();
                return;
            }
            if (result.getData().getCheckIscCode() == 10) {
                MessageDialogHelper helper = new MessageDialogHelper(this);
                helper.showDialog(result.getData().getCheckIscCode(), result.getData().getCheckIscMsg());
                return;
            }
            if (result.getData().getFlowObject() == null) {
                finish();
                return;
            }
            ActivityJump.showApprovePersonPopupDefault(this, JsonUtils.toJson3(result), 9);
        }
    }

    /**
     * Sends save mode 2 with the chosen entry's user id converted to a string.
     */
    @Override
    public void onActTypeSelected(ActType data) {
        LoadingDialogHelper.show(this);
        applyPresenter.save(2, applyOrderNo, tripOrderNo, data.getUserId() + "");
    }

    @Override
    public void onError3(int errorCode) {
        LoadingDialogHelper.dismissAfter(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result intent is ignored for every request code. Request 188 is read as a
        // multi-item PictureSelector result.
        if (data == null) return;

        switch (requestCode) {
            case 188:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                onPicturesSelected(list);
                break;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.submit) {
            // This activity is passed to the commit as its listener, so the commit can report back
            // to this activity.
            BaseCommit commit = new ExceedingStandardCommit(this);
            commit.setListener(this);
            commit.submitOrSelect();
        } else if (i == R.id.save) {
            BaseCommit commit = new ExceedingStandardCommit(this);
            // The draft save with mode 0 runs only when check() returns false, and no approver is
            // sent.
            if (!commit.check()) {
                LoadingDialogHelper.show(this);
                applyPresenter.save(0, applyOrderNo, tripOrderNo, null);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pictureBeans is static and outlives this activity, so it is cleared here; otherwise the
        // next form would start with these pictures and a lower upload limit.
        PicUploadViewHolder.pictureBeans.clear();
    }
}
