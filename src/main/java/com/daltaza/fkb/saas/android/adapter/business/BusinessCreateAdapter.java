/*
 * Turns a list of form components into RecyclerView rows, one row per component, plus one
 * approval-flow row at the end when flow history exists. Components come in through
 * appendComponents or bindApproveDetail. Both add them to the shared components list, attach logic
 * objects and style codes in applyComponentLogics, then refresh the whole list. Each component's
 * style is its view type: onCreateViewHolder maps it to a holder and layout, and onBindViewHolder
 * passes the component, plus any pending media for picture and file rows, to that holder. An
 * ApplyViewModel scoped to the hosting activity holds the editable flag, the selected index and
 * the running total that onAmountChanged observes.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.OtherComponentsBean;
import com.daltaza.fkb.saas.android.bean.PayeeListBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.UserSettingBean;
import com.daltaza.fkb.saas.android.dt.logic.AmountSelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.ApplicantCostCenterLogic;
import com.daltaza.fkb.saas.android.dt.logic.ApplicantProfitCenterLogic;
import com.daltaza.fkb.saas.android.dt.logic.CollectMethodLogic;
import com.daltaza.fkb.saas.android.dt.logic.CountrySelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.DateSelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.DepartmentSelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.InterClickLogic;
import com.daltaza.fkb.saas.android.dt.logic.NewMultipleOptionsSelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.OptionsSelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.ProjectBaseLogic;
import com.daltaza.fkb.saas.android.dt.logic.RelationBusinessLogic;
import com.daltaza.fkb.saas.android.dt.logic.WBSSelectLogic;

import app.trip.holder.ApplyComponentViewHolder;

import app.user.UserManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.LogUtils2;

import app.callback3.MediaSelectCallback;
import app.callback3.MediaListCallback;

import navigation.ActivityJump;

import apply.type.BorrowerSelectLogic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.expense.holder.ApplyHeadHolder;
import app.expense.holder.ApplyTableHolder;
import app.expense.holder.WbsSelectHolder;
import app.expense.holder.FeeAmountViewHolder;
import app.expense.holder.PicUploadViewHolder;
import app.expense.holder.OtherFeeViewHolder;
import app.expense.holder.BusinessAmountHolder;
import app.expense.holder.WbsSignHolder;
import app.expense.holder.AmountLabelHolder;
import app.expense.holder.RelatedDocHolder;
import app.expense.holder.EmptyComponentHolder;
import app.expense.holder.ApprovalFlowHolder;
import app.expense.holder.TotalAmountHolder;
import app.expense.holder.FloatInputHolder;
import app.expense.holder.BankInfoViewHolder;
import app.expense.holder.InterTripHolder;
import app.expense.holder.TextInputViewHolder;
import app.expense.holder.FileUploadViewHolder;
import app.expense.holder.AdvanceChargeHolder;
import app.expense.holder.ExpertFeeFormHolder;

import app.util2.JsonUtils;

import applyform.ApplyViewModel;

import subsidy.ApprovalReaderControl;

import tracking.TrackEvent;
import tracking.EventTracker;

/**
 * 公务申请详情
 */
public class BusinessCreateAdapter extends RecyclerView.Adapter<ApplyComponentViewHolder> implements View.OnClickListener {

