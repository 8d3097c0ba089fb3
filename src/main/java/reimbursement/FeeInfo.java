/*
 * Holds the reimbursement form being edited as one shared instance: the travellers in actTypes,
 * the payees derived from them and from self-service costs, trip distribution entries, filtered
 * payment items, the advance-car settlement sheet and the subsidy limit rules. Setters such as
 * setActTypes, setCostList, replaceCost and setTripReimList store new input and at once rebuild
 * dependent state: costs whose owner left are dropped, selectedActs is rebuilt from travellers
 * plus cost payees, and per-traveller distribution totals are refreshed. Fee amounts flow from
 * each traveller into payee totals through recalcPayeeAmounts and calcPayeeTotal, with sheet type
 * 8 counting only distribution and vacation. Advance amounts must be recomputed before those
 * totals because the totals subtract them. The build*Json methods serialise this state, and the
 * total* methods add up one fee column across all travellers.
 */
package reimbursement;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.daltaza.fkb.saas.android.bean.ActSubsidyResultBean;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.AutoFeeResultDtosBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.PayeeBankListBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.ReimBankListBean;
import com.daltaza.fkb.saas.android.bean.SettlementSheetBean;
import com.daltaza.fkb.saas.android.bean.SettlementSheetDay;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.util.LogUtils2;

import app.navigation.EventSender;

import app.ext.ActTypeListExtensionsKt;
import app.ext.BeanListExtensionsKt;
import app.ext.JsonObjectExtensionsKt;
import app.ext.ThrowableExtKt;

import app.metric.DoubleProvider;

import app.util2.JsonUtils;
import app.util2.NumberUtils;
import app.user.AmountManager;

import calculator.AutoAdvanceCalculator;
import calculator.ManualAdvanceCalculator;

import comparator.PaymentItemComparator;

