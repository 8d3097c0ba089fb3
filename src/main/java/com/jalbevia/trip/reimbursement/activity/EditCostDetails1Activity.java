/*
 * Runs the screen where one cost detail form is filled in, uploaded to and saved. On creation it
 * asks the model for either an existing order's detail (response code 4) or a fresh form template
 * (code 1). Every model answer comes back through onSuccess or onFailure and is routed by that
 * code, and child screens report back through onActivityResult by request code. The loaded
 * templates list is the form; DataHelper holds the same templates under this activity's hash code
 * string, so the helper methods look fields up there by component id and then redraw the matching
 * adapter row. Pictures are kept per group in the shared PicUpManagerProxy, and each file's upload
 * id doubles as its response code. Saving fills the picture field, validates, then posts; leaving
 * compares the form with a JSON snapshot taken after load.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAdapter;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.FromDataCache;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.EditCostDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.Advance;
import com.jalbevia.trip.reimbursement.bean.BankCard;
import com.jalbevia.trip.reimbursement.bean.BillOrFeeDetailBean;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.CostBillBean;
import com.jalbevia.trip.reimbursement.bean.CostBilllSaveResultBean;
import com.jalbevia.trip.reimbursement.bean.EditCostData;
import com.jalbevia.trip.reimbursement.bean.EditCostDetailBean;
import com.jalbevia.trip.reimbursement.bean.FileBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.LaborPerson;
import com.jalbevia.trip.reimbursement.bean.ListBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.lnvoiceclip.bean.OtherpropBean;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.bean.RTSPicBean;
import com.jalbevia.trip.reimbursement.bean.ShareIdBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.remote.EditCostDetailsModel;
import com.jalbevia.trip.reimbursement.remote.FileRenameMode;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.ResultListener;
import app.reimburse.ReimburseSession;
import app.loading.LoadingDialogHelper;
import app.attachment.ApportionRegularLoader;
import app.attachment.AttachmentPermissionHelper;
import app.attachment.FileNameGenerator;
import app.attachment.FormValidator;
import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;
import app.reimbursement.navigation.MessageSender;
import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.PicUpManagerProxy;
import app.reimbursement.navigation.PicUpStore;
import app.reimbursement.navigation.ReimbursementNavigator;
import app.reimbursement.navigation.ShareHelper;
import tracking.EventTracker;
import tracking.TrackEvent;
import toast.FileUtil;
import toast.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.LogUtils2;

import app.util2.StatusBarHelper;
import app.util2.JsonUtils;
import app.util2.ObserverRegistry;

/**
 * 编辑消费明细
 */
public class EditCostDetails1Activity extends BaseActivity implements ResultListener, View.OnClickListener, BaseAdapter.NotifyDataCodeListener, BaseDialogFragment.ResultListener {
    /**
     * Renders the templates list; after any FromBody is changed directly, the matching row or the
     * whole list must be notified or the screen shows stale values.
     */
    private EditCostDetailsAdapter adapter;
    private EditCostDetailsModel model;
    /**
     * Shared singleton holding picture lists keyed by group name; initView gives it a new
     * PicUpStore delegate each time this screen is created.
     */
    private PicUpManagerProxy picUploadManager;
    /**
     * List of the group most recently picked from. addPicUploads appends to it and derives upload
     * ids from its size, so it must be assigned before that runs, as handlePictureResult and the
     * 911 branch do.
     */
    private List<PicUpBean> picUploads;
    /**
     * Manual sharing data from the 4113 result (shareMode 2) or from a loaded detail; passed to
     * ShareHelper.applyShareTemplate on save.
     */
    private String shareData;
    private String deptName = "";
    private String categoryId = "";
    private String categoryCode;
    private String costTypeCode;
    private String accountCode;
    private String amountText;
    /**
     * Automatic sharing id from the 4105 result (shareMode 1) or a loaded detail; also copied into
     * the session remark text and the adapter arguments.
     */
    private String apportionId;
    /**
     * JSON of templates taken just after a load; confirmExit treats any difference as unsaved
     * changes.
     */
    private String originalData;
    /**
     * Empty for a new detail; set from the "orderNo" extra and replaced by the id of a loaded edit
     * detail. It is sent with every upload and with the save.
     */
    private String orderNo = "";
    private int templateId;

    /**
     * True only after onEditDetailLoaded and false after onBillDetailLoaded; handed to
     * ReimburseSession.addCostBill when the saved bill is recorded.
     */
    public boolean editMode = false;
    private DataHelper dataHelper;
    private Handler handler;
    private FromDataCache dataCache;
    /**
     * Sharing total from a loaded bill detail; bindArguments sends 0 when it is null.
     */
    private Double shareTotalAmount = 0.0D;
    /**
     * Running sum of every "sub" amount returned by the 4105 sharing screen.
     */
    private Double variateTotalAmount = 0.0D;
    /**
     * Amount checked by FormValidator.validateForm; replaced by each sharing result and by
     * applyShareAmount.
     */
    private Double finalTotalAmount = 0.0D;
    /**
     * 1 after the 4105 result, 2 after the 4113 result, or the autoShare value of a loaded detail;
     * resetApportion leaves it as it is.
     */
    private int shareMode;
    /**
     * From the "import" extra; it forces the template request at start and adds a refresh and a
     * new collect screen after a code 2 save.
     */
    boolean importMode = false;

    /**
     * 提示对话框结果的回调
     */
    Handler callbackHandler = null;

    /**
     * 保存
     *
     * @param actionType 2保存 3再建一个
     */
    private void submitCostBill(int actionType) {
        // Before any template has loaded there is nothing to validate or save, so the press does
        // nothing.
        if (templates != null && templates.size() > 0) {

            // The picture field must hold the current upload list before validation reads it.
            fillPicTemplate();
            Double deductibleTaxTotal = ReimburseSession.getInstance().getAmount();
            // Only a false result goes on to save; on true nothing is posted.
            boolean validateFail = FormValidator.validateForm(templates,this,deductibleTaxTotal,finalTotalAmount);
            if (!validateFail) {
                saveCostBill(actionType);
            }
        }
    }

    /**
     * Set only by the two load callbacks, so it stays null until the first successful load; most
     * methods check it or look fields up through DataHelper.
     */
    private List<Template> templates = null;