    /**
     * View-type codes. getItemViewType returns a component's style unchanged, so these must match
     * the styles components arrive with or that applyComponentLogics assigns. For example, style
     * "25" builds the multi-file row and style "10" builds the picture row.
     */
    private final static int ITEM_EMPTY_LAYOUT = 0;
    private final static int ITEM_INPUT_FLOAT_LAYOUT = 1;
    private final static int ITEM_INPUT_TABLE_LAYOUT = 2;
    private final static int ITEM_INPUT_TEXT_LAYOUT = 3;
    private final static int ITEM_APPLY_REASON_LAYOUT = 4;
    private final static int ITEM_EXPLAIN_LAYOUT = 7;
    private final static int ITEM_RELATE_DOCUMENT = 8;   //relate document
    private final static int ITEM_BUSINESS_TEXT_TITLE = 9;   // business head
    private final static int ITEM_IMAGE_MATERIAL_LAYOUT = 10; //picture layout
    private final static int ITEM_BUSINESS_FEE_AMOUNT_2 = 12; //business amount two item layout
    private final static int ITEM_BUSINESS_INTER_LAYOUT = 14;      //inter trip layout
    private final static int ITEM_OTHER_AMOUNT_LAYOUT = 15;         //other fee amount
    private final static int ITEM_RMB_LAYOUT = 16;         //rmb amount
    private final static int ITEM_AMOUNT_LAYOUT_COMMON = 17;         //fee amount layout
    private final static int ITEM_MULTI_WBS_LAYOUT = 18;       //multiple wbs layout
    private final static int ITEM_WBS_SELECT_LAYOUT = 19;       //wbs layout

    /**
     * Also returned for the one extra position after the last component, which is how the
     * flow-history row ends up last.
     */
    private final static int ITEM_APPROVE_FLOW_RECORD_LAYOUT = 20;       //flow history layout
    private final static int ITEM_ADVANCE_CHARGING_MENT = 23;       //advance charging
    private final static int ITEM_COLLECTION_METHOD_TABLE_LAYOUT = 24;       //collection method
    private final static int ITEM_NORMAL_ENCLOSURE_LAYOUT = 25;    //多图组件
    private final static int ITEM_NORMAL_EXPER_FEE_LAYOUT = 26;    //专家费组件
    private final static int ITEM_NORMAL_EXPER_FEE_TOTAL = 27;    //专家费组件金额合计

    /**
     * Backs every row except the trailing flow row. It only grows, through appendComponents and
     * bindApproveDetail, and nothing in this class clears it.
     */
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
    private final LayoutInflater inflater;
    private final BaseActivity activity;
    private final ApplyViewModel viewModel;
    /**
     * Set by bindApproveDetail. When this list is non-empty, getItemCount adds one row for the
     * flow history.
     */
    private List<NodeHisListBean> flowNodeHistoryList;
    /**
     * Becomes true in bindApproveDetail before logics are applied. applyComponentLogics reads it
     * to leave ids 523 and 502 without editing logic.
     */
    private boolean approvalMode;
    private boolean showFlowRecord;
    /**
     * Taken from the approval detail and used by both the flow row and the approval-record screen
     * opened in onClick.
     */
    private String orderNo;
    /**
     * Media waiting to be handed to a picture or file row. setMediaList stores the caller's list
     * by reference, so the clear() in onBindViewHolder also empties the caller's list.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Given to a holder only when onCreateViewHolder creates it. A listener set after the picture
     * or file row exists never reaches that row.
     */
    private MediaListCallback changeListener;
    private MediaSelectCallback multiSelectListener;
    /**
     * Stays -1 until setMediaList copies the view model's selected index in editable mode. It is
     * passed to the file row on every bind.
     */
    private int selectedMediaIndex = -1;


    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException. The view model
     * comes from the activity's ViewModelProvider, so code sharing that activity gets the same
     * instance. The total observer follows the activity's lifecycle.
     */
    public BusinessCreateAdapter(Context context) {
        activity = (BaseActivity) context;
        inflater = LayoutInflater.from(context);
        viewModel = new ViewModelProvider(activity).get(ApplyViewModel.class);
        viewModel.getTotal().observe(activity, this::onAmountChanged);
    }