import toast.ToastUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeeInfo {
    /**
     * Created lazily by getInstance; clearInstance and resetInstance drop it so the next access
     * starts from default field values.
     */
    private static FeeInfo instance;
    private ActType currentAct;//选中的出差人（单人出差）
    private List<PaymentItemBean> paymentItems;//增票结算行
    private List<CostListBean.DataBean.ResultBean> costList;//自助支出列表
    private List<ActType> actTypes = new ArrayList<>();//选中的出差人
    private List<ActType> selectedActs = new ArrayList<>();//选中的出差人，没有自助对应的人也算再里面
    private List<PayeeBean> payees;//收款人
    private List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> tripReimList;//报销单报销分摊
    private SettlementSheetBean settlementSheet;//报销单制定结算单
    /**
     * Auto fee results used by the advance-car calculator when the traveller is not on manual
     * fees; setCarSubsidy replaces it with a new bean built from a given result list.
     */
    private ActSubsidyResultBean subsidyResult;
    private final List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> subsidyRules = new ArrayList<>();//需要校验补助单
    //属性
    private int peopleCount;//人数
    private int dayCount;//天数
    private String reimType;//报销类型
    private int sheetType;//差旅性质
    private String reimCode;//报销单聚合ID(申请单复用)
    private String applyId;//申请Id
    private int reimSubType;//二级报销类型
    private String remark;//摘要
    private String reimOrgId;//所属公司ID
    private String applicantId;//申请人ID
    private String checkFlag;//是否选中同程差旅
    private String extraCode;//多余的userid
    private int splitMode;
    /**
     * Default trip window: resetAmounts, resetOutManualFlags and fillMissingCalendar copy these
     * into each traveller's real calendar times when they are set.
     */
    private Date startDate, endDate;
    /**
     * When true, setActTypes narrows actTypes to the first selectable traveller, and both payee
     * recalculation methods return without touching payee amounts.
     */
    private boolean autoSelectFirst = true;
    /**
     * Cleared by resetAmounts; setAmountFixed(false) resets all traveller amounts before storing
     * the flag.
     */
    private boolean amountFixed = false;
    /**
     * Set to true by checkOtherFeeFlag once any component has the "otherFee" alias; nothing in
     * this class sets it back to false.
     */
    private boolean hasOtherFee = false;
    private boolean hasCar;//是否含有专车
    /**
     * Turned on by recalcAllTypes when reimType is "4"; buildDeductionJson emits traveller
     * deductions only while it is true.
     */
    private boolean quickCalc;
    private boolean needRefresh;
    private boolean advanced = false;//是否申请提前申领
    private long timestamp;//时间戳
    private String autoSubmitFlag = "true";//保存后提交，默认true
    private String collectOldCode;//collect拍照给的结算单number
    private String billNo;//选中费用类型的名称，编辑金额页的标题

    /**
     * The first call, and the first call after clearInstance or inside resetInstance, builds a new
     * FeeInfo whose fields hold their declared defaults.
     */
    public static FeeInfo getInstance() {
        if (instance == null){
            instance = new FeeInfo();
        }
        return instance;
    }

    /**
     * Only the static reference is nulled; the object this is called on keeps its state, and the
     * next getInstance call builds a new one.
     */
    public void clearInstance(){
        if (instance != null)instance = null;
    }

    /**
     * Replaces the shared instance with a new one in a single call, so later getInstance calls see
     * default state.
     */
    public void resetInstance(){
        instance = null;
        instance = FeeInfo.getInstance();
    }

    //构造报销单输入级别，出差人
    public void setActTypes(List<ActType> actList){
        // Rebuilds the list by serialising it to JSON and parsing it back through the TypeToken;
        // the removals below act on that parsed list rather than on actList.
        this.actTypes = (List<ActType>) JsonUtils.fromJsonType(JsonUtils.toJson3(actList), new TypeToken<List<ActType>>(){}.getType());
        // Walks backwards so removing index i does not shift entries still to be visited;
        // travellers whose isCanSelect is false are dropped. Example: flags true, false, true
        // leave two travellers, index 1 being removed.
        if (this.actTypes != null)for (int i = actTypes.size() - 1 ; i >= 0 ; i--){
            if (actTypes.get(i).isCanSelect()){
                continue;
            }
            actTypes.remove(i);
        }
        //修改出差人，默认勾选上原所有出差人数据
        selectedActs.clear();
        // Every remaining traveller starts out selected as a payee.
        selectedActs.addAll(actTypes);
        //单人，默认就设计第一个人
        if (autoSelectFirst && !selectedActs.isEmpty())setSingleAct(selectedActs.get(0));
        // Runs after actTypes is final so that self-service costs owned by departed travellers are
        // removed before payees are derived from the cost list.
        removeUnmatchedCosts();//出差人存在情况下，删除原出差人没有的自助
        refreshSelectedTypes();
    }

    /**
     * Replaces the contents of actTypes in place with exactly one traveller; selectedActs is not
     * updated here.
     */
    public void setSingleAct(ActType actType){
        actTypes.clear();
        actTypes.add(actType);
    }

    /**
     * Applies the same selectable filter as setActTypes but does not collapse to a single
     * traveller; a null or empty list leaves all state unchanged. Unlike setActTypes it also
     * recomputes trip distribution for the new travellers.
     */
    public void loadActTypes(List<ActType> actList){
        if(actList == null || actList.isEmpty())return;
        this.actTypes = (List<ActType>) JsonUtils.fromJsonType(JsonUtils.toJson3(actList), new TypeToken<List<ActType>>(){}.getType());
        if (this.actTypes != null && !this.actTypes.isEmpty()){
            Iterator<ActType> iterator = this.actTypes.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isCanSelect()) {
                    iterator.remove();
                }
            }
        }
        removeUnmatchedCosts();
        refreshSelectedTypes();
        refreshTripDistribution();
    }

    public void setCurrentAct(ActType currentAct) {
        this.currentAct = currentAct;
    }

    /**
     * A null list is ignored so selectedActs stays non-null; the given list is kept by reference,
     * so a later refreshSelectedTypes clears and refills the caller's own list.
     */
    public void setSelectedActs(List<ActType> selectedActs) {
        if (selectedActs != null)this.selectedActs = selectedActs;
    }

    //更新全部出差人
    public void recalcAllTypes(){
        // Reimbursement type "4" switches quick calculation on, which buildDeductionJson depends
        // on; the flag is not switched off here for other types.
        if("4".equals(this.reimType)){
          this.setQuickCalc(true);
        }
        for(ActType actType : actTypes){
            actType.repaly(reimType, actType.getCalendarTempStartTime(), actType.getCalendarTempEndTime());
            // The manual flag is true when any of the six per-fee OutManual markers equals 1; e.g.
            // only cityTrafficOutManual at 1 and the others at 0 or -1 still gives true.
            actType.setManualFeeFlag(actType.getOtherOutManual() == 1 || actType.getOtherPublicOutManual() == 1 ||
                    actType.getFoodOutManual() == 1 || actType.getCityTrafficOutManual() == 1||
                    actType.getPublicOutManual() == 1 || actType.getEconomizeOutManual() == 1
            );
            updateAdvanceForType(actType);
        }
        recalcPayeeAmounts();
    }

    //备份出差人
    public void backupTempState() {
        // Copies the current real flag and window into the temp fields so an edit screen can work
        // on temps and recalcAllTypes can replay them; for reimType "4" the copy is skipped and
        // only reSet runs.
        for(ActType type : actTypes){
            if(!"4".equals(reimType)) {
                type.setTempManualFeeFlag(type.isManualFeeFlag());
                type.setCalendarTempStartTime(type.getCalendarRealStartTime());
                type.setCalendarTempEndTime(type.getCalendarRealEndTime());
            }
            type.reSet(reimType);
        }
    }

    //构建快速构建，收款人
    private void refreshSelectedTypes(){
        // Rebuilds payees from scratch: all travellers first, then a placeholder ActType holding
        // only name and user id for each cost payee id not yet present. Example: travellers 11 and
        // 12, costs with payee ids 12, 30 and empty give 11, 12 and a new entry for 30; the empty
        // id is skipped.
        selectedActs.clear();
        selectedActs.addAll(actTypes);
        // Without a cost list the payees are just the travellers.
        if(costList == null)return;
        for (CostListBean.DataBean.ResultBean bean : costList) {
            boolean selected = false;
            String code = bean.getPayeeId();
            for (ActType t : selectedActs) {
                if (!TextUtils.isEmpty(code) && t.getUserId() == Long.parseLong(code)) {
                    selected = true;
                }
            }
            // Because the placeholder is added to selectedActs inside the outer loop, a later cost
            // with the same payee id finds it and adds no duplicate.
            if (!selected && !TextUtils.isEmpty(code)) {
                ActType actType = new ActType();
                actType.setName(bean.getPayeeName());
                actType.setUserId(Long.parseLong(code));
                selectedActs.add(actType);
            }
        }
    }

    private void refreshTripDistribution() {
        // Nothing to distribute until a trip list is set.
        if (tripReimList == null) return;
        for (TripReimbursementBean.DataBean.ReimTravel4AppListBean tripDto : tripReimList) {
            for (ActType type : actTypes) {
                // For each trip entry matching a traveller by user id, its travels are summed:
                // distribution fees 100 and 50 with totals 300 and 200 give distributeFee 150 and
                // allAmount 500. Travellers with no matching entry keep their previous values.
                if (type.getUserId() == tripDto.getUserId()) {
                    double amount = 0f;
                    double allAmount = 0f;
                    for (TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean travel : tripDto.getReimTravelDtoList()) {
                        LogUtils2.logError("notifyAmount" + travel.getTotalAmount());
                        amount += BigDecimal.valueOf(travel.getDistributeFee()).doubleValue();
                        allAmount += BigDecimal.valueOf(travel.getTotalAmount()).doubleValue();
                    }
                    // Values are overwritten rather than added, so when two trip entries share a
                    // user id the later one wins.
                    type.setDistributeFee(amount);
                    type.setAllAmount(allAmount);
                }
            }
        }
    }

    //保持自助和申请收款人同步
    private void removeUnmatchedCosts() {
        // Drops self-service costs whose owner is no longer a traveller. count reaches
        // actTypes.size() only when no traveller matches; with travellers 11 and 12, owner 13
        // gives count 2 and is removed, owner 12 breaks at 1 and stays. Costs with owner id 0 are
        // always kept; with no travellers every other cost is removed.
        if (costList == null || costList.isEmpty())return;
        Iterator<CostListBean.DataBean.ResultBean> it = costList.iterator();
        while (it.hasNext()) {
            CostListBean.DataBean.ResultBean cost = it.next();
            int count = 0;
            for (int j = 0; j < actTypes.size(); j++) {//以前收款人不在现在收款人，所以移除
                if (cost.getOwnerUserId() == actTypes.get(j).getUserId()) break;
                count++;
            }
            if (count == actTypes.size() && cost.getOwnerUserId() != 0) it.remove();
        }
    }

    /**
     * An item with a null or empty user id applies to everyone; otherwise its comma-separated id
     * list must contain userId exactly, so "11,12" matches "12" while "11, 12" does not because of
     * the space.
     */
    private boolean matchesUser(PaymentItemBean item, String userId) {//授权行-收款人ID
        if (TextUtils.isEmpty(item.getUserId())) return true;
        String[] codes = item.getUserId().split(",");
        for (String code : codes) {
            if (userId.equals(code)) return true;
        }
        return false;
    }

    public List<PaymentItemBean> filterPaymentItems(List<PaymentItemBean> accumulatedItemList) {
        // Works on a copy of the input so the caller's list is unchanged; the result is also
        // stored in paymentItems, which totalHotelCheckInDays and getPaymentItems read.
        List<PaymentItemBean> result = new ArrayList<>(accumulatedItemList);
        Iterator<PaymentItemBean> it = result.iterator();
        while (it.hasNext()) {
            PaymentItemBean item = it.next();
            // Same counting scheme as removeUnmatchedCosts: count equals the traveller count only
            // when no traveller matches. Items with a null user id are kept, and with no
            // travellers every item with a non-null id is removed.
            int count = 0;
            for (int j = 0; j < actTypes.size(); j++) {
                ActType type = actTypes.get(j);
                if(matchesUser(item, String.valueOf(type.getUserId()))){
                    break;
                }
                count++;
            }
            if (count == actTypes.size() && item.getUserId() != null) it.remove();
        }
        // Duplicates by record id are collapsed before sorting with PaymentItemComparator.
        paymentItems = BeanListExtensionsKt.distinctByRecordId(result);
        try {
            Collections.sort(paymentItems, new PaymentItemComparator());
        }catch (UnsupportedOperationException e){
            ThrowableExtKt.printStackIfDebug(e);
        }
        return paymentItems;
    }

    //报销单-改出差人，需要重新计算分摊
    public void setTripReimList(List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> tripReimList) {
        // Replaces the trip list and at once refreshes distributeFee and allAmount on matching
        // travellers.
        this.tripReimList = tripReimList;
        refreshTripDistribution();
    }

    //删除出差人的某条行程后重新计算分摊
    public void removeTripTravel(int userId, String reimTravelId) {
        // Expects tripReimList to be set; for every trip entry of the user, every travel whose id
        // equals reimTravelId is removed, then distribution is refreshed and the change signal
        // sent.
        for (TripReimbursementBean.DataBean.ReimTravel4AppListBean tripDto : this.tripReimList) {
            if (tripDto.getUserId() == userId) {
                Iterator<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> iterator = tripDto.getReimTravelDtoList()
                        .iterator();
                while (iterator.hasNext()) {
                    if (reimTravelId.equals(iterator.next().getReimTravelId())) {
                        iterator.remove();
                    }
                }
            }
        }
        refreshTripDistribution();
        EventSender.sendSignal1048592();
    }

    //设置时间段
    public void setTempCalendar(ActType selectType, Date startDate, Date endDate) {
        // Only the temporary window and temporary amounts change; real times and amounts stay
        // until recalcAllTypes replays the temps.
        selectType.setCalendarTempStartTime(startDate.getTime());
        selectType.setCalendarTempEndTime(endDate.getTime());
        selectType.setFoodTempAmount(0f);
        selectType.setPublicTempAmount(0f);
        selectType.setEconomizeFeeTemp(0f);
        selectType.setCityTrafficFeeTemp(0);
        selectType.setOtherPublicFeeTemp(0f);
    }

    public void bindPayeeBanks(PayeeBankListBean bankListBean) {
        // Each matching bank entry by user id replaces the payee's bank list and marks the fetch
        // as successful. A bank is auto-selected only when none is selected and it is flagged "1"
        // as default; the first default wins because later ones see a non-null selection.
        for(PayeeBean payeeBean : payees){
            for(PayeeBankListBean.DataBean.ListBean listBean : bankListBean.getData().getList()){
                if(payeeBean.getUserId().equals(listBean.getUserId())){
                    List<ReimBankListBean> bankList = listBean.getBankList();
                    payeeBean.setNetSuccess(true);
                    payeeBean.setBankList(bankList);
                    for(ReimBankListBean bankBean : bankList){
                        if(payeeBean.getSelectBank() == null && "1".equals(bankBean.getIsDefault())){
                            payeeBean.setSelectBank(bankBean);
                        }
                    }
                }
            }
        }
    }

    //单个收款人的银行卡，默认选中最后一张
    public void updatePayeeBank(PayeeBankListBean.DataBean.ListBean listBean) {
        // Unlike bindPayeeBanks, the last bank in the list is selected, replacing any earlier
        // choice; a null or empty list is still stored but leaves the selection untouched.
        String userId = listBean.getUserId();
        if (payees == null) return;
        for (PayeeBean payeeBean : payees) {
            if (userId.equals(payeeBean.getUserId())) {
                List<ReimBankListBean> bankList = listBean.getBankList();
                payeeBean.setNetSuccess(true);
                payeeBean.setBankList(bankList);
                if (bankList != null && !bankList.isEmpty()) {
                    payeeBean.setSelectBank(bankList.get(bankList.size() - 1));
                }
            }
        }
    }

    //本地Json
    public String actTypesToJson(){
        // Writes each traveller's name, code and outsiders flag; a traveller whose put fails is
        // logged and left out of the array.
        JSONArray jsonArray = new JSONArray();
        JSONObject ob;
        for (ActType type : actTypes){
            ob = new JSONObject();
            try {
                ob.put("name", type.getUserName());
                ob.put("id", type.getCode());
                ob.put("outsiders",type.getOutsiders());
                jsonArray.put(ob);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        return jsonArray.toString();
    }

    public String buildDeductionJson() {
        JSONArray array = new JSONArray();
        // Without quick calculation the result is "[]".
        if (isQuickCalc()){
            for (ActType type : actTypes){
                JSONObject object = new JSONObject();
                JsonObjectExtensionsKt.putObject(object, "name", type.getUserName());
                JsonObjectExtensionsKt.putLong(object, "id", type.getCode());
                JsonObjectExtensionsKt.putDouble(object, "amount", type.getDeductionAmount());
                array.put(object);
            }
        }
        return array.toString();
    }

    public String buildPayeeJson(){
        JSONArray jsonArray = new JSONArray();
        JSONObject ob;
        // Iterates selectedActs, so cost-only payees added by refreshSelectedTypes are included,
        // each with calcPayeeTotal for its code rounded again to two places.
        for (ActType type : selectedActs){
            ob = new JSONObject();
            try {
                ob.put("name", type.getUserName());
                ob.put("id", type.getCode());
                ob.put("amount", NumberUtils.round2(calcPayeeTotal(type.getCode())));
                ob.put("outsiders",type.getOutsiders());
                jsonArray.put(ob);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        return jsonArray.toString();
    }

    public String buildFeeMovementJson(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean){
        // Produces one array per component alias, each holding one entry per traveller with name,
        // code, real calendar times and the amount for that alias.
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> bean2List = dtComponentListBean.getOtherpropJsonObject();
        JSONObject ob = new JSONObject();
        try {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean2 : bean2List){
                JSONArray jsonArray = new JSONArray();
                // Summarises the travellers' manual flags for this component: once 1 is seen it
                // stays 1, a -1 resets it to -1, otherwise it takes the latest flag. Flags 0,1,0
                // give 1; 1,-1 give -1; 0,0 give 0. Aliases outside the six cases leave it at -1
                // and add no amount.
                int amountMovement = -1;
                for (ActType type : actTypes){
                    JSONObject ob2 = new JSONObject();
                    ob2.put("name", type.getUserName());
                    ob2.put("id", type.getCode());
                    ob2.put("calendarRealStartTime", type.getCalendarRealStartTime());
                    ob2.put("calendarRealEndTime", type.getCalendarRealEndTime());
                    switch (bean2.getBizAlias()){
                        case "foodFee":
                            ob2.put("amount",type.getFoodAmount());
                            // A flag of -1 writes no amountMovementFlag key for this traveller.
                            if (type.getFoodOutManual() != -1){
                                ob2.put("amountMovementFlag", type.getFoodOutManual());
                                amountMovement = amountMovement != 1?type.getFoodOutManual():1;
                            } else {
                                amountMovement = -1;
                            }
                            break;
                        case "publicFee":
                            ob2.put("amount",type.getPublicAmount());
                            if (type.getPublicOutManual() != -1){
                                ob2.put("amountMovementFlag", type.getPublicOutManual());
                                amountMovement = amountMovement != 1?type.getPublicOutManual():1;
                            } else {
                                amountMovement = -1;
                            }
                            break;
                        case "otherFee":
                            ob2.put("amount",type.getOtherAmount());
                            if (type.getOtherOutManual() != -1){
                                ob2.put("amountMovementFlag", type.getOtherOutManual());
                                amountMovement = amountMovement != 1?type.getOtherOutManual():1;
                            } else {
                                amountMovement = -1;
                            }
                            break;
                        case "economizeFee":
                            ob2.put("amount",type.getEconomizeFee());
                            if (type.getEconomizeOutManual() != -1){
                                ob2.put("amountMovementFlag", type.getEconomizeOutManual());
                                amountMovement = amountMovement != 1?type.getEconomizeOutManual():1;
                            } else {
                                amountMovement = -1;
                            }
                            break;
                        case "cityTrafficFee":
                            ob2.put("amount",type.getCityTrafficFee());
                            if (type.getCityTrafficOutManual() != -1){
                                ob2.put("amountMovementFlag", type.getCityTrafficOutManual());
                                amountMovement = amountMovement != 1?type.getCityTrafficOutManual():1;
                            } else {
                                amountMovement = -1;
                            }
                            break;
                        case "otherPublicFee":
                            ob2.put("amount",type.getOtherPublicFee());
                            if (type.getOtherPublicOutManual() != -1){
                                ob2.put("amountMovementFlag", type.getOtherPublicOutManual());
                                amountMovement = amountMovement != 1?type.getOtherPublicOutManual():1;
                            } else {
                                amountMovement = -1;
                            }
                            break;
                    }
                    jsonArray.put(ob2);
                }
                ob.put(bean2.getBizAlias(), jsonArray);
                // The summary is written back onto the component bean, where the caller can read
                // it after the JSON is built.
                bean2.setAmountOutMovementFlag(amountMovement);
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return ob.toString();
    }

    public void syncEAgreeCarFlag(List<ActType> otherCarActList) {
        // Copies the car-agreement flag from the first server entry with the same user id;
        // travellers without a match keep their flag. Iterates the user-id-deduplicated view from
        // getActTypes.
        for (ActType currentAct : getActTypes()){
            for (ActType serverAct : otherCarActList) {
                if (currentAct.getUserId() == serverAct.getUserId()) {
                    currentAct.seteAgreeCarFlag(serverAct.geteAgreeCarFlag());
                    break;
                }
            }
        }
    }

    //出差人车算
    public ArrayList<Long> carAgreeUserIds() {
        // Collects, in traveller order, the user ids whose car-agreement flag is 1; empty when
        // there are none.
        ArrayList<Long> otherCarUserIds = new ArrayList<>();
        if (actTypes != null){
            for (ActType actType : actTypes){
                if(actType.geteAgreeCarFlag() == 1){
                    otherCarUserIds.add(actType.getUserId());
                }
            }
        }
        return otherCarUserIds;
    }

    //更新提前申请总金额
    public void updateAdvanceCarAmount() {
        // Recomputes the advance only for the traveller named by the settlement sheet; when no
        // calculator can be built (auto mode without a subsidy result) the old totals stay. Payee
        // totals are refreshed whenever a sheet exists.
        if(settlementSheet == null) return;
        for(ActType actType : actTypes){
            if(actType.getUserId() == settlementSheet.getAdvanCarObjUserId()){
                DoubleProvider advanceCalc = createAdvanceCalc(actType);
                if(advanceCalc != null){
                    double i = advanceCalc.getValue();
                    settlementSheet.setAdvanCarObjTotalAmount(i);
                    actType.setAdvanceSumAmount(i);
                }
            }
        }
        recalcPayeeAmounts();
    }

    public void updateAdvanceForType(ActType selectAct) {
        // Same target traveller as updateAdvanceCarAmount, but here a missing calculator writes 0
        // to both the sheet and the traveller instead of keeping old values.
        if(settlementSheet == null) return;
        if(selectAct.getUserId() == settlementSheet.getAdvanCarObjUserId()){
            DoubleProvider advanceCalc = null;
            List<SettlementSheetDay> settlementDays = settlementSheet.getAdvanCarOrderDtos();
            // Manual fees use the sheet's order days, its maximum and the traveller's public
            // amount; otherwise the auto fee results in subsidyResult are used when present.
            if(selectAct.isManualFeeFlag()){
                advanceCalc = new ManualAdvanceCalculator(settlementDays, settlementSheet.getAdvanCarObjMax(), selectAct.getPublicAmount());
            }else{
                if(subsidyResult != null){
                    List<AutoFeeResultDtosBean> autoList = subsidyResult.getAutoFeeResultDtos();
                    advanceCalc = new AutoAdvanceCalculator(settlementDays, autoList);
                }
            }
            double i = (advanceCalc != null)?advanceCalc.getValue():0;
            settlementSheet.setAdvanCarObjTotalAmount(i);
            selectAct.setAdvanceSumAmount(i);
        }
    }

    public String joinActCodes() {
        // Comma-joins traveller codes, e.g. codes 11 and 12 give "11,12"; empty when there are no
        // travellers.
        StringBuilder builder = new StringBuilder();
        if(actTypes != null && !actTypes.isEmpty()){
            for (int i = 0; i < actTypes.size(); i++){
                builder.append(actTypes.get(i).getCode());
                if(i != actTypes.size() - 1){
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    public String collectActCodes() {
        // Returns the List.toString form, e.g. "[11, 12]"; extraCode is appended only when not
        // already among the codes as text, so "12" adds nothing while "30" gives "[11, 12, 30]".
        // With no codes and no extraCode the result is "".
        List<String> code = new ArrayList<>();
        if(actTypes != null && !actTypes.isEmpty()){
            for (int i = 0; i < actTypes.size(); i++){
                code.add(String.valueOf(actTypes.get(i).getCode()));
            }
        }
        if(!TextUtils.isEmpty(extraCode) && !code.contains(extraCode)){
            code.add(extraCode);
        }
        return code.isEmpty()? "" : code.toString();
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public String joinRelationReimNos() {
        // Merges every traveller's related reimbursement numbers, removes duplicates keeping
        // first-seen order through LinkedHashSet, and comma-joins them: ["A","B"] and ["B","C"]
        // give "A,B,C".
        List<String> invoices = new ArrayList<>();
        for(ActType actType : actTypes){
            String[] numbers = actType.getRelationReimNos();
            if (numbers != null) {
                invoices.addAll(Arrays.asList(numbers));
            }
        }
        List<String> billNos = new ArrayList<>(new LinkedHashSet<>(invoices));
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < billNos.size(); i++){
            builder.append(billNos.get(i));
            if(i != billNos.size() - 1){
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public void replaceCost(CostListBean.DataBean.ResultBean costBean) {
        // Keeps the replaced cost at its old position: index stops at the matching entry, and if
        // no id matches it ends at the list size so the bean is appended. Payees are then rebuilt
        // because the payee id may have changed.
        int index = 0;
        Iterator<CostListBean.DataBean.ResultBean> iterator = costList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equals(costBean.getId())) {
                iterator.remove();
                break;
            }
            index++;
        }
        costList.add(index, costBean);
        refreshSelectedTypes();
    }

    public void setAmountFixed(boolean amountFixed) {
        // Turning fixing off zeroes amounts first; resetAmounts also clears the flag, which the
        // assignment below sets to false again.
        if (!amountFixed) {
            resetAmounts();
        }
        this.amountFixed = amountFixed;
    }

    public void removeUnselectedPayee(CostListBean.DataBean.ResultBean costBean) {
        // Removes a payee only if it came solely from this cost: a payee id belonging to a
        // non-outsider traveller returns early, and removal happens only when exactly one
        // selectedActs entry has that id. Example: id 30 in one placeholder entry is removed; two
        // entries with 30 stay; an empty payee id changes nothing.
        if (selectedActs == null) return;
        int matchCount = 0;
        for (ActType type : selectedActs) {
            if (!TextUtils.isEmpty(costBean.getPayeeId()) && type.getUserId() == Long.parseLong(costBean.getPayeeId())) {
                for (ActType actType : actTypes) {
                    if (!actType.isOutsiders()) {
                        if (actType.getUserId() == Long.parseLong(costBean.getPayeeId())) return;
                    }
                }
                matchCount++;
            }
        }
        if (matchCount == 1) {
            Iterator<ActType> iterator = selectedActs.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getUserId() == Long.parseLong(costBean.getPayeeId())) {
                    iterator.remove();
                }
            }
        }
    }

    public void resetAmounts() {
        // Puts every traveller back to manual entry over the default window: the five listed
        // amounts are zeroed, their OutManual markers set to 1, real times set to startDate and
        // endDate or 0 when unset, and the schedule link cleared.
        this.amountFixed = false;
        for (ActType item : actTypes) {
            item.setFoodAmount(0f);
            item.setFoodOutManual(1);
            item.setPublicAmount(0f);
            item.setPublicOutManual(1);
            item.setEconomizeFee(0f);
            item.setEconomizeOutManual(1);
            item.setCityTrafficFee(0);
            item.setCityTrafficOutManual(1);
            item.setOtherPublicFee(0f);
            item.setOtherPublicOutManual(1);
            item.setCalendarRealStartTime(startDate != null ? startDate.getTime() : 0);
            item.setCalendarRealEndTime(endDate != null ? endDate.getTime() : 0);
            item.setScheduleRelationId(null);
            item.setManualFeeFlag(true);
            // The advance is recomputed per traveller, now in manual mode, before payee totals are
            // taken, because those totals subtract it.
            updateAdvanceForType(item);
        }
        recalcPayeeAmounts();
        // Trip data is dropped only after payee totals are computed, so travellers' existing
        // distributeFee values still count in this pass.
        tripReimList = null;
    }

    //计算收款人总费用
    public void recalcPayeeAmounts() {
        // Payee totals are only maintained while autoSelectFirst is off.
        if (isAutoSelectFirst()) return;
        if(payees == null)return;
        double sum;
        for (PayeeBean payeeBean : payees) {
            sum = 0;
            // Only the first traveller whose code text equals the payee's user id contributes; the
            // break stops after that match.
            for (ActType selectActType : actTypes) {
                if (!String.valueOf(selectActType.getCode()).equals(payeeBean.getUserId())) continue;
                // Each value goes through its String form into BigDecimal so the columns add in
                // decimal; the running sum itself stays a double.
                BigDecimal otherAmount = new BigDecimal(String.valueOf(selectActType.getOtherAmount()));
                BigDecimal foodAmount = new BigDecimal(String.valueOf(selectActType.getFoodAmount()));
                BigDecimal xCityTrafficFee = new BigDecimal(String.valueOf(selectActType.getCityTrafficFee()));
                BigDecimal otherPublicFee = new BigDecimal(String.valueOf(selectActType.getOtherPublicFee()));
                BigDecimal publicAmount = new BigDecimal(String.valueOf(selectActType.getPublicAmount()));
                BigDecimal economizeFee = new BigDecimal(String.valueOf(selectActType.getEconomizeFee()));
                BigDecimal deductionAmount = new BigDecimal(String.valueOf(selectActType.getDeductionAmount()));
                BigDecimal distributeFee = new BigDecimal(String.valueOf(selectActType.getDistributeFee()));
                BigDecimal advanceSumAmount = new BigDecimal(String.valueOf(selectActType.getAdvanceSumAmount()));
                BigDecimal vacationExpenses = new BigDecimal(String.valueOf(selectActType.getVacationExpenses()));
                // Sheet type 8 counts only distribution and vacation; otherwise
                // other+food+public+economize+distribution−deduction−advance+vacation+city
                // traffic+other public. Example: 100, 50, 30, 10, 200, deduction 20, advance 40,
                // vacation 0, 15, 5 gives 350.
                if(sheetType == 8) {
                    sum +=  distributeFee.add(vacationExpenses).doubleValue();
                } else {
                    sum += otherAmount.add(foodAmount).add(publicAmount).add(economizeFee)
                            .add(distributeFee).subtract(deductionAmount).subtract(advanceSumAmount)
                            .add(vacationExpenses).add(xCityTrafficFee).add(otherPublicFee).doubleValue();//本地差补费+其他费用+市内交通费+其他公务费+节省费+分摊+假期
                }
                break;
            }
            if(costList == null || costList.isEmpty()) {
                payeeBean.setAmount(sum);
                continue;
            }
            // Self-service costs are matched by owner user id here, not by payee id as in
            // calcPayeeTotal; e.g. 350 plus an 80 cost owned by the payee gives 430.
            for (CostListBean.DataBean.ResultBean costBean : costList) {//自助花费
                if (String.valueOf(costBean.getOwnerUserId()).equals(payeeBean.getUserId())) {
                    sum += new BigDecimal(String.valueOf(costBean.getAmount())).doubleValue();
                    LogUtils2.logError("getPayeeAllMount-costList" + sum);
                }
            }
            payeeBean.setAmount(sum);
        }

        LogUtils2.logError("getPayeeAllMount" + JsonUtils.toJson3(payees));
    }

    public void recalcTripPayeeAmounts() {
        // Trip-based variant: the six daily fee amounts of the matched traveller are zeroed as a
        // side effect, and that traveller adds distribution plus vacation only when sheetType is
        // 8; for other sheet types the payee gets only owned self-service costs.
        if (isAutoSelectFirst()) return;
        if (payees == null) return;
        double sum;
        for (PayeeBean payeeBean : payees) {
            sum = 0;
           for (ActType selectActType : actTypes) {
                if (!String.valueOf(selectActType.getCode()).equals(payeeBean.getUserId())) continue;
                selectActType.setOtherAmount(0f);
                selectActType.setFoodAmount(0f);
                selectActType.setCityTrafficFee(0);
                selectActType.setPublicAmount(0f);
                selectActType.setOtherPublicFee(0f);
                selectActType.setEconomizeFee(0f);
                BigDecimal xDeductionAmount = new BigDecimal(String.valueOf(selectActType.getDeductionAmount()));
                LogUtils2.logError("getTripPayeeAllMount-deductionAmount" + xDeductionAmount);
                BigDecimal xDistributeFee = new BigDecimal(String.valueOf(selectActType.getDistributeFee()));
                LogUtils2.logError("getTripPayeeAllMount-distributeFee" + xDistributeFee);
                BigDecimal settlementSumAmount = new BigDecimal(String.valueOf(selectActType.getAdvanceSumAmount()));
                LogUtils2.logError("getTripPayeeAllMount-settlementSumAmount" + settlementSumAmount);
                BigDecimal vacationExpenses = new BigDecimal(String.valueOf(selectActType.getVacationExpenses()));
                LogUtils2.logError("getTripPayeeAllMount-vacationExpenses" + vacationExpenses);
                if(sheetType == 8){
                    sum += xDistributeFee.add(vacationExpenses).doubleValue();
                }
               LogUtils2.logError("getTripPayeeAllMount-add" + sum);
               break;
            }

            if(costList == null || costList.isEmpty()) {//出行计算自助花费
                payeeBean.setAmount(sum);
                continue;
            }
            for (CostListBean.DataBean.ResultBean xCostBean : costList) {
                if (String.valueOf(xCostBean.getOwnerUserId()).equals(payeeBean.getUserId())) {
                    sum += new BigDecimal(String.valueOf(xCostBean.getAmount())).doubleValue();
                    LogUtils2.logError("getTripPayeeAllMount-costList" + sum);
                }
            }
            payeeBean.setAmount(sum);
        }
        LogUtils2.logError("getTripPayeeAllMount" + JsonUtils.toJson3(payees));
    }

    public double calcPayeeTotal(Long targetCode) {
        // The first traveller with the target code gives the base through the same formula and
        // sheet-type-8 rule as recalcPayeeAmounts; costs are then added and the result rounded
        // with round2.
        double sum = 0;
        for (ActType actBean : actTypes) {
            if(targetCode.equals(actBean.getCode())){
                BigDecimal otherAmount = new BigDecimal(String.valueOf(actBean.getOtherAmount()));
                BigDecimal foodAmount = new BigDecimal(String.valueOf(actBean.getFoodAmount()));
                BigDecimal economizeFee = new BigDecimal(String.valueOf(actBean.getEconomizeFee()));
                BigDecimal publicAmount = new BigDecimal(String.valueOf(actBean.getPublicAmount()));
                BigDecimal deductionAmount = new BigDecimal(String.valueOf(actBean.getDeductionAmount()));
                BigDecimal distributeFee = new BigDecimal(String.valueOf(actBean.getDistributeFee()));
                BigDecimal advanceSumAmount = new BigDecimal(String.valueOf(actBean.getAdvanceSumAmount()));
                BigDecimal vacationExpenses = new BigDecimal(String.valueOf(actBean.getVacationExpenses()));
                BigDecimal xCityTrafficFee = new BigDecimal(String.valueOf(actBean.getCityTrafficFee()));
                BigDecimal otherPublicFee = new BigDecimal(String.valueOf(actBean.getOtherPublicFee()));
                if(sheetType == 8){
                    sum = distributeFee.add(vacationExpenses).doubleValue();
                }else{
                    sum = otherAmount.add(foodAmount).add(economizeFee).add(publicAmount).subtract(deductionAmount)
                            .add(distributeFee).subtract(advanceSumAmount).add(vacationExpenses)
                            .add(xCityTrafficFee).add(otherPublicFee).doubleValue();//本地差补费+其他费用+市内交通费+其他公务费+节省费+分摊+假期
                }
                break;
            }
        }
        // With no costs the base alone is returned, rounded.
        if (costList == null || costList.isEmpty()) return NumberUtils.round2(sum);
        for (CostListBean.DataBean.ResultBean costBean : costList) {
            int ownerUserId = costBean.getOwnerUserId();
            // A cost's payee id, when present, overrides its owner id, so a cost owned by 11 but
            // paid to 30 counts for 30. Example: code 30 with no traveller, an 80 cost paid to 30
            // and a 20 cost owned by 30 with no payee id give 100.
            if (!TextUtils.isEmpty(costBean.getPayeeId())) {
                ownerUserId = Integer.parseInt(costBean.getPayeeId());
            }
            if(ownerUserId == targetCode) {
                String strMoney = String.valueOf(costBean.getAmount());
                sum += new BigDecimal(strMoney).doubleValue();
            }
        }
        return NumberUtils.round2(sum);
    }

    public void setSettlementSheet(SettlementSheetBean settlementSheet) {
        this.settlementSheet = settlementSheet;
    }

    public void collectOldCode(String value){
        this.collectOldCode = value;
    }

    public SettlementSheetBean getSettlementSheet() {
        return this.settlementSheet;
    }

    public void setSubsidyResult(ActSubsidyResultBean subsidyResult) {
        this.subsidyResult = subsidyResult;
    }

    public ActSubsidyResultBean getSubsidyResult() {
        return subsidyResult;
    }

    public double getAdvanceCarTotal() {
        // -1 means either no settlement sheet or no traveller matching the sheet's advance-car
        // user; otherwise the sheet's stored total is returned.
        if (settlementSheet == null) return -1;
        for(ActType actType : actTypes){
            if (settlementSheet.getAdvanCarObjUserId() == actType.getUserId()) {
                return settlementSheet.getAdvanCarObjTotalAmount();
            }
        }
        return -1;
    }


    private DoubleProvider createAdvanceCalc(ActType selectAct){
        // Returns null in auto mode without subsidyResult; needs settlementSheet non-null, which
        // updateAdvanceCarAmount checks before calling.
        DoubleProvider advanceCalc = null;
        if(selectAct.isManualFeeFlag()){
            advanceCalc = new ManualAdvanceCalculator(settlementSheet.getAdvanCarOrderDtos(), settlementSheet.getAdvanCarObjMax(), selectAct.getPublicAmount());
        }else{
            if(subsidyResult != null){
                advanceCalc = new AutoAdvanceCalculator(settlementSheet.getAdvanCarOrderDtos(), subsidyResult.getAutoFeeResultDtos());
            }
        }
        return advanceCalc;
    }

    public void setCarSubsidy(List<AutoFeeResultDtosBean> autoFeeResultList, ActType currentAct) {
        // Only the sheet's advance-car traveller gets a new subsidy result; for others
        // subsidyResult stays as is. The advance is then recalculated in auto or manual mode
        // according to that traveller's flag.
        if (settlementSheet == null || autoFeeResultList == null)return;
        if (settlementSheet.getAdvanCarObjUserId() == currentAct.getUserId()) {
            subsidyResult = new ActSubsidyResultBean();
            subsidyResult.setReimUserId(currentAct.getUserId());
            subsidyResult.setAutoFeeResultDtos(autoFeeResultList);
            updateAdvanceForType(currentAct);
        }
    }

    public void copyWhetherLeader(List<ActType> oldActList, List<ActType> newActList) {
        // Carries the leader flag from the old list to the new one by user id, using the first old
        // match; nothing happens if either list is null or empty.
        if (oldActList == null || oldActList.isEmpty() || newActList == null || newActList.isEmpty()) return;
        for (ActType newAct : newActList){
            long currentUserId = newAct.getUserId();
            for (ActType beforeAct : oldActList){
                if (currentUserId == beforeAct.getUserId()){
                    newAct.setWhetherLeader(beforeAct.getWhetherLeader());
                    break;
                }
            }
        }
    }

    public void checkOtherFeeFlag(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> beanList) {
        for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean2 : beanList){
            if ("otherFee".equals(bean2.getBizAlias())){
                hasOtherFee = true;
                break;
            }
        }
    }

    public void setSubsidyRules(List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> rulesBeans) {
        if (rulesBeans != null) {
            subsidyRules.clear();
            subsidyRules.addAll(rulesBeans);
        }
    }

    public boolean checkSubsidyLimit(double money, String subsidyFeeCode, int dates, boolean showError) {
        // Returns true when the amount exceeds the limit, showing the rule's message if asked;
        // zero money, zero days, an empty code or no rules all return false.
        if(subsidyRules.isEmpty()) return false;
        if(money == 0) return false;
        if (TextUtils.isEmpty(subsidyFeeCode)) return false;
        if (dates == 0) return false;
        for (ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean rule : subsidyRules) {
            // Only the first rule whose code matches case-insensitively is checked. Example: rule
            // amount 120 and 3 days give a limit of 360.00; money 360.004 rounds to 360.00 and
            // passes, 360.01 exceeds it.
            BigDecimal input = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP);
            BigDecimal ruleAmt = BigDecimal.valueOf((rule.getAmount()) * dates).setScale(2, RoundingMode.HALF_UP);
            if (subsidyFeeCode.toLowerCase(Locale.CHINA).equals(rule.getSubsidyFeeCode().toLowerCase(Locale.CHINA))) {
                if (input.compareTo(ruleAmt) > 0) {
                    if (showError)ToastUtils2.show(rule.getErrMsg());
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public void setHasCar(boolean hasCar) {
        this.hasCar = hasCar;
    }

    public boolean isHasCar() {
        return hasCar;
    }

    public boolean isHasOtherFee() {
        return hasOtherFee;
    }

    public void removePayee(int position){
        // Removes by index from payees, which must already exist through setPayees or getPayees.
        payees.remove(position);
    }

    public void resetOutManualFlags() {
        // Marks all six fee columns as manual and, when both default dates are set, resets each
        // traveller's real window to them; amounts are untouched.
        for (ActType act : actTypes) {
            act.setOtherOutManual(1);
            act.setFoodOutManual(1);
            act.setPublicOutManual(1);
            act.setEconomizeOutManual(1);
            act.setCityTrafficOutManual(1);
            act.setOtherPublicOutManual(1);
            if (startDate != null && endDate != null) {
                act.setCalendarRealStartTime(startDate.getTime());
                act.setCalendarRealEndTime(endDate.getTime());
            }
        }
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPayees(List<PayeeBean> payees) {
        this.payees = payees;
    }

    public boolean hasLeaderAct() {
        // True if any traveller in the user-id-deduplicated view has leader flag 1.
        for(ActType act : getActTypes()){
            if(act.getWhetherLeader() == 1)return true;
        }
        return false;
    }

    public boolean validateTripInput(Date start, Date end,
                                     boolean checkOrderNo, String orderNo, String orderNoErr,
                                     boolean checkOrderReim, String orderReim, String orderReimErr,
                                     boolean checkOrderReimCode, String orderReimCode, String orderReimCodeErr) {
        // Returns true on the first failed check after showing its message, so true means the
        // input is rejected; checks run dates, order number, order reimbursement, then
        // reimbursement code.
        if (start == null || end == null) {
           ToastUtils2.show("请选择实际出差往返日期");
            return true;
        }
        if (checkOrderNo && TextUtils.isEmpty(orderNo)) {
            ToastUtils2.show(orderNoErr);
            return true;
        }
        if (checkOrderReim && TextUtils.isEmpty(orderReim)) {
            ToastUtils2.show(orderReimErr);
            return true;
        }
        if (checkOrderReimCode && TextUtils.isEmpty(orderReimCode)) {
            ToastUtils2.show(orderReimCodeErr);
            return true;
        }
        return false;
    }

    //总人数
    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public boolean isQuickCalc() {
        return quickCalc;
    }

    public void setQuickCalc(boolean quickCalc) {
        this.quickCalc = quickCalc;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }
    //日期
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    //填充没有明确出差时间段的人员
    public void fillMissingCalendar() {
        // Only travellers missing either real time get the default window, and only when both
        // defaults exist; complete windows stay.
        for (ActType actType : actTypes){
            if(actType.getCalendarRealStartTime() == 0 || actType.getCalendarRealEndTime() == 0){
                if(startDate != null && endDate != null){
                    actType.setCalendarRealStartTime(startDate.getTime());
                    actType.setCalendarRealEndTime(endDate.getTime());
                }
            }
        }
    }

   //累计本地差补费
    public double totalFoodAmount() {
        // Each food amount passes through its String form into BigDecimal, is added as a double,
        // and the total is rounded once with round2; the other total methods below follow this
        // pattern for their own column.
        double sum = 0.0;
        for (ActType actBean : actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getFoodAmount()));
            sum += decimal.doubleValue();
        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //累计公务费
    public double totalPublicAmount() {
        double sum = 0.0;
        for (ActType actBean : actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getPublicAmount()));
            sum += decimal.doubleValue();
        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //累计其他费用
    public double totalOtherAmount() {
        double sum = 0.0;
        for (ActType actBean : actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getOtherAmount()));
            sum += decimal.doubleValue();
        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //累计节省费
    public double totalEconomizeFee() {
        double sum = 0.0;
        for (ActType actBean : actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getEconomizeFee()));
            sum += decimal.doubleValue();
        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //累计假期费
    public double totalVacationExpenses() {
        double sum = 0.0;
        for (ActType actBean : actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getVacationExpenses()));
            sum += decimal.doubleValue();

        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //累计市内交通费
    public double totalCityTrafficFee() {
        double sum = 0.0;
        for (ActType actBean : actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getCityTrafficFee()));
            sum += decimal.doubleValue();
        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //累计其他公务费
    public double totalOtherPublicFee() {
        double sum = 0.0;
        for (ActType actBean:actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getOtherPublicFee()));
            sum += decimal.doubleValue();
        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //累计扣减费用
    public double totalDeductionAmount() {
        // Summed like the other columns; recalcPayeeAmounts and calcPayeeTotal subtract this value
        // from each payee's total.
        double sum = 0.0;
        for (ActType actBean : actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getDeductionAmount()));
            sum += decimal.doubleValue();
        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //累计已垫金额
    public double totalAdvanceSum(){
        double sum = 0.0;
        for (ActType actBean : actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getAdvanceSumAmount()));
            sum += decimal.doubleValue();
        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //累计行程总金额
    public double totalAllAmount() {
        double sum = 0.0;
        for (ActType actBean : actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getAllAmount()));
            sum += decimal.doubleValue();
        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //累计分摊
    public double totalDistributeFee() {
        double sum = 0.0;
        for (ActType actBean : actTypes) {
            BigDecimal decimal = new BigDecimal(String.valueOf(actBean.getDistributeFee()));
            sum += decimal.doubleValue();
        }
        sum = NumberUtils.round2(sum);
        return sum;
    }

    //酒店入住天数
    public String totalHotelCheckInDays() {
        double sum = 0.0;
        // Adds check-in days from the filtered payment items and from self-service costs; either
        // list may be unset.
        if(paymentItems != null) {
            for(PaymentItemBean itemBean : paymentItems){
                sum += itemBean.getHotelCheckInDay();
            }
        }
        if(costList != null) {
            for (CostListBean.DataBean.ResultBean costBean : costList) {
                sum += costBean.getHotelCheckInDay();
            }
        }
        // The double total is turned into text and ".0" removed, so 3.0 becomes "3" while 2.5
        // stays "2.5".
        String strSum = String.valueOf(sum);
        return strSum.replace(".0", "");
    }

    //六项费用合计是否为0
    public boolean isAllZeroAmounts() {
        // Only the six daily fee columns count; distribution, vacation, deduction and advance are
        // outside this check.
        return NumberUtils.sumSix(totalPublicAmount(), totalEconomizeFee(), totalFoodAmount(),
                        totalOtherAmount(), totalCityTrafficFee(), totalOtherPublicFee()) == 0.0;
    }

    //所有人 金额大于等于0
    public boolean allActsNonNegative() {
        // Uses calcPayeeTotal per traveller code, so costs paid to that code also count; any
        // negative total, e.g. a deduction larger than the fees, gives false.
        for (ActType selectedAct : actTypes) {
            if(calcPayeeTotal(selectedAct.getCode()) < 0) return false;
        }
        return true;
    }

    //出差人名称，多人时显示为“某某等N人”
    public String actTypeDisplayName() {
        // One traveller gives that name, three give the first name followed by 等3人; empty when
        // there are none.
        if (actTypes == null || actTypes.isEmpty()) return "";
        String firstName = actTypes.get(0).getUserName();
        if (actTypes.size() == 1) {
            return firstName;
        }
        return String.format("%1$s等%2$s人", firstName , actTypes.size());
    }

    public void setCheckFlag(String str) {
        checkFlag = str;
    }

    public boolean isCheckFlag() {//同程打开开关
        // Only the exact string "true" counts as on.
        return !TextUtils.isEmpty(checkFlag) && "true".equals(this.checkFlag);
    }

    public String getRemark() {
        return remark;
    }

    public List<ActType> getActTypes() {
        // Callers get the list produced by distinctByUserId, while the methods of this class
        // iterate the field itself.
        return ActTypeListExtensionsKt.distinctByUserId(actTypes);
    }

    public void setSheetType(int sheetType) {
        this.sheetType = sheetType;
    }

    public int getSheetType() {
        return sheetType;
    }

    public void setSplitMode(int splitMode) {
        this.splitMode = splitMode;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setReimOrgId(String reimOrgId) {
        this.reimOrgId = reimOrgId;
    }

    public String getReimCode() {
        return reimCode;
    }

    public void setReimCode(String reimCode) {
        this.reimCode = reimCode;
    }

    public String getApplicantId() {
        return applicantId;
    }

    public String getReimOrgId() {
        return reimOrgId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public String getReimType() {
        return reimType;
    }

    public void setReimType(String reimType) {
        this.reimType = reimType;
    }

    public List<PaymentItemBean> getPaymentItems() {
        return paymentItems;
    }

    public List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> getTripReimList() {
        // When unset, a new empty list is returned on each call and not stored.
        return tripReimList == null?new ArrayList<>():tripReimList;
    }

    public List<PayeeBean> getPayees() {
        // Created on first access and stored, so callers can add payees before setPayees is ever
        // called.
        if(payees == null) payees = new ArrayList<>();
        return payees;
    }

    public ActType getCurrentAct() {
        return currentAct;
    }

    public List<ActType> getSelectedActs() {
        return selectedActs;
    }

    public void setCostList(List<CostListBean.DataBean.ResultBean> costList) {
        // Keeps the list by reference, pushes the sum of all cost amounts to AmountManager as the
        // self amount (skipped for null), then rebuilds payees from travellers and cost payees.
        this.costList = costList;
        if (this.costList != null) {
            double amount = 0f;
            for (CostListBean.DataBean.ResultBean bean : costList) {
                BigDecimal decimal = new BigDecimal(String.valueOf(bean.getAmount()));
                amount += decimal.doubleValue();
            }
            AmountManager amountManager = AmountManager.getInstance();
            amountManager.setSelfAmount(amount);
        }
        refreshSelectedTypes();
    }

    public List<CostListBean.DataBean.ResultBean> getCostList() {
        return costList;
    }

    public boolean isAutoSelectFirst() {
        return autoSelectFirst;
    }

    public void setAutoSelectFirst(boolean autoSelectFirst) {
        this.autoSelectFirst = autoSelectFirst;
    }

    public boolean isAdvanced() {
        return advanced;
    }

    public void setAdvanced(boolean advanced) {
        this.advanced = advanced;
    }

    public int getReimSubType() {
        return reimSubType;
    }

    public boolean isAmountFixed() {
        return amountFixed;
    }

    public void setReimSubType(int reimSubType) {
        this.reimSubType = reimSubType;
    }

    public String getAutoSubmitFlag() {
        return autoSubmitFlag;
    }

    public void setAutoSubmitFlag(String autoSubmitFlag) {
        this.autoSubmitFlag = autoSubmitFlag;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getCollectOldCode() {
        return collectOldCode;
    }

}