    /**
     * Clears both sharing modes, their amounts and the session texts that mirror them; called when
     * the amount changes with no bill items and before template 100011 is reopened.
     */
    private void resetApportion() {
        apportionId = "";
        shareData = "";
        variateTotalAmount = 0D;
        finalTotalAmount = 0D;
        ReimburseSession.getInstance().setRemarkText("");
        ReimburseSession.getInstance().setErrorText("");
    }

    /**
     * Checks each picture's compressed path, or its original path when there is none, then queues
     * all of them for upload under the same group.
     */
    private void addCompressedPics(List<LocalMedia> localMedias, String templateCode) {
        for (LocalMedia media : localMedias) {
            String tmpPath = "";
            if (media.getCompressPath() != null) {
                tmpPath = media.getCompressPath();
            } else {
                tmpPath = media.getPath();
            }
            FileUtil.checkFile(tmpPath);
        }
        addPicUploads(localMedias, templateCode);
    }

    /**
     * Code is the response code the rule comes back under; 7 leads to showAmountPicker. Nothing is
     * sent when the company has no id or the form has no template 100011.
     */
    private void requestCostCenter(int code) {
        ReimburseSession session = ReimburseSession.getInstance();
        costTypeCode = session.getListCode();
        Integer companyId = session.getCompany().getCompanyId();
        Template costCenter = FormValidator.findTemplate(templates, 100011);
        if (companyId != null && costCenter != null) {
            String billCode = costCenter.getFromBody().getValueData();
            model.fetchApportionRule(companyId.toString(),
                    costTypeCode,
                    billCode, code);
        }
    }

    /**
     * Clears the session's bill items and copies the session values into the fields sent with the
     * request; the answer arrives as code 1 in onEditDetailLoaded. Also rerun after the 4097
     * result.
     */
    private void requestEditDetail() {
        LoadingDialogHelper.show(this);
        ReimburseSession session = ReimburseSession.getInstance();
        session.getBillItems().clear();
        categoryId = session.getReimbId() + "";
        deptName = session.getProfitCenter2();
        costTypeCode = session.getListCode();
        accountCode = session.getCostCenter();
        categoryCode = session.getBankName();
        model.loadTemplate(costTypeCode,
                accountCode,
                deptName,
                categoryId,
                categoryCode, 1);
    }

    /**
     * Answer arrives as code 4 in onBillDetailLoaded; the loading dialog is dismissed in onSuccess
     * or onFailure.
     */
    private void requestOrderDetail(String orderNo) {
        LoadingDialogHelper.show(this);
        ReimburseSession session = ReimburseSession.getInstance();
        session.getBillItems().clear();
        categoryId = session.getReimbId() + "";
        model.loadOrderDetail(orderNo, 4);
    }

    /**
     * 保存费用 或 账单
     *
     * @param type 2保存 3再建一个
     */
    private void saveCostBill(int type) {
        // The type doubles as the response code: 2 is handled by onSaveResult, 3 by onSaveSuccess.
        LoadingDialogHelper.show(this);
        List formInfoItems = FormValidator.getFromBodies(templates);
        Double deductibleTaxTotal = ReimburseSession.getInstance().getAmount();
        String cateOr = ReimburseSession.getInstance().getSelectedCostType().getPrimaryKey();
        // Writes the current sharing id or data into the form according to shareMode before the
        // post.
        ShareHelper.applyShareTemplate(templates, apportionId, shareData, shareMode);
        // A null or zero session amount goes out as an empty string; 12.5 goes out as "12.5".
        model.saveCostDetails(formInfoItems, templateId + "", orderNo, amountText, deductibleTaxTotal == null || MoneyMath.isZero(deductibleTaxTotal) ? "" : deductibleTaxTotal.toString(), cateOr, type);
    }

    /**
     * Maps each upload to a FileBean of id string and file name; a null or empty list gives ""
     * rather than "[]".
     */
    private String buildFileJson(List<PicUpBean> list) {
        String fileJson = "";
        if (list != null && list.size() > 0) {
            List<FileBean> fileBeans = new ArrayList<>();
            PicUpBean item;
            for (int i = 0; i < list.size(); i++) {
                item = list.get(i);
                FileBean fileBean = new FileBean();
                fileBean.setId(item.getId() + "");
                fileBean.setFileName(item.getFileName());
                fileBeans.add(fileBean);
            }
            fileJson = JsonUtils.toJson3(fileBeans);
        }
        return fileJson;
    }

    /**
     * Flattens every group in the manager's map into one FileBean list, in the map's iteration
     * order; an empty or null map gives "".
     */
    private String buildAllFileJson() {
        String fileJson = "";
        Map<String, List<PicUpBean>> allPicUpList = picUploadManager.getPics();
        if (allPicUpList != null && allPicUpList.size() > 0) {
            List<FileBean> fileBeans = new ArrayList<>();

            if (allPicUpList.size() > 0) {
                for (Map.Entry<String, List<PicUpBean>> entry : allPicUpList.entrySet()) {
                    List<PicUpBean> fieldList = entry.getValue();
                    PicUpBean item;
                    for (int i = 0; i < fieldList.size(); i++) {
                        item = fieldList.get(i);
                        FileBean fileBean = new FileBean();
                        fileBean.setId(item.getId() + "");
                        fileBean.setFileName(item.getFileName());
                        fileBeans.add(fileBean);
                    }
                }
            }

            fileJson = JsonUtils.toJson3(fileBeans);
        }
        return fileJson;
    }

    /**
     * Reached through response code 7 after requestCostCenter. It reads the session amount and
     * remark text, and opens the loader only when template 100011 has a value; template 100016
     * must then exist, since its options limit is passed as the day count.
     */
    private void showAmountPicker() {
        if (templates == null)
            return;

        String traffic = ReimburseSession.getInstance().getRemarkText();
        double price = ReimburseSession.getInstance().getAmount();
        ApportionRegularLoader apportionRegularLoader = new ApportionRegularLoader();
        Template time = FormValidator.findTemplate(templates, 100011);
        String timeString = time.getFromBody().getValueData();
        if (timeString != null && timeString.length() > 0) {
            Template traffics = FormValidator.findTemplate(templates, 100016);
            int days = traffics.getOptionsLimit();
            apportionRegularLoader.submit(this, orderNo, traffic, price, timeString, days);
        }

    }

