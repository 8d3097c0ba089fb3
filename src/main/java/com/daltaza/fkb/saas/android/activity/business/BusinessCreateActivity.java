/*
 * Builds a business form from a template or an existing order, lets the user fill it, and saves it
 * as a draft or submits it. initData loads either a template by id or, when the intent carries an
 * order number, the saved detail. Both replies end in fillTemplate, which hands the component list
 * to the adapter and to the activity-scoped ApplyViewModel. Values picked in other screens return
 * through onActivityResult, onNewIntent and a BundleViewModel observer, and each is written into
 * its component by integer key. Save and submit set a type on BusinessCommit, which holds this
 * activity as its callback. onOptionSelected then serializes templateData into the request, and
 * the reply decides whether to show the approver popup, open the new detail or just close.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import applyform.ApplyViewModel;
import app.callback3.MediaListCallback;
import app.callback3.MediaSelectCallback;
import app.callback3.OptionCallback;
import app.captcha.MediaProcessor;
import app.expense.holder.FileUploadViewHolder;
import app.expense.holder.PicUploadViewHolder;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.navigation.PhotoSourceMenu;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;
import app.viewmodel.BundleViewModel;
import callback.DataCallback;
import org.greenrobot.eventbus.Subscribe;

import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureMimeType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.business.BusinessCreateAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessNewDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessTemplateBean;
import com.daltaza.fkb.saas.android.bean.BusinessWbsBean;
import com.daltaza.fkb.saas.android.bean.Practice;
import com.daltaza.fkb.saas.android.bean.PracticePerson;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.model.BusinessModel;
import com.daltaza.fkb.saas.android.template.BusinessCommit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCreateActivity extends BaseActivity implements View.OnClickListener,
        DataCallback, MediaListCallback, OptionCallback, MediaSelectCallback {
    private BusinessCreateAdapter adapter;
    private BusinessModel model;
    /**
     * Set by the tag 4 or tag 5 reply. It is serialized whole as dtContent in onOptionSelected,
     * and its type feeds the approver popup and the view model step index.
     */
    private BusinessTemplateBean.Data templateData;
    private BusinessCommit commit;
    /**
     * templateId comes from the intent and is 0 when absent. draftId is copied from the loaded
     * template's id in fillTemplate and sent as the id field in every save or submit.
     */
    private int templateId, draftId;
    /**
     * Configured in initData with compression and album/file items; onMediaSelected and
     * onMediaListResult pass it the pick limit.
     */
    private PhotoSourceMenu progressDialog;

    private ApplyViewModel viewModel;

    /**
     * Empty for a new form, taken from the intent when editing, and replaced by the server's
     * number when a tag 2 reply arrives.
     */
    private String xmlOrderNo;

    private TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_create;
    }

    @Override
    public void initData() {
        // Dismissed by onData or onError3 when the first load replies.
        LoadingDialogHelper.show(this);
        progressDialog = new PhotoSourceMenu(this);
        progressDialog.setCompressEnabled(true);
        progressDialog.showPhotoAlbumFileItems();
        templateId = getIntent().getIntExtra("id", 0);
        xmlOrderNo = getIntent().getStringExtra("trip_order_num");
        model = new BusinessModel(this, this);
        // With an order number the saved detail is loaded and parsed under tag 5. Without one the
        // template for templateId is loaded and handled under tag 4.
        if (TextUtils.isEmpty(xmlOrderNo)) {
            model.loadTemplate(templateId);
        } else {
            model.loadDetail(xmlOrderNo, "");
        }
        // The activity is registered as the callback so a successful check can reach
        // onOptionSelected.
        commit = new BusinessCommit(this);
        commit.setCallback(this);
        viewModel = new ViewModelProvider(this).get(ApplyViewModel.class);

        ViewModelProvider provider = new ViewModelProvider(this);
        BundleViewModel bundleModel = provider.get(BundleViewModel.class);
        // WBS picks posted to the activity-scoped BundleViewModel reach onWbsSelected while this
        // activity is at least started.
        bundleModel.getBundle().observe(this, bundle -> {
            onWbsSelected(bundle);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Forces the isCompress extra off on this activity's own intent, so any later read of the
        // intent sees false.
        getIntent().putExtra("isCompress", false);
        titleView = findViewById(R.id.title_bar);
        String title = getIntent().getStringExtra("title");
        setTitle(titleView, title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BusinessCreateAdapter(this);
        // The adapter reports media actions back through the MediaListCallback and
        // MediaSelectCallback methods below.
        adapter.setChangeListener(this);
        adapter.setMultiSelectListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        StatusBarHelper.setup(this);
        // Paired with the sticky post in onDestroy.
        EventSender.removeSticky(this);
    }

    @Override
    public void onError3(int tag) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onMediaSelected(List<LocalMedia> localMedia, int position) {
        // The limit comes from component 589. The stored index is what the 558 and 5908 result
        // branches later read back.
        int maxNum = viewModel.getComponent(589).getValue().getMaxlen();
        viewModel.setSelectedIndex(position);
        progressDialog.showWithLimit(maxNum + 0);
    }

    @Override
    public void onData(Object data, int tag) {
        LoadingDialogHelper.dismiss();
        SubmitBean submitBean;
        switch (tag) {
            // Tag 1 broadcasts event 4 and closes the screen.
            case 1:
                EventSender.sendWhat(4);
                finish();
                break;
            case 2:
                submitBean = (SubmitBean) data;
                if (submitBean != null && submitBean.getData() != null) {
                    // The returned order number is stored even when the status is not 200, so the
                    // next save or submit sends it as xmlOrderNo.
                    xmlOrderNo = submitBean.getData().getXmlOrderNo();
                    // A non-200 status keeps the screen open, and this branch shows no message.
                    if (submitBean.getStatusCode() != 200) {
                        return;
                    }
                    submitBean.getData().setOrderNo(xmlOrderNo);
                    // With a flow object present, the whole reply is serialized for the approver
                    // popup along with the template type. Otherwise the new detail opens, event 4
                    // is broadcast and this screen closes.
                    if (submitBean.getData().getFlowObject() != null) {
                        ActivityJump.showApprovePersonPopupDefault(this,
                                JsonUtils.toJson3(submitBean), templateData.getType());
                    } else {
                        ActivityJump.openBusinessNewDetail(this, xmlOrderNo);
                        EventSender.sendWhat(4);
                        finish();
                    }
                } else {
                    EventSender.sendWhat(4);
                    finish();
                }
                break;
            case 4:
                BusinessTemplateBean bean3 = (BusinessTemplateBean) data;
                templateData = bean3.getData();
                fillTemplate();
                break;

            case 5:
                BusinessNewDetailBean detailBean = (BusinessNewDetailBean) data;
                // A missing level at any depth stops before parsing, leaving templateData as it
                // was.
                if (detailBean == null || detailBean.getData() == null || detailBean.getData().getIndividInfoDetail() == null) {
                    break;
                }
                String dtContent = detailBean.getData().getIndividInfoDetail().getDtContent();
                // The saved dtContent is parsed as a full template, so an existing form is rebuilt
                // through the same fillTemplate path as a new one.
                templateData = JsonUtils.fromJson3(dtContent, BusinessTemplateBean.Data.class);
                fillTemplate();
                break;
        }
    }

    @Override
    public void onOptionSelected(String option, int type) {
        LoadingDialogHelper.show(this);
        // Builds {individInfoDetail: {dtContent, id, templateId, xmlOrderNo}, saveOrSubmit: type}.
        // For a new form xmlOrderNo is null, and JSONObject.put with a null value leaves that key
        // out.
        JSONObject object1 = new JSONObject();
        try {
            object1.put("dtContent", JsonUtils.toJson3(templateData));
            object1.put("id", draftId);
            object1.put("templateId", templateId);
            object1.put("xmlOrderNo", xmlOrderNo);
            JSONObject object2 = new JSONObject();
            object2.put("individInfoDetail", object1);
            object2.put("saveOrSubmit", type);
            model.saveOrSubmit(object2.toString(), type);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.save) {
            // The type is set before submitIfValid runs: save uses 1 and submit uses 2.
            commit.setType(1);
            commit.submitIfValid();
        } else if (id == R.id.submit) {
            commit.setType(2);
            commit.submitIfValid();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These picture caches are static and shared through the view holders, so they are cleared
        // here to keep the next form from starting with this form's pictures.
        FileUploadViewHolder.getSelectedMediaCache().clear();
        viewModel.clearPictures();
        PicUploadViewHolder.pictureBeans.clear();
        EventSender.postSticky(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Selection screens return here as new intents tagged with an action string. Only the two
        // action strings below are handled, and anything else is ignored.
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if ("选择人员".equals(action)) {
                    // The list and practice are read as serializable extras and pushed into view
                    // model LiveData for observers to pick up.
                    List data = (List) intent.getSerializableExtra("selectList");
                    Practice practice = (Practice) intent.getSerializableExtra("practice");
                    viewModel.getPractice().setValue(practice);
                    viewModel.getPracticeList().setValue(data);
                } else if ("填报信息".equals(action)) {
                    PracticePerson practicePerson = (PracticePerson) intent.getSerializableExtra("item");
                    viewModel.getSelectedPerson().setValue(practicePerson);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // Only this message code finishes the screen; other messages delivered here are ignored.
        if (message.what == 1048593) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data every component keeps its value; resultCode itself is not checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 188:
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                // Picked images are processed first, and the processed list reaches the adapter
                // through updateImageList.
                compressSelectedImages(mediaList);
                break;

            case 558: {
                // Rewrites one entry of the WBS list stored as JSON in component 558. The position
                // comes from setSelectedIndex, so index 1 updates the second entry, and the list
                // is serialized back as both data and value.
                int position = viewModel.getSelectedIndex();
                ApplyDetailBean.DataBean.DtComponentListBean bean = viewModel.getComponent(558).getValue();
                List<BusinessWbsBean> list = JsonUtils.fromJsonList(bean.getData(), BusinessWbsBean.class);
                BusinessWbsBean wbsBean = list.get(position);
                String code = data.getStringExtra("data");
                String name = data.getStringExtra("key_name");
                wbsBean.setCode(code);
                wbsBean.setName(name);
                String json = JsonUtils.toJson3(list);
                viewModel.setComponentValue(558, json, json);
            }
            break;
            case 5896:
                ArrayList<String> pathList = data.getStringArrayListExtra("list");
                addImagePaths(pathList == null ? new ArrayList<>() : pathList);
                break;
            case 5905: {
                // selectPos defaults to 0. The cost type is written only when component 577's
                // advance list is non-empty.
                int currentPosition = data.getIntExtra("selectPos", 0);
                String costType = data.getStringExtra("fee_large_code");
                String costTypeName = data.getStringExtra("fee_large_value");
                ApplyDetailBean.DataBean.DtComponentListBean component3 = viewModel.getComponent(577).getValue();
                if (component3 == null) {
                    return;
                }
                List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> lower1 = component3.getAdvanceLowerList();
                if (lower1 != null && lower1.size() > 0) {
                    lower1.get(currentPosition).setCostTypeCode(costType);
                    lower1.get(currentPosition).setCostType(costTypeName);
                    // The edited component is set back so the view model holds the updated object
                    // under key 577.
                    viewModel.setComponent(577, component3);
                }
            }
            break;
            case 5906: {
                // Same pattern as 5905, but it writes the detailed cost code and name.
                int costIndex = data.getIntExtra("selectPos", 0);
                String costDetailedCode = data.getStringExtra("costDetailedCode");
                String costDetailed = data.getStringExtra("costDetailed");
                ApplyDetailBean.DataBean.DtComponentListBean component4 = viewModel.getComponent(577).getValue();
                if (component4 == null) {
                    return;
                }
                List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> list2 = component4.getAdvanceLowerList();
                if (list2 != null && list2.size() > 0) {
                    list2.get(costIndex).setCostDetailedCode(costDetailedCode);
                    list2.get(costIndex).setCostDetailed(costDetailed);
                    viewModel.setComponent(577, component4);
                }
            }
            break;
            case 5908:
                // Unlike 5905 and 5906, this uses the stored selected index minus one, so index 3
                // edits list entry 2.
                int position2 = viewModel.getSelectedIndex();
                ApplyDetailBean.DataBean.DtComponentListBean component5 = viewModel.getComponent(577).getValue();
                if (component5 == null) {
                    return;
                }
                ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower = component5.getAdvanceLowerList().get(position2 - 1);
                advanceLower.setWbsCode(data.getStringExtra("data"));
                advanceLower.setWbsName(data.getStringExtra("key_name"));
                viewModel.setComponent(577, component5);
                break;
            case 5907: {
                // Copies every payee field from the result into component 583. Any missing string
                // extra becomes null, and isPersonSupplier defaults to false.
                String supplierCode = data.getStringExtra("supplierCode");
                String supplierName = data.getStringExtra("supplierName");
                String bankUserName = data.getStringExtra("bankUserName");
                String bankName = data.getStringExtra("bankName");
                String bankId = data.getStringExtra("bankId");
                String cardNo = data.getStringExtra("cardNo");
                String bankJointSign = data.getStringExtra("bankJointSign");
                String code = data.getStringExtra("code");
                String erpAccount = data.getStringExtra("erpAccount");
                String isDefault = data.getStringExtra("isDefault");
                boolean personSupplier = data.getBooleanExtra("isPersonSupplier", false);
                String name = data.getStringExtra("name");
                String payeeType = data.getStringExtra("payeeType");

                ApplyDetailBean.DataBean.DtComponentListBean component6 = viewModel.getComponent(583).getValue();
                if (component6 == null) {
                    return;
                }
                component6.setSupplierName(supplierName);
                component6.setSupplierCode(supplierCode);
                component6.setBankUserName(bankUserName);
                component6.setBankName(bankName);
                component6.setBankId(bankId);
                component6.setCardNo(cardNo);
                component6.setBankJointSign(bankJointSign);
                component6.setCode(code);
                component6.setErpAccount(erpAccount);
                component6.setIsDefault(isDefault);
                component6.setPersonSupplier(personSupplier);
                component6.setName(name);
                component6.setPayeeType(payeeType);
                viewModel.setComponent(583, component6);
            }
            break;
            default:
                // Any other request code is used as the component key itself, and the returned
                // data string is stored as both its data and its value.
                viewModel.setComponentValue(requestCode, data.getStringExtra("data"), data.getStringExtra("data"));
                break;
        }
    }

    @Override
    public void onMediaListResult(List<LocalMedia> localMediaList) {
        int maxNum;
        // Editable forms read the limit from component 589. Otherwise 509 is used when
        // getComponent(589) returns null.
        if (viewModel.getEditable()) {
            ApplyDetailBean.DataBean.DtComponentListBean listBean = viewModel.getComponent(589).getValue();
            maxNum = listBean.getMaxlen();
        } else {
            if (viewModel.getComponent(589) == null) {
                maxNum = viewModel.getComponent(509).getValue().getMaxlen();
            } else {
                maxNum = viewModel.getComponent(589).getValue().getMaxlen();
            }
        }
        // The allowance is the limit minus the pictures already held, so a limit of 9 with 4 held
        // opens the menu for 5 more.
        int currentCount = PicUploadViewHolder.pictureBeans.size();
        progressDialog.showWithLimit(maxNum - currentCount);
    }

    private void compressSelectedImages(List<LocalMedia> mediaList) {
        MediaProcessor processor = MediaProcessor.create(processedList -> updateImageList(processedList));
        processor.process(mediaList, this);
    }

    private void updateImageList(List<LocalMedia> mediaList) {
        adapter.setMediaList(mediaList);
    }

    /**
     * Returns without touching the UI when no template was parsed. Otherwise the draft id and
     * title are always set, and only a non-null component list fills the adapter and the view
     * model and shows the bottom buttons.
     */
    private void fillTemplate() {
        if (templateData == null) {
            return;
        }
        draftId = templateData.getId();
        setTitle(titleView, templateData.getName());
        if (templateData != null && templateData.getIndividComponentDTOList() != null) {
            List<ApplyDetailBean.DataBean.DtComponentListBean> individComponentDTOList = templateData.getIndividComponentDTOList();
            adapter.appendComponents(individComponentDTOList);
            viewModel.loadComponents(individComponentDTOList);
            // The template type is also used as the view model step index.
            viewModel.setStepIndex(templateData.getType());
            findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
        }
    }

    private void setTitle(TextView titleView, String name) {
        titleView.setText(name);
    }

    private void addImagePaths(ArrayList<String> list) {
        List<LocalMedia> localMedias = new ArrayList<>();
        // Each returned path becomes a JPEG LocalMedia whose original and compressed paths point
        // to the same file.
        for (String path : list) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(path);
            media.setPath(path);
            media.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
            localMedias.add(media);
        }
        adapter.setMediaList(localMedias);
    }

    private void onWbsSelected(Bundle data) {
        data.getString("wbsName", "");
        // Only the code is stored, as both data and value of component 512. Nothing happens if
        // that component has not been loaded.
        String wbsCode = data.getString("wbsCode", "");
        ApplyDetailBean.DataBean.DtComponentListBean component11 = viewModel.getComponent(512).getValue();
        if (component11 != null) {
            component11.setData(wbsCode);
            component11.setValue(wbsCode);
            viewModel.setComponent(512, component11);
        }

    }
}