    /*
      reset the city travel child components to their defaults
     */
    private void resetCityTravelDefaults(OtherComponentsBean cityTravelComps) {
        // Set by child 1000 and read by child 1001. This depends on 1000 coming before 1001 in the
        // child list; if 1001 comes first, it records 0.
        boolean autoFill = false;
        for (ApplyDetailBean.DataBean.DtComponentListBean childComp : cityTravelComps.getChildList()) {
            // clear data
            childComp.setData(null);
            // Every child is blanked first, so a child whose id matches no case below ends up with
            // null data and null value.
            childComp.setValue(null);

            switch (childComp.getComponentId()) {
                case 1000:          // first we need to check if auto fill information
                    // Requires at least one props entry on this child. The first entry alone
                    // decides whether the current user is filled in.
                    ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean props =
                            childComp.getOtherpropJsonObject().get(0);
                    if (props.isAutoOpreateName()) {
                        autoFill = true;
                        // fill the default information
                        UserSettingBean.DataBean.UserBean user = UserManager.getInstance(inflater.getContext()).getUser2();
                        // Data gets the display name, while value gets a JSON array holding one
                        // payee entry with the user id as a string and the user name.
                        childComp.setData(user.getUserName());
                        PayeeListBean.DataBean.ListBean payee = new PayeeListBean.DataBean.ListBean();
                        payee.setUserId(String.valueOf(user.getUserId()));
                        payee.setUserName(user.getUserName());
                        List<PayeeListBean.DataBean.ListBean> payees = new ArrayList<>();
                        payees.add(payee);
                        childComp.setValue(JsonUtils.toJson3(payees));
                    }
                    break;
                case 1001:      //1 when auto filled, else 0
                    // 1001 stores the same string, "1" or "0", in both data and value.
                    childComp.setData("" + (autoFill ? 1 : 0));
                    childComp.setValue("" + (autoFill ? 1 : 0));
                    break;
                case 1002:      //set today
                    // Both ends of the range are today in the device's current time. Data joins
                    // them with a hyphen for display, and value holds a JSON object with startDate
                    // and endDate.
                    String today = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date());
                    JSONObject dateValue = new JSONObject();
                    try {
                        dateValue.put("startDate", today);
                        dateValue.put("endDate", today);
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                    childComp.setData(today + "-" + today);
                    childComp.setValue(dateValue.toString());
                    break;
                case 1003:
                case 1008:
                    // Ids 1003 and 1008 default to "1" in both fields.
                    childComp.setData("1");
                    childComp.setValue("1");
                    break;
                case 1004:
                case 1005:
                case 1006:
                case 1007:
                    // Ids 1004 to 1007 get the value "0.00". Only the display data carries the
                    // currency suffix.
                    childComp.setValue("0.00");
                    childComp.setData("0.00 美元");
                    break;
                case 1009:
                    // Id 1009 is zeroed with no suffix in either field.
                    childComp.setValue("0.00");
                    childComp.setData("0.00");
                    break;
            }
        }
        // reset the city travel standard
        cityTravelComps.setCityTravelStandardInfo(null);
    }