    /**
     * Each path becomes a LocalMedia whose path and compressed path are the same string, marked as
     * JPEG; a null list queues nothing.
     */
    private void addPicsFromPaths(
            ArrayList<String> list, String templateCode) {
        if (list != null) {
            List<LocalMedia> medias = new ArrayList<>();
            for (String s : list) {
                LocalMedia l = new LocalMedia();
                l.setCompressPath(s);
                l.setPath(s);
                l.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
                medias.add(l);
            }
            addPicUploads(medias, templateCode);
        }
    }

    private void confirmExit() {
        //检查内容是否有修改
        if (originalData != null && originalData.length() > 0) {
            String newData = JsonUtils.toJson3(templates);
            if (originalData.equals(newData)) {
                finish();
            } else {
                // Tag 0 comes back through onResult and finishes the screen once the user
                // confirms.
                showConfirmDialog(HintMessageCancelDialog.newInstance(), getString(R.string.rts_dialog_message_cost_bill_del), 0);
            }
        } else {
            finish();
        }
    }

    /**
     * Redraws only the picture row, template 100031, by its FromBody position; does nothing when
     * the form has no such template.
     */
    private void refreshPicItem() {
        Template pic = dataHelper.getTemplate(100031, hashCode() + "");
        if (pic != null) {
            adapter.notifyItemChanged(pic.getFromBody().getPosition());
        }
    }

    /**
     * Only a component 100033 result is handled: its value is parsed as an Advance and copied
     * field by field into a BankCard. The payee template 100005 then shows the card name and
     * stores the card JSON.
     */
    private void fillPayeeFromAdvance(FromBody fromBody) {
        if (fromBody.getComponentId() == 100033) {
            Advance advance = JsonUtils.fromJson3(fromBody.getValue() + "", Advance.class);
            if (advance != null) {
                Template payee = dataHelper.getTemplate(100005, hashCode() + "");
                if (payee != null) {
                    FromBody f = payee.getFromBody();
                    BankCard card = new BankCard();
                    card.setBankAccount(advance.getBankAccount() + "");
                    card.setBankAccountName(advance.getBankAccountName());
                    card.setBankLink(advance.getBankLink());
                    card.setBankName(advance.getBankName());
                    card.setCode(advance.getCode());
                    card.setId(advance.getBankId());
                    card.setIsDefault(advance.isDefault());
                    card.setPersonSupplier(advance.isPersonSupplier());
                    card.setName(advance.getName());
                    card.setSupplierName(advance.getSupplierName());
                    card.setSupplierNo(advance.getSupplierNo());
                    card.setType(advance.getType());
                    f.setValue(card.getName());
                    f.setValueData(JsonUtils.toJson3(card));
                    LogUtils2.logDebug("JsonUtils.toJson3(payeeFromBody)===" + JsonUtils.toJson3(card));
                    adapter.notifyItemChanged(f.getPosition());
                    ToastUtils2.show("收款信息已默认为预付款单中的收款人信息");
                }
            }
        }
    }

    /**
     * The sub amount is added to the running sum, while the final amount replaces the old one. For
     * example, 0 plus a sub of 30.5 gives 30.5, and a second result with 10 gives 40.5.
     */
    private void handleApportionResult(Intent data) {
        apportionId = data.getStringExtra("apportion_id");
        Double subValue = data.getDoubleExtra("wait_apportion_amout_sub", 0D);
        finalTotalAmount = data.getDoubleExtra("wait_apportion_amout_fianl", 0D);

        variateTotalAmount = MoneyMath.add2(variateTotalAmount, subValue);
        LogUtils2.logDebug("variateTotalAmount==" + variateTotalAmount);
        // Session remark text holds the sharing id and error text is cleared, so the session
        // carries only one sharing mode at a time; handleAmountResult does the reverse.
        shareMode = 1;
        ReimburseSession.getInstance().setRemarkText(apportionId);
        ReimburseSession.getInstance().setErrorText("");
    }

    private void handlePictureResult(Intent data) {
        String groupName = data.getStringExtra("groupName");
        // The picker's result carries no group name: its pictures go to the ungrouped list "-1".
        if (groupName == null) groupName = "-1";
        LogUtils2.logDebug("groupName==" + groupName);
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Every picked item is marked JPEG whatever its source type.
        if (selectList != null && selectList.size() > 0) {
            for (LocalMedia media : selectList) {
                media.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
            }
        }
        // Points picUploads at the group's list before the new pictures are appended to it.
        picUploads = picUploadManager.getOrCreateList(groupName);
        addCompressedPics(selectList, groupName);
        refreshPicItem();
    }

    private void handleCostCenter(FromBody fromBody) {
        // Only component 100008 is handled, and only when its template's otherprop JSON has
        // showCostCenter 1.
        if (fromBody.getComponentId() == 100008) {
            Template costCenterTemp = DataHelper.getInstance().getTemplate(100008, hashCode() + "");
            String otherProp = costCenterTemp.getOtherprop();
            if (!TextUtils.isEmpty(otherProp)) {
                OtherpropBean otherpropBean = (OtherpropBean) JsonUtils.fromJsonType(otherProp, new TypeToken<OtherpropBean>() {
                }.getType());
                if (otherpropBean.getShowCostCenter() == 1) {
                    List<MainEntity> newMainEntitys = JsonUtils.fromJsonList(fromBody.getValueData(), MainEntity.class);
                    if (newMainEntitys != null && newMainEntitys.size() > 0) {
                        FromBody oldFromBody = costCenterTemp.getFromBody();
                        // When the field already holds entities, the returned ones are appended to
                        // them: old [A] and new [B] become [A, B], written into the returned
                        // FromBody before updateFromBody stores it. With no old value the returned
                        // list is kept as it is.
                        if (!TextUtils.isEmpty(oldFromBody.getValueData())) {
                            List<MainEntity> mainEntitys = JsonUtils.fromJsonList(oldFromBody.getValueData(), MainEntity.class);
                            if (mainEntitys == null)
                                mainEntitys = new ArrayList<>();
                            mainEntitys.addAll(newMainEntitys);
                            String json = JsonUtils.toJson3(mainEntitys);
                            fromBody.setValueData(json);
                            fromBody.setValue(json);
                        }
                    }

                }
            }
        }
    }

    /**
     * The returned position indexes an entity inside the cost center list, not an adapter row.
     * That entity's cost center becomes name plus code in full-width parentheses, e.g. value
     * "Sales" and data "S01" give "Sales（S01）".
     */
    private void handleCostCenterUpdate(FromBody fromBody) {
        String name = fromBody.getValue();
        int position = fromBody.getPosition();
        int id = fromBody.getComponentId();
        Template costCenter = dataHelper.getTemplate(id, hashCode() + "");

        FromBody costCenterFromBody = costCenter.getFromBody();
        List<MainEntity> mainEntitys = JsonUtils.fromJsonList(costCenterFromBody.getValueData(), MainEntity.class);
        if (mainEntitys != null && mainEntitys.size() > 0) {
            MainEntity entity = mainEntitys.get(position);
            entity.setCostCenter(name + "（" +
                    fromBody.getValueData() + "）");
        }
        // The whole list is written back as JSON into both value and valueData, and the row is
        // redrawn by the template's own position.
        String json = JsonUtils.toJson3(mainEntitys);
        costCenterFromBody.setValue(json);
        costCenterFromBody.setValueData(json);
        costCenter.setFromBody(costCenterFromBody);
        adapter.notifyItemChanged(costCenter.getPosition());
    }

    private void handleEntityResult(FromBody fromBody) {
        // Only component 100010 is handled. The raw returned value is copied into template 100040
        // first, before the returned FromBody is reduced to the entity's code.
        if (fromBody.getComponentId() == 100010) {
            MainEntity value = JsonUtils.fromJson3(fromBody.getValue(), MainEntity.class);
            Template department = DataHelper.getInstance().getTemplate(100040, hashCode() + "");
            if(department!=null){
                FromBody FromBody = department.getFromBody();
                FromBody.setValue(fromBody.getValue());
                FromBody.setValueData(fromBody.getValue());
                department.setFromBody(FromBody);
                int index = FromBody.getPosition();
                adapter.notifyItemChanged(index);
            }
            // An unparsable value leaves both fields as empty strings.
            if (value != null) {
                fromBody.setValueData(value.getCode());
                fromBody.setValue(value.getCode());
            } else {
                fromBody.setValueData("");
                fromBody.setValue("");
            }
        }
    }

    /**
     * Both lists arrive as JSON strings and are stored unchanged in templates 100049 and 100050
     * when those exist and the string is not empty.
     */
    private void handleLaborResult(Intent data) {
        String bankCardJson = data.getStringExtra("bankCardListJson");
        String laborPersonJson = data.getStringExtra("laborPersonListJson");

        Template bankCard = dataHelper.getTemplate(100049, hashCode() + "");
        Template laborPerson = dataHelper.getTemplate(100050, hashCode() + "");
        //计算个税
        Template incomeTax = dataHelper.getTemplate(100026, this.hashCode() + "");
        if (incomeTax != null && !TextUtils.isEmpty(laborPersonJson)) {
            List<LaborPerson> laborPersons = JsonUtils.fromJsonList(laborPersonJson, LaborPerson.class);
            if (laborPersons != null && laborPersons.size() > 0) {
                // Taxes are summed as strings from zero, skipping null entries: "100.5" and "20"
                // give 120.5, stored as "120.5" in template 100026.
                double tempIncomeTax = 0D;

                for (int i = 0; i < laborPersons.size(); i++) {
                    LaborPerson person = laborPersons.get(i);
                    if (person == null)
                        continue;
                    String taxes = person.getTaxes();
                    tempIncomeTax = MoneyMath.addStr(tempIncomeTax + "", taxes);
                }
                FromBody fromBody = incomeTax.getFromBody();
                fromBody.setValue(tempIncomeTax + "");
                fromBody.setValueData(tempIncomeTax + "");
                adapter.notifyItemChanged(incomeTax.getPosition());
            }
        }
        //赋值 银行 和 薪资
        if (!TextUtils.isEmpty(bankCardJson)) {
            if (bankCard != null) {
                FromBody fromBody = bankCard.getFromBody();
                fromBody.setValue(bankCardJson);
                fromBody.setValueData(bankCardJson);
                adapter.notifyItemChanged(bankCard.getPosition());
            }
        }

        if (!TextUtils.isEmpty(laborPersonJson)) {
            if (laborPerson != null) {
                FromBody fromBody = laborPerson.getFromBody();
                fromBody.setValue(laborPersonJson);
                fromBody.setValueData(laborPersonJson);
                adapter.notifyItemChanged(laborPerson.getPosition());
            }
        }
    }

    /**
     * Manual sharing: the data goes into the session error text and the remark text is cleared,
     * the reverse of handleApportionResult.
     */
    private void handleAmountResult(Intent data) {
        shareData = data.getStringExtra("data");
        finalTotalAmount = data.getDoubleExtra("fianlTotalAmount", 0D);
        shareMode = 2;
        ReimburseSession.getInstance().setErrorText(shareData);
        ReimburseSession.getInstance().setRemarkText("");
        LogUtils2.logDebug("handleId-----------");
    }