    /*
        apply all component logics
     */
    private void applyComponentLogics(List<ApplyDetailBean.DataBean.DtComponentListBean> components) {
        // This runs over the list it is given, so every bean in it gets a new logic object.
        for (ApplyDetailBean.DataBean.DtComponentListBean bean : components) {
            // Dispatch is by component id first; only unlisted ids fall through to the type-string
            // branch at the end. Id 577 is listed with no action, so it never gets a type-based
            // logic.
            switch (bean.getComponentId()) {
                case 512:
                    bean.setLogic(new WBSSelectLogic(inflater.getContext()));
                    break;
                case 547:
                case 518:
                case 576:
                case 538:
                case 503:
                    // These five ids use the same date picker logic as the "date_text" type.
                    bean.setLogic(new DateSelectLogic(inflater.getContext()));
                    break;
                case 577:
                    break;
                case 561:           //multi options
                    bean.setLogic(new NewMultipleOptionsSelectLogic(inflater.getContext()));
                    break;
                case 520:
                case 521:
                case 586:
                case 514:
                case 581:
                case 582:
                case 584:
                case 527:
                case 556:
                case 559:
                case 536:
                    bean.setLogic(new OptionsSelectLogic(inflater.getContext()));
                    break;
                case 591:
                case 592:
                    bean.setLogic(new ProjectBaseLogic(inflater.getContext()));
                    break;
                case 523:
                    // not editable in approval mode
                    if (!approvalMode) {
                        bean.setLogic(new BorrowerSelectLogic(inflater.getContext(), false));
                    }
                    break;
                case 537:           //depends on the allow edit or not
                    // Without props, id 537 keeps the style it arrived with and gets no logic.
                    if (bean.getOtherpropJsonObject() != null && bean.getOtherpropJsonObject().size() > 0) {
                        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean jsonObject = bean.getOtherpropJsonObject().get(0);
                        if (jsonObject.isAllowEdit()) {
                            bean.setLogic(new BorrowerSelectLogic(inflater.getContext(), false));
                            // The style becomes the view type. Style 1 builds the float-input row
                            // and style 2 builds the table row, so the allowEdit flag decides
                            // which row class is created.
                            bean.setStyle("1");
                        } else {
                            bean.setStyle("2");
                        }
                    }
                    break;
                case 583:
                    bean.setLogic(new CollectMethodLogic(inflater.getContext()));
                    break;
                case 505:
                    bean.setLogic(new CountrySelectLogic(inflater.getContext()));
                    break;
                case 500:
                    bean.setLogic(new RelationBusinessLogic(inflater.getContext()));
                    break;
                case 573:
                    // Style 3 builds the text-input row.
                    bean.setStyle("3");
                    break;
                case 502:
                    // Id 502 has three outcomes. Outside approval mode with allowEditDept, it gets
                    // department logic and style 1, and the break leaves the switch early. Outside
                    // approval mode otherwise, it gets style 2. In approval mode it is left
                    // untouched and keeps its original style.
                    if (!approvalMode && bean.getOtherpropJsonObject() != null && bean.getOtherpropJsonObject().size() > 0) {
                        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean jsonObject = bean.getOtherpropJsonObject().get(0);
                        if (jsonObject.isAllowEditDept()) {
                            bean.setLogic(new DepartmentSelectLogic((inflater.getContext())));
                            bean.setStyle("1");
                            break;
                        }
                    }
                    if (!approvalMode) {
                        bean.setStyle("2");         //department no edit text_view style
                    }
                    break;
                // Style 2 builds the non-editable table row.
                case 570:           //no edit style
                    bean.setStyle("2");
                    break;
                case 511:
                case 569:
                    // Ids 511 and 569 pass true as the second argument, while ids 523 and 537 pass
                    // false.
                    bean.setLogic(new BorrowerSelectLogic(inflater.getContext(), true));
                    break;
                case 571:
                    bean.setLogic(new ApplicantProfitCenterLogic(inflater.getContext()));
                    break;
                case 572:
                    bean.setLogic(new ApplicantCostCenterLogic(inflater.getContext()));
                    break;
                case 551:
                    // Id 551 always gets click logic. Its first nested group is reset to defaults
                    // only when that group's first child has empty data, so values that already
                    // came with the component are kept.
                    bean.setLogic(new InterClickLogic(inflater.getContext()));
                    List<OtherComponentsBean> cityTravelComps = bean.getOtherComponents();
                    if (cityTravelComps != null && cityTravelComps.size() > 0 && cityTravelComps.get(0).getChildList() != null &&
                            cityTravelComps.get(0).getChildList().size() > 0 && TextUtils.isEmpty(cityTravelComps.get(0).getChildList().get(0).getData())) {
                        // not set default yet, default set
                        resetCityTravelDefaults(cityTravelComps.get(0));
                    }
                    break;
                case 589:       //多图组件相关
                    // With needSort set in the first props entry, id 589 becomes the multi-file
                    // row (style 25) and sets the shared view model to editable. Otherwise it
                    // becomes the picture row (style 10) and sets editable to false. The flag is
                    // shared, so the last 589 component processed decides it.
                    if (bean.getOtherpropJsonObject() != null && bean.getOtherpropJsonObject().size() > 0
                            && bean.getOtherpropJsonObject().get(0).isNeedSort()) {
                        bean.setStyle("25");
                        viewModel.setEditable(true);
                        // Options is a JSON array of groups. Each group's data field is a JSON
                        // string holding an image array, and each image is stored under its
                        // group's index. For example, two groups holding two images and one image
                        // give two pictures at index 0 and one at index 1.
                        if (!TextUtils.isEmpty(bean.getOptions())) {
                            // A JSONException, such as a missing data, url or fileInfoId key, ends
                            // the parse. Only the pictures added before it are kept.
                            try {
                                JSONArray optionArray = new JSONArray(bean.getOptions());
                                int optionsArrayLength = optionArray.length();
                                for (int index = 0; index < optionsArrayLength; ++index) {
                                    JSONObject oneOption = optionArray.getJSONObject(index);
                                    String unSortData = oneOption.getString("data");
                                    if (!TextUtils.isEmpty(unSortData)) {
                                        JSONArray imageArray = new JSONArray(unSortData);
                                        int imageArrayLen = imageArray.length();
                                        for (int i = 0; i < imageArrayLen; ++i) {
                                            JSONObject imageJson = imageArray.getJSONObject(i);
                                            PicBean pic = new PicBean();
                                            pic.setUrl(imageJson.getString("url"));
                                            pic.setUpId(imageJson.getString("fileInfoId"));
                                            // fileName and fileType are optional here. url and
                                            // fileInfoId are required, and a missing one throws.
                                            if (imageJson.has("fileName")) {
                                                pic.setFileName(imageJson.getString("fileName"));
                                            }
                                            if (imageJson.has("fileType")) {
                                                pic.setFileType(imageJson.getInt("fileType"));
                                            }
                                            pic.setStatus(1);

                                            //将初始化好的图片， 保存在ViewModel中
                                            viewModel.addPicture(index, pic);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                LogUtils2.logStackTrace(e);
                            }
                        }
                    } else {
                        bean.setStyle("10");
                        viewModel.setEditable(false);
                        if (!TextUtils.isEmpty(bean.getData())) {
                            try {
                                // Data is a single flat image array. Pictures go to the static
                                // list on PicUploadViewHolder, which every holder of that class
                                // shares, and this method only ever adds to it.
                                JSONArray imageArray = new JSONArray(bean.getData());
                                int length = imageArray.length();
                                for (int i = 0; i < length; ++i) {
                                    PicBean pic = new PicBean();
                                    JSONObject jsonObject = imageArray.getJSONObject(i);
                                    pic.setUrl(jsonObject.getString("url"));
                                    pic.setUpId(jsonObject.getString("fileInfoId"));
                                    if (jsonObject.has("fileName")) {
                                        pic.setFileName(jsonObject.getString("fileName"));
                                    }
                                    if (jsonObject.has("fileType")) {
                                        pic.setFileType(jsonObject.getInt("fileType"));
                                    }
                                    pic.setStatus(1);
                                    //collect the existing pictures
                                    PicUploadViewHolder.pictureBeans.add(pic);
                                }
                            } catch (JSONException exception) {
                                LogUtils2.logStackTrace(exception);
                            }
                        }
                    }
                    break;
                case 509:   //show pictures data
                    // Id 509 parses the same flat image array into the same static list as the
                    // non-sorted 589 branch. It leaves the component's style and the editable flag
                    // unchanged.
                    if (!TextUtils.isEmpty(bean.getData())) {
                        try {
                            JSONArray imageArray = new JSONArray(bean.getData());
                            int length = imageArray.length();
                            for (int i = 0; i < length; ++i) {
                                PicBean pic = new PicBean();
                                JSONObject jsonObject = imageArray.getJSONObject(i);
                                pic.setUrl(jsonObject.getString("url"));
                                pic.setUpId(jsonObject.getString("fileInfoId"));
                                if (jsonObject.has("fileName")) {
                                    pic.setFileName(jsonObject.getString("fileName"));
                                }
                                if (jsonObject.has("fileType")) {
                                    pic.setFileType(jsonObject.getInt("fileType"));
                                }
                                pic.setStatus(1);
                                //collect the existing pictures
                                PicUploadViewHolder.pictureBeans.add(pic);
                            }
                        } catch (JSONException exception) {
                            LogUtils2.logStackTrace(exception);
                        }
                    }
                    break;
                default: {          //select by type
                    String type = bean.getType();
                    if (type == null) {
                        // A null type leaves only this component without logic; later components
                        // are still handled.
                        break;
                    }
                    // Strings other than these four fall to the default label and leave the
                    // component without logic.
                    switch (type) {
                        default:
                            break;
                        case "date_text":
                            bean.setLogic(new DateSelectLogic(inflater.getContext()));
                            break;
                        case "amount_text":
                            bean.setLogic(new AmountSelectLogic(inflater.getContext()));
                            break;
                        case "radio_text":
                            bean.setLogic(new OptionsSelectLogic(inflater.getContext()));
                            break;
                        case "checkbox_text":
                            bean.setLogic(new NewMultipleOptionsSelectLogic(inflater.getContext()));
                            break;
                    }
                }
            }
        }
    }

    /*
      amount change, update the amount data sources
     */
    private void onAmountChanged(Double aDouble) {
        // Style 27 is the expert fee total row. For example, 1500 is stored as "1500.0". Nothing
        // is notified here: this runs while the expert fee row binds, and the total row's holder
        // observes the same total itself.
        if (components != null && components.size() > 0) {
            // Null entries are skipped. Every row with style 27 receives the same total.
            for (ApplyDetailBean.DataBean.DtComponentListBean componentListBean : components) {
                if (componentListBean != null && componentListBean.getStyle() == 27) {
                    // Double.toString gives Java's text form, so 12.5 becomes "12.5" and 10000000
                    // becomes "1.0E7". A null total would throw NullPointerException here.
                    componentListBean.setValue(aDouble.toString());
                    componentListBean.setData(aDouble.toString());
                }
            }
        }
    }

    @Override
    public ApplyComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ApplyComponentViewHolder holder;
        // The default label sits on the empty-row case, so a style with no case, such as 5 or 30,
        // builds an EmptyComponentHolder.
        switch (viewType) {
            default:
            case ITEM_EMPTY_LAYOUT:
                holder = new EmptyComponentHolder(inflater.inflate(R.layout.item_empty_layout, parent, false));
                // A holder marked not recyclable is kept out of the recycled view pool. The input
                // rows below are therefore not rebound to other components while the flag holds.
                holder.setIsRecyclable(false);
                break;
            case ITEM_INPUT_FLOAT_LAYOUT:
                holder = new FloatInputHolder(inflater.inflate(R.layout.dt_create_normal_layout, parent, false));
                holder.setIsRecyclable(false);
                break;
            case ITEM_INPUT_TABLE_LAYOUT:
                holder = new ApplyTableHolder(inflater.inflate(R.layout.dt_create_no_select_layout, parent, false));
                holder.setIsRecyclable(false);
                break;
            case ITEM_INPUT_TEXT_LAYOUT:
                holder = new TextInputViewHolder(inflater.inflate(R.layout.dt_create_input_layout, parent, false));
                holder.setIsRecyclable(false);
                break;
            case ITEM_IMAGE_MATERIAL_LAYOUT:
                // The picture listener is attached only here, at creation.
                holder = new PicUploadViewHolder(inflater.inflate(R.layout.dt_pic_create_layout, parent, false));
                ((PicUploadViewHolder) holder).setPicListener(changeListener);
                break;
            case ITEM_APPLY_REASON_LAYOUT:
                holder = new TextInputViewHolder(inflater.inflate(R.layout.dt_create_reason_layout, parent, false));
                holder.setIsRecyclable(false);
                break;
            case ITEM_EXPLAIN_LAYOUT:
                holder = new ApplyHeadHolder(inflater.inflate(R.layout.dt_explain_layout, parent, false));
                break;
            case ITEM_BUSINESS_TEXT_TITLE:
                holder = new ApplyHeadHolder(inflater.inflate(R.layout.dt_business_title_layout, parent, false));
                break;
            case ITEM_RELATE_DOCUMENT:
                holder = new RelatedDocHolder(inflater.inflate(R.layout.dt_relate_document_parent, parent, false), true);
                holder.setIsRecyclable(false);
                break;
            case ITEM_BUSINESS_FEE_AMOUNT_2:
                holder = new BusinessAmountHolder(inflater.inflate(R.layout.dt_business_fee_two_item_layout, parent, false), true);
                holder.setIsRecyclable(false);
                break;
            case ITEM_BUSINESS_INTER_LAYOUT:
                holder = new InterTripHolder(inflater.inflate(R.layout.inter_trip_parent_layout, parent, false));
                break;
            case ITEM_OTHER_AMOUNT_LAYOUT:
                holder = new OtherFeeViewHolder(inflater.inflate(R.layout.other_fee_parent_layout, parent, false));
                break;
            case ITEM_RMB_LAYOUT:
                holder = new AmountLabelHolder(inflater.inflate(R.layout.buisiness_rmb_amount_layout, parent, false));
                break;
            case ITEM_AMOUNT_LAYOUT_COMMON:
                holder = new FeeAmountViewHolder(inflater.inflate(R.layout.dt_business_fee_amount_parent_layout, parent, false), true);
                break;
            case ITEM_MULTI_WBS_LAYOUT:
                holder = new WbsSignHolder(inflater.inflate(R.layout.dt_muit_wbs_parent, parent, false), true);
                break;
            case ITEM_WBS_SELECT_LAYOUT:
                // The WBS select row reuses the related-document layout but with its own holder
                // class.
                holder = new WbsSelectHolder(inflater.inflate(R.layout.dt_relate_document_parent, parent, false), true);
                break;
            case ITEM_APPROVE_FLOW_RECORD_LAYOUT:
                holder = new ApprovalFlowHolder(inflater.inflate(R.layout.new_flow_layout, parent, false));
                // The approve_record view in the flow row is the only view given this adapter as
                // its click listener, so onClick needs no check on which view was clicked.
                holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                break;
            case ITEM_ADVANCE_CHARGING_MENT:
                holder = new AdvanceChargeHolder(inflater.inflate(R.layout.dt_advance_charge_apply_layout, parent, false));
                break;
            case ITEM_COLLECTION_METHOD_TABLE_LAYOUT:
                holder = new BankInfoViewHolder(inflater.inflate(R.layout.dt_collection_method_layout, parent, false));
                holder.setIsRecyclable(false);
                break;
            case ITEM_NORMAL_ENCLOSURE_LAYOUT:
                holder = new FileUploadViewHolder(inflater.inflate(R.layout.dt_multiple_create_layout, parent, false));
                ((FileUploadViewHolder) holder).setListener(multiSelectListener);
                break;
            case ITEM_NORMAL_EXPER_FEE_LAYOUT:
                // The expert fee row is the only holder given the shared view model directly.
                holder = new ExpertFeeFormHolder(inflater.inflate(R.layout.item_expert_fee_service,
                        parent, false), viewModel);
                break;
            case ITEM_NORMAL_EXPER_FEE_TOTAL:
                holder = new TotalAmountHolder(inflater.inflate(R.layout.dt_exper_fee_amount_total, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Components are appended, never replaced, and logic is then applied to the appended ones.
     */
    public void appendComponents(List<ApplyDetailBean.DataBean.DtComponentListBean> data) {
        // The new beans are added first, and then only the new beans receive logic, so beans
        // already in the list keep what they had.
        components.addAll(data);
        applyComponentLogics(data);
        // The full refresh rebinds every row, including picture and file rows, which then take any
        // pending media.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // add one for the flow record when the flow history is not empty
        return flowNodeHistoryList != null && flowNodeHistoryList.size() > 0 ? components.size() + 1 : components.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the components map to the flow row. For example, with 5 components and
        // non-empty history, position 5 is the flow row. Any other style integer is returned as-is
        // as the view type.
        return position >= components.size() ? ITEM_APPROVE_FLOW_RECORD_LAYOUT : components.get(position).getStyle();
    }

    @Override
    public void onClick(View v) {
        // Records a tracking event, then opens the approval-record screen for orderNo, passing 8
        // through as given.
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setPageName("home");
        trackEvent.setModuleName("apply");
        trackEvent.setEventId("s_home_apply_Approval_Record");
        trackEvent.setElementName("Approval_Record");
        trackEvent.setEventDescription("首页_出差申请_已审核_审批记录点击事件");
        EventTracker.track(trackEvent);
        ActivityJump.openApproveRecord(inflater.getContext(), orderNo, 8);
    }

    /**
     * In editable mode, this stores the selected index and refreshes only the first 589 row.
     * Otherwise it refreshes the first 509 or 589 row. The bound row then takes this list, which
     * onBindViewHolder clears once it has been delivered.
     */
    public void setMediaList(List<LocalMedia> medias) {
        this.mediaList = medias;
        if (viewModel.getEditable()) {
            selectedMediaIndex = viewModel.getSelectedIndex();
            for (int index = 0; index < components.size(); ++index) {
                if (components.get(index).getComponentId() == 589) {
                    notifyItemChanged(index);
                    return;
                }
            }
        } else {
            for (int index = 0; index < components.size(); ++index) {
                if (components.get(index).getComponentId() == 509 ||
                        components.get(index).getComponentId() == 589) {
                    notifyItemChanged(index);
                    break;
                }
            }
        }
    }

    public void bindApproveDetail(ApproveDetailBean.DataBean dataBean, boolean showFlowRecord) {
        // Set before the logics are applied, so ids 523 and 502 get no editing logic for these
        // components. Requires getDtModel and getBusinessDetailBean to be non-null.
        approvalMode = true;
        orderNo = dataBean.getDtModel().getXmlOrderNo();
        flowNodeHistoryList = dataBean.getDtModel().getFlowNodeHisVoList();
        // Read info is filled from the first history node only, and only when history exists.
        if (flowNodeHistoryList != null && flowNodeHistoryList.size() > 0) {
            ApprovalReaderControl.Companion.getInstance()
                    .fillReadInfo(flowNodeHistoryList.get(0), dataBean);
        }
        // The detail's components are added to any already present, not swapped in for them.
        components.addAll(dataBean.getDtModel().getBusinessDetailBean().getIndividComponentDTOList());
        this.showFlowRecord = showFlowRecord;
        applyComponentLogics(dataBean.getDtModel().getBusinessDetailBean().getIndividComponentDTOList());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ApplyComponentViewHolder holder, int position) {
        // The flow row returns early because no component exists at its position.
        if (holder instanceof ApprovalFlowHolder) {
            ((ApprovalFlowHolder) holder).showFlowHistory(flowNodeHistoryList, showFlowRecord, orderNo);
            return;
        }
        if (holder instanceof PicUploadViewHolder) {
            ((PicUploadViewHolder) holder).bindData(components.get(position), mediaList);
            // Clearing after delivery means a later rebind of this row gets an empty list, so each
            // batch of media is handed over once.
            mediaList.clear();
        }
        // File rows get bindFiles with the selected index instead of bindComponent.
        if (holder instanceof FileUploadViewHolder) {
            ((FileUploadViewHolder) holder).bindFiles(components.get(position), mediaList, selectedMediaIndex);
            mediaList.clear();
        } else {
            holder.bindComponent(components.get(position));
        }
    }

    /*
        set the multiple select listener
     */
    public void setMultiSelectListener(MediaSelectCallback multiSelectListener) {
        this.multiSelectListener = multiSelectListener;
    }

    /*
        set the picture change listener
     */
    public void setChangeListener(MediaListCallback changeListener) {
        // Like the multi-select listener, this is read only when a picture row is created.
        this.changeListener = changeListener;
    }
}