    /**
     * Stores the returned string in template 100032 and redraws the whole list; onActivityResult
     * then runs ModifyData 900006 for this request code.
     */
    private void handleJumpData(Intent data) {
        String shareJumpData = data.getStringExtra("jump_data");
        Template reimburseAllDetail = FormValidator.findTemplate(templates, 100032);
        if (reimburseAllDetail != null) {
            FromBody f = reimburseAllDetail.getFromBody();
            f.setValue(shareJumpData);
            f.setValueData(shareJumpData);
            reimburseAllDetail.setFromBody(f);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles a code 3 save. The income tax from template 100026 is copied onto the bean before it
     * is added to the session, and result 4102 sets it apart from the RESULT_OK of a code 2 save.
     */
    private void onSaveSuccess(Object data) {
        if (data instanceof CostBilllSaveResultBean) {
            CostBillBean bean = ((CostBilllSaveResultBean) data).getData();
            Template divceTax = FormValidator.findTemplate(templates, 100026);
            if (divceTax != null) {
                FromBody fromBody = divceTax.getFromBody();
                bean.setIndividualIncomeTax(fromBody.getValueData());
            }
            ReimburseSession.getInstance().addCostBill(bean, orderNo, editMode);
            setResult(4102);
            finish();
        }
    }

    /**
     * Handles code 1. The detail's id becomes orderNo, so later uploads and the save refer to the
     * existing detail.
     */
    private void onEditDetailLoaded(Object data) {
        if (data instanceof EditCostDetailBean) {
            editMode = true;
            EditCostData editDetailData = ((EditCostDetailBean) data).getData();
            orderNo = editDetailData.getId();
            LogUtils2.logDebug("editCostId===0=" + orderNo);
            templates = editDetailData.getTemplateDate();
            List contents = editDetailData.getContent();
            templateId = editDetailData.getTemplateId();
            //填充数据
            dataHelper.initData(templates, contents, hashCode() + "");

            // These ModifyData passes run after initData, as they act on the data it just filled
            // under the same hash code key.
            dataHelper.ModifyData(hashCode() + "", 9000000);
            dataHelper.ModifyData(hashCode() + "", 9000002);
            dataHelper.ModifyData(hashCode() + "", 9100001);
            dataHelper.ModifyData(hashCode() + "", 9120024);
            dataHelper.ModifyData(hashCode() + "", 1200111);
            refreshDataCache();
            adapter.setList(templates);
            bindArguments(adapter);
            // The snapshot and the picture row refresh happen 150 ms later through message 1.
            handler.sendEmptyMessageDelayed(1, 150);
        }
    }

    /**
     * Handles code 5: drops the bill with this orderNo from the session before closing.
     */
    private void onDeleted() {
        ReimburseSession.getInstance().removeCostBill(orderNo);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Handles code 4, an existing order opened for editing, with editMode false.
     */
    private void onBillDetailLoaded(Object data) {
        if (data instanceof BillOrFeeDetailBean) {
            editMode = false;
            BillOrFeeDetailBean.DataBean editDetailData = ((BillOrFeeDetailBean) data).getData();
            templates = editDetailData.getTemplateDate();
            List contents = editDetailData.getFormData();
            templateId = editDetailData.getTemplateId();
            //填充数据
            dataHelper.initData(templates, contents, hashCode() + "");

            dataHelper.ModifyData(hashCode() + "", 9000000);
            dataHelper.ModifyData(hashCode() + "", 9000002);
            dataHelper.ModifyData(hashCode() + "", 9000003);
            dataHelper.ModifyData(hashCode() + "", 9120024);
            dataHelper.ModifyData(hashCode() + "", 1200111);

            ShareIdBean shareIdBean = ShareHelper.findShareIdBean(hashCode() + "");
            // autoShare 1 restores the automatic sharing id; any other value restores manual
            // sharing data.
            if (shareIdBean != null) {
                shareMode = shareIdBean.getAutoShare();
                if (shareMode == 1) {
                    apportionId = shareIdBean.getShareId();
                    ReimburseSession.getInstance().setRemarkText(apportionId);

                } else {
                    shareData = shareIdBean.getShareId();
                    ReimburseSession.getInstance().setErrorText(shareData);
                }
            }
            // Remark text is set again from apportionId whichever branch ran, so after the manual
            // branch it holds whatever apportionId held.
            ReimburseSession.getInstance().setRemarkText(apportionId);
            ReimburseSession.getInstance().setListPrimaryKey(editDetailData.getCostTypeId());
            this.shareTotalAmount = editDetailData.getShareTotalAmount();
            // The loaded share total becomes the session amount, which submitCostBill and
            // saveCostBill later read.
            ReimburseSession.getInstance().setAmount(shareTotalAmount);
            applyShareAmount();
            copyIncomeTax();
            adapter.setList(templates);
            bindArguments(adapter);
            handler.sendEmptyMessageDelayed(1, 150);
        }
    }

    /**
     * Handles a code 2 save. Both branches copy the income tax and add the bill to the session;
     * import mode also posts a refresh and opens the collect screen before closing.
     */
    private void onSaveResult(Object data) {
        if (data instanceof CostBilllSaveResultBean) {
            if (importMode == false) {
                CostBillBean bean = ((CostBilllSaveResultBean) data).getData();
                Template divceTax = FormValidator.findTemplate(templates, 100026);
                if (divceTax != null) {
                    FromBody fromBody = divceTax.getFromBody();
                    bean.setIndividualIncomeTax(fromBody.getValueData());
                }
                ReimburseSession.getInstance().addCostBill(bean, orderNo, editMode);
                setResult(RESULT_OK);
                finish();
            } else {
                MessageSender.postRefresh();
                CostBillBean bean = ((CostBilllSaveResultBean) data).getData();
                Template divceTax = FormValidator.findTemplate(templates, 100026);
                if (divceTax != null) {
                    FromBody fromBody = divceTax.getFromBody();
                    bean.setIndividualIncomeTax(fromBody.getValueData());
                }
                ReimburseSession.getInstance().addCostBill(bean, orderNo, editMode);
                setResult(RESULT_OK);
                ReimbursementNavigator.startCreateRtsCollect(this, true);
                finish();
            }
        }
    }

    private void initHandler() {
        // Only message 1 is handled: it takes the change-detection snapshot and redraws the
        // picture row.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    // snapshot of the loaded form, compared on exit to detect unsaved changes
                    originalData = JsonUtils.toJson3(templates);
                    refreshPicItem();
                }
                return false;
            }
        });
    }

    /**
     * Registered under "发票详情" in initView. The message object is the invoice list, which is passed
     * to the bill details screen under request code 4100; the operator code is not used.
     */
    private void onInvoiceResult(String operatorCode, Message msg) {
        List beans = (List) msg.obj;
        ReimbursementNavigator.startEditBillDetailsWithInvoices(this, orderNo, 4100, beans);
    }

    private void addPicUploads(
            List<LocalMedia> localMedias, String templateCode) {
        // Upload ids start at the list size plus 100: with 2 items, new pictures get 102 and 103.
        // Ids of 100 or more are how onSuccess and onFailure tell uploads apart from codes 1 to 7.
        int upId = picUploads.size() + 100;
        for (LocalMedia media : localMedias) {
            PicUpBean picUpBean = new PicUpBean();
            String path = "";
            if (media.getCompressPath() == null) {
                path = media.getPath();
            } else {
                path = media.getCompressPath();
            }
            picUpBean.setPath(path);
            picUpBean.setCompressPath(media.getCompressPath());
            picUpBean.setGroupName(templateCode);
            picUpBean.setUpId(upId);
            upId++;

            // The shown file name starts as the file's own name; onSuccess may replace it once the
            // upload answers.
            picUpBean.setFileName(new File(picUpBean.getPath()).getName());
            picUploads.add(picUpBean);

            String filePath = "";
            if (media.getCompressPath() == null) {
                filePath = media.getPath();
            } else {
                filePath = media.getCompressPath();
            }
            // File.length gives 0 for a missing file, so the size is sent as "0" then.
            model.uploadFile(filePath, picUpBean.getUpId(), orderNo, templateCode, new File(filePath).length() + "");
        }
    }

    /**
     * Passes the current order, sharing id and share total to the adapter after a load.
     */
    private void bindArguments(EditCostDetailsAdapter adapter) {
        Bundle bundle = new Bundle();
        bundle.putString("editCostId", orderNo);
        bundle.putString("shareId", apportionId);
        bundle.putDouble("shareTotalAmount", shareTotalAmount == null ? 0D : shareTotalAmount);
        adapter.setArguments(bundle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_edit_cost_details;
    }

    /**
     * Empty; setup happens in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Copies the value of template 120007 into template 100013 when both exist with a FromBody.
     */
    private void copyIncomeTax() {
        Template divceTax = dataHelper.getTemplate(100013, this.hashCode() + "");
        if (divceTax != null && divceTax.getFromBody() != null) {
            FromBody fromBody = divceTax.getFromBody();

            Template setIncomeTax = dataHelper.getTemplate(120007, this.hashCode() + "");
            if (setIncomeTax != null && setIncomeTax.getFromBody() != null) {
                FromBody individualIncomeTax = setIncomeTax.getFromBody();
                fromBody.setValueData(individualIncomeTax.getValueData());
                fromBody.setValue(individualIncomeTax.getValue());
            }
        }
    }

    private void trackEvent(String eventId, String title) {
        TrackEvent event = new TrackEvent();
        event.setEventId(eventId);
        event.setTitle(title);
        EventTracker.track(event);
    }

    /**
     * Only when the form has template 100016 do both amounts start from the loaded share total.
     */
    private void applyShareAmount() {
        Template template = dataHelper.getTemplate(100016, this.hashCode() + "");
        if (template != null) {
            variateTotalAmount = shareTotalAmount;
            finalTotalAmount = shareTotalAmount;
        }
    }

    @Override
    public void bindClickListeners() {

        findViewById(R.id.btAgain).setOnClickListener(this);
        findViewById(R.id.btSave).setOnClickListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Leftover loan items and ratio from an earlier screen are cleared before any form loads.
        ReimburseSession.getInstance().getLoanItems().clear();
        ReimburseSession.getInstance().setRatio(0D);

        picUploadManager = PicUpManagerProxy.getInstance();
        PicUpStore storeManager = new PicUpStore();
        picUploadManager.setDelegate(storeManager);

        dataHelper = DataHelper.getInstance();
        // The cache is bound again in onActivityResult, onRestart and refreshDataCache, so
        // DataHelper keeps pointing at this screen's cache.
        dataCache = new FromDataCache(this);
        dataHelper.initDataCache(dataCache);
        LogUtils2.logDebug("fromDataCache.hashCode()" + dataCache.hashCode());
        TitleBarHelper.setTitleWithBackListener(this, getString(R.string.rts_edit_cost_details), this);
        adapter = new EditCostDetailsAdapter(this);
        adapter.setNotifyDataCodeListener(this);
        ListViewManager.newInstance().bindViews(this, adapter);
        model = EditCostDetailsModel.create(this);
        model.setResultListener(this);
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        importMode = intent.getBooleanExtra("import", false);

        // Local value, separate from the field, used only for the adapter's "costType" argument.
        String costTypeCode = "";

        // A non-empty orderNo opens that order unless in import mode; otherwise a template for the
        // selected cost type is loaded.
        if (orderNo != null && orderNo.length() > 0 && !importMode) {
            costTypeCode = ReimburseSession.getInstance().getListCode();
            requestOrderDetail(orderNo);
        } else {
            //表单模版数据
            ListBean listBean = ReimburseSession.getInstance().getSelectedCostType();
            costTypeCode = listBean != null ? listBean.getCode() : "";
            requestEditDetail();
        }


        Bundle bundle = new Bundle();
        bundle.putString("costType", costTypeCode);
        adapter.setArguments(bundle);
        initHandler();
        // Invoice results published under this key are handled by onInvoiceResult.
        ObserverRegistry.getInstance().register("发票详情", this::onInvoiceResult);

        String title = ReimburseSession.getInstance().getBankName();
        Button btAgain = (Button) findViewById(R.id.btAgain);
        // The again button is hidden when the session bank name is exactly "CGBZ".
        if (!TextUtils.isEmpty(title) && title.equals("CGBZ")) {
            btAgain.setVisibility(View.GONE);
        } else {
            btAgain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Rebinding the cache first means every branch below works on this screen's data.
        dataHelper.initDataCache(dataCache);
        // Picture chains: 909 goes to the confirm screen (4096); 4096 returns 4098 to open the
        // camera or 4099 to go on; 188, 4098 and 4099 all lead to bill details under 4100.
        if (requestCode == 909 && resultCode == RESULT_OK) {
            ReimbursementNavigator.startAffirmPictureForResult(this, 4096, data);
        } else if (requestCode == 4096 && resultCode == 4098) {
            AttachmentPermissionHelper.openCamera(this);
        } else if (requestCode == 4096 && resultCode == 4099) {
            ReimbursementNavigator.startEditBillDetailsForResult(this, orderNo, "", 4100, data);
        } else if (requestCode == 188 && resultCode == RESULT_OK) {
            ReimbursementNavigator.startEditBillDetailsForResult(this, orderNo, "", 4100, data);
        } else if (requestCode == 4098 && resultCode == RESULT_OK) {
            ReimbursementNavigator.startEditBillDetailsForResult(this, orderNo, "", 4100, data);
        } else if (requestCode == 4097 && resultCode == RESULT_OK) {
            requestEditDetail();
        } else if (requestCode == 4100 && resultCode == RESULT_OK) {
            FormValidator.fillBillItemsValue(templates, adapter);
        } else if (requestCode == 4120 && resultCode == RESULT_OK) {
            if (data != null) {
                // An empty option list returns at once, skipping the log and the ModifyData step
                // below.
                if (handleOptionsResult(data)) {
                    return;
                }

            }
        } else if (requestCode == 4105 && resultCode == RESULT_OK) {//分摊
            handleApportionResult(data);
        } else if (requestCode == 4101 && resultCode == RESULT_OK) {
            // The order matters: the entity code, payee and cost center merge adjust the returned
            // FromBody before updateFromBody stores it in the form.
            FromBody f = (FromBody) data.getSerializableExtra("data");
            if (f != null) {
                LogUtils2.logDebug(f.toString());
                handleEntityResult(f);
                fillPayeeFromAdvance(f);
                handleCostCenter(f);
                FormValidator.updateFromBody(f, templates, adapter);
            }
        } else if (requestCode == 4113 && resultCode == RESULT_OK) {//分摊
            handleAmountResult(data);
        } else if (requestCode == 4114 && resultCode == RESULT_OK) {
            adapter.notifyDataSetChanged();
        } else if (requestCode == 910 || requestCode == 189) {
            if (data == null) {
                return;
            } else {
                handlePictureResult(data);
            }
        } else if (requestCode == 911) {
            if (data == null) {
                return;
            } else {
                String groupName = data.getStringExtra("groupName");
                LogUtils2.logDebug("groupName==" + groupName);
                ArrayList<String> list = data.getStringArrayListExtra("list");

                // Selects the group's list before the paths are queued, as addPicUploads appends
                // to picUploads.
                picUploads = picUploadManager.getOrCreateList(groupName);
                addPicsFromPaths(list, groupName);
                refreshPicItem();
            }

        } else if (requestCode == 4116 && resultCode == RESULT_OK) {
            if (data != null) {
                String fileName = data.getStringExtra("fileName");
                String groupName = data.getStringExtra("groupName");
                // A missing position means the first picture of the group is renamed.
                int pos = data.getIntExtra("position", 0);
                PicUpBean picUpBean = picUploadManager.getOrCreateList(groupName).get(pos);
                picUpBean.setFileName(fileName);
                refreshPicItem();
            }
        } else if (requestCode == 4117 && resultCode == RESULT_OK) {
            if (data != null) {
                handleJumpData(data);
            }
        } else if (requestCode == 100008 && resultCode == RESULT_OK) {//费用中心
            if (data != null) {
                FromBody f = (FromBody) data.getSerializableExtra("data");
                if (f != null) {
                    handleCostCenterUpdate(f);
                }

            }
        } else if (requestCode == 100050 && resultCode == RESULT_OK) {
            if (data != null) {
                handleLaborResult(data);
            }
        }


        LogUtils2.logDebug("int requestCode==" + requestCode + ",  resultCode==" + resultCode);
        // Runs for these request codes whatever their result code, except when a branch above
        // returned early.
        if (requestCode == 4100 || requestCode == 4114 || requestCode == 4117) {
            dataHelper.ModifyData(hashCode() + "", 900006);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Each path calls trackViewOnClick once, including the early return for a full bill list.
        if (v.getId() == R.id.btSave) {
            trackEvent("s_home_MobileReimbursement_ExpenseDetail_save", "首页_移动报销_费用详情_保存");
            // 2 saves and closes; 3 saves and returns 4102.
            submitCostBill(2);
        } else if (v.getId() == R.id.btAgain) {
            trackEvent("s_home_MobileReimbursement_ExpenseDetail_againAdd", "首页_移动报销_费用详情_再建一笔");

            // No save is tried once the session holds the maximum number of cost bills.
            if (ReimburseSession.getInstance().isCostBillsFull()) {
                ToastUtils2.show(String.format(getString(R.string.rts_fee_up_hint), ReimburseSession.getInstance().getMaxOptions()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            submitCostBill(3);
        } else if (v.getId() == R.id.back) {
            confirmExit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and resetting session amounts keep them from carrying over to the
        // next screen.
        LoadingDialogHelper.dismissAfter(0L);
        ReimburseSession.getInstance().resetAmounts();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so that unsaved changes go through confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNotifyData(Object data, int code) {
        switch (code) {
            case 9300001:
                refreshDataCache();
                break;
            case 300001:
                // The adapter sends the amount as a Double; 12.5 is stored as "12.5" and sent with
                // the save.
                amountText = ((Double) data).doubleValue() + "";
                // With no bill items left, any sharing based on the old amount is cleared.
                if (ReimburseSession.getInstance().getBillItems().size() == 0) {
                    resetApportion();
                }
                break;
            case 100001:
                break;
            case 200014:
                // Fetches the apportion rule; its code 7 answer opens the amount picker.
                requestCostCenter(7);
                break;
            case 50001:
                // Kept for onResult tag 6, which sends message 50001 to this handler.
                if (data instanceof Handler) {
                    callbackHandler = (Handler) data;
                }
                break;

            default:
                // Code 2 with a picture resends it under its existing upload id, so the answer
                // updates the same item.
                if (data instanceof PicUpBean && code == 2) {
                    PicUpBean pubBean = (PicUpBean) data;
                    LogUtils2.logDebug("path==" + pubBean.getPath());
                    LoadingDialogHelper.show(this);
                    model.uploadFile(pubBean.getPath(),
                            pubBean.getUpId(), orderNo,
                            pubBean.getGroupName(), new File(pubBean.getPath()).length() + "");
                }
                break;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen rebinds the cache and redraws every row.
        dataHelper.initDataCache(dataCache);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds the cache, runs ModifyData 900006 and redraws all rows; called after an edit detail
     * loads and on adapter code 9300001.
     */
    private void refreshDataCache() {
        dataHelper.initDataCache(dataCache);
        dataHelper.ModifyData(hashCode() + "", 900006);
        adapter.notifyDataSetChanged();
    }

    /**
     * True tells onActivityResult to return at once; that happens only when no options came back.
     */
    private boolean handleOptionsResult(Intent data) {

        List<ComponentOptions> options = (List<ComponentOptions>) data
                .getSerializableExtra("selectOptions");
        if (options == null || options.size() == 0) {
            return true;
        }

        int id = data.getIntExtra("id", 0);
        ComponentOptions o = options.get(0);
        // The row to redraw comes from the first option, not from the template.
        int postion = o.getPostiton();
        String result = "";
        String resultData = "";
        if (id > 0) {
            int max = data.getIntExtra("maxCount", 0);

            // A single-choice field stores the first option's label and value; otherwise the whole
            // option list goes as JSON into both fields. An id of 0 changes nothing.
            if (max == 1) {
                result = o.getLabel();
                resultData = o.getValue();
            } else {
                result = JsonUtils.toJson3(options);
                resultData = result;
            }
            Template template = dataHelper.getTemplate(id, hashCode() + "");
            if (template != null && template.getFromBody() != null) {
                FromBody fromBody = template.getFromBody();
                fromBody.setValue(result);
                fromBody.setValueData(resultData);
                adapter.notifyItemChanged(postion);
            }

        }
        return false;
    }

    @Override
    public void onResult(int tag, int pos, Bundle data) {
        // Tags come from dialogs shown through showConfirmDialog; tag 0 is the exit confirmation.
        switch (tag) {
            case 6:
                if (callbackHandler != null)
                    callbackHandler.sendEmptyMessage(50001);
                break;
            case 7:
                // Changing template 100011 clears all sharing before its component screen opens
                // under 4101.
                resetApportion();
                Template invoice = FormValidator.findTemplate(templates, 100011);
                if (invoice != null) {
                    ReimbursementNavigator.openComponent(this, invoice.getFromBody(), 4101);
                }
                break;
            case 0:
                finish();
                break;
            case 5:
                // Tag 5 saves and closes as the save button does.
                submitCostBill(2);
                break;

            default:
                break;
        }
    }

    /**
     * Called before validation. The picture template 100031 gets every group when the manager is
     * enabled, otherwise only the "-1" group. With no pictures at all an existing value stays, and
     * only an empty one becomes "[]".
     */
    public void fillPicTemplate() {
        Template invoice = FormValidator.findTemplate(templates, 100031);
        if (invoice != null) {
            FromBody fromBody = invoice.getFromBody();
            Map<String, List<PicUpBean>> allPicUpList = picUploadManager.getPics();
            if (allPicUpList != null && allPicUpList.size() > 0) {
                if (picUploadManager.isEnabled()) {
                    String json = buildAllFileJson();
                    fromBody.setValueData(json);
                    fromBody.setValue(json);
                } else {
                    List<PicUpBean> list = picUploadManager.getOrCreateList("-1");
                    String json = buildFileJson(list);
                    fromBody.setValueData(json);
                    fromBody.setValue(json);
                }
            } else {
                if (TextUtils.isEmpty(fromBody.getValueData())) {
                    fromBody.setValueData("[]");
                    fromBody.setValue("[]");
                }

            }
            invoice.setFromBody(fromBody);
        }
    }

    /**
     * The tag goes into the bundle and comes back in onResult, which picks the action by it.
     */
    public void showConfirmDialog(BaseDialogFragment dialog, String messge, int tag) {
        dialog.setResultListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("message", messge);
        bundle.putInt("tag", tag);
        dialog.showDialog(this, bundle, "");
    }

    @Override
    public void onFailure(int what, Object msg) {
        switch (what) {
            // A failure on code 5 closes the screen.
            case 5:
                finish();
                break;
            case 2:
                // Local variable holding the same list as the field.
                List<Template> templates = this.templates;
                if (templates != null && templates.size() > 0) {
                    Template government = FormValidator.findTemplate(templates, 100004);
                    // A code 2 failure clears template 100004's value and data.
                    if (government != null) {
                        FromBody fromBody = government.getFromBody();
                        fromBody.setValue("");
                        fromBody.setValueData("");
                    }
                }
                break;

            default:
                // Codes of 100 or more are upload ids, so the matching upload gets status 2, while
                // a successful upload gets status 1 in onSuccess. Only the list in picUploads
                // is searched, which is the group most recently picked from.
                if (what >= 100) {
                    for (PicUpBean bean : picUploads
                    ) {

                        if (bean.getUpId() == what) {
                            bean.setStatus(2);
                            break;
                        }

                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        // Runs for every failure code, so a failed request never leaves the loading dialog up.
        LoadingDialogHelper.dismissAfter(0L);
    }


    @Override
    public void onSuccess(Object data, int code) {
        // Dismissed before dispatch, since the handlers may finish the screen or start another.
        LoadingDialogHelper.dismissAfter(0L);
        switch (code) {
            case 1:
                onEditDetailLoaded(data);
                break;
            case 2:
                onSaveResult(data);
                break;
            case 3:
                onSaveSuccess(data);
                break;
            case 4:
                onBillDetailLoaded(data);
                break;
            case 5:
                onDeleted();
                break;
            case 6:
                // Code 6 opens the second fee type screen, whose 4097 result loads a new template.
                ReimbursementNavigator.startSecondFeeType(this, "action", 4097);
                break;
            case 7:
                showAmountPicker();
                break;

            default:
                if (data instanceof RTSPicBean) {
                    RTSPicBean tmpBean = (RTSPicBean) data;
                    RTSPicBean.DataBean picBean = tmpBean.getData();

                    // The response's group name locates the list; the item is matched by upload
                    // id, which equals the response code.
                    List<PicUpBean> fieldList = picUploadManager.getOrCreateList(picBean.getGroupName());
                    PicUpBean item;
                    for (int i = 0; i < fieldList.size(); i++) {
                        item = fieldList.get(i);
                        if (item.getUpId() == code) {

                            String name = FileNameGenerator.getInstance().getCachedValue(hashCode() + "", picBean.getGroupName());
                            String mainInvoice = FileNameGenerator.getInstance().getTempValue(hashCode() + "", picBean.getGroupName());
                            // With no cached or temp name for the group, the server's file name is
                            // used. Temp "0" takes the cached name, any other temp value sends a
                            // rename request without changing the local name, and a cached name
                            // alone is used as it is.
                            if (name == null && mainInvoice == null) {
                                item.setFileName(picBean.getFileName());
                            } else if (mainInvoice != null) {
                                if (mainInvoice.equals("0")) {
                                    item.setFileName(name);
                                } else {
                                    FileRenameMode fileRenameMode = new FileRenameMode(this);
                                    fileRenameMode.setCallback(new ResultListener() {
                                        @Override
                                        public void onSuccess(Object data, int code) {

                                        }

                                        @Override
                                        public void onFailure(int code, Object msg) {

                                        }
                                    });
                                    fileRenameMode.rename(new String[]{name}, item.getUpId());
                                }
                            } else {
                                item.setFileName(name);
                            }
                            // Status 1 marks a finished upload, against status 2 set in onFailure;
                            // the URL, id and group come from the response.
                            item.setStatus(1);
                            item.setUrl(picBean.getImageUrl());
                            item.setId(picBean.getId());
                            item.setGroupName(picBean.getGroupName());
                            break;
                        }
                    }

                    refreshPicItem();
                }

                break;
        }
    }


    @Override
    protected void initStatusBar() {
        // Status bar setup goes through StatusBarHelper.
        StatusBarHelper.init(this);
    }
}
