/*
 * Renders a chat between the user and an assistant in a RecyclerView, using a send layout for user
 * messages and a receive layout for assistant replies. Assistant replies are bound by checking
 * response codes to pick the text and which action rows show. Reserve replies then get either a
 * booking summary from bindReserveView or an order-linking step from bindRelatedInfo. Click
 * handlers and bindRelatedInfo turn a message's slots into a RelatedInfoBean via buildRelatedInfo
 * and resolveTravelType, pass it to the listener held by SubscribeManager, and then finish the
 * hosting activity. The context must therefore be an Activity, and bindRelatedInfo needs
 * currentHolder set by onBindViewHolder just before it runs.
 */
package app.travel.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.util.DateUtils;
import listener.RelatedInfoListener;
import listener.SlotListener;
import subscribe.SubscribeManager;
import app.util3.TextUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevia.tts.R;
import com.evtevia.tts.bean.ChatBean;
import com.evtevia.tts.bean.PostResultBean;
import com.evtevia.tts.bean.RelatedInfoBean;
import com.evtevia.tts.bean.RelatedInfoDataBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Acts as the click listener for the work-travel row and as the order-click callback that
 * TravelInfoAdapter calls when a card in the carousel is tapped.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, TravelInfoAdapter.OrderClickListener {

    private final Context context;
    /**
     * The adapter keeps its own list; the constructor and setMessages copy entries in, so changes
     * to the caller's list show only after setMessages.
     */
    private final List<ChatBean> messages = new ArrayList<>();
    private final LayoutInflater inflater;
    private String userName = "";
    /**
     * Holds the assistant holder most recently bound; bindRelatedInfo writes into it rather than
     * taking a holder argument.
     */
    AiViewHolder currentHolder;
    private final Gson gson = new Gson();

    private final ChatActionListener listener;

    private String travelType = "";
    private String departureCity = "";
    private String destinationCity = "";

    private String departureDate = "";
    private String leaveDate = "";
    private String checkInDate = "";
    private String relatedOrderCode = "";

    private final String[] dateSlotCodes = {"cfsj", "ldsj", "rzsj"};

    /**
     * Filled only by setSlotList, which replaces its whole contents.
     */
    private final List<PostResultBean.DataBean.SlotListBean> slotList = new ArrayList<>();


    public ChatAdapter(Context context, List<ChatBean> messages, ChatActionListener listener) {
        this.context = context;
        this.messages.addAll(messages);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        ChatBean message = messages.get(position);
        return message.isSend() ? MessageType.TYPE_USER_MSG.ordinal() :  MessageType.TYPE_AI_MSG.ordinal();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onOrderClick(String orderNo, ChatBean bean) {
        listener.onActionPerformed();
        RelatedInfoBean relatedInfoBean = buildRelatedInfo(bean);
        relatedInfoBean.setOrderNum(orderNo);
        int travelType = resolveTravelType(relatedInfoBean, bean);
        RelatedInfoDataBean relatedInfoDataBean = new RelatedInfoDataBean(relatedInfoBean, travelType);
        RelatedInfoListener subscribeListener = SubscribeManager.getInstance().getRelatedInfoListener();
        if (subscribeListener == null) {
            return;
        }
        subscribeListener.onRelatedInfo(relatedInfoDataBean);
        ((Activity) context).finish();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MessageType.TYPE_AI_MSG.ordinal()) {
            View view = inflater.inflate(R.layout.adapter_item_receive, parent, false);
            return new AiViewHolder(view);
        }
        View view = inflater.inflate(R.layout.adapter_item_send, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatBean message = messages.get(position);
        if (getItemViewType(position) == MessageType.TYPE_AI_MSG.ordinal()) {
            // Set before any further work so that bindRelatedInfo, called below, writes into this
            // holder.
            currentHolder = (AiViewHolder) holder;
            currentHolder.parentLayout.setVisibility(View.GONE);

            currentHolder.bottomOtherLayout.setVisibility(View.GONE);
            currentHolder.searchLayout.setVisibility(View.GONE);
            currentHolder.workLayout.setVisibility(View.GONE);
            currentHolder.parentLayout.setVisibility(View.VISIBLE);
            // isDistinguish chooses which label the submit row shows.
            currentHolder.submitText.setText(message.isDistinguish() ? "查看申请单" : "直接填写");
            currentHolder.messageText.setText(message.getContent());
            currentHolder.messageText.setVisibility(View.VISIBLE);
            currentHolder.relatedInfoLayout.setVisibility(View.GONE);
            // An unclear reply hides the submit row; the cxfs value or the UNCLEAR instance code
            // then chooses a fixed prompt or the server's response text.
            if (TextUtils.equals(message.getContent(), context.getString(R.string.unclear_chat))) {
                // 无法识别，隐藏操作按钮
                currentHolder.parentLayout.setVisibility(View.GONE);
                if (TextUtils.equals(message.getCxfs(), "cxfs")) {
                    currentHolder.messageText.setText("请问您要因公出行还是因私出行？");
                } else if (TextUtils.equals(message.getInstanceCode(), "UNCLEAR")) {
                    currentHolder.messageText.setText(message.getResponseMessage());
                }
            } else if (TextUtils.equals(message.getSceneCode(),"chat")&&TextUtils.equals(message.getContent(),"感谢使用语音小助手")){
                currentHolder.parentLayout.setVisibility(View.GONE);
                currentHolder.messageText.setText("我没有听清，试着说“我明天要从北京去上海出差”或者“我要预订明天北京前往上海的机票”");
            }

            // These instance-code checks run after the branch above, so their response text
            // replaces whatever it set.
            if (TextUtils.equals(message.getInstanceCode(), "NOMACTH")) {
                currentHolder.parentLayout.setVisibility(View.GONE);
                currentHolder.messageText.setText(message.getResponseMessage());
            }
            if (TextUtils.equals(message.getInstanceCode(), "NOHEAR") || TextUtils.equals(message.getInstanceCode(), "OVERLIMIT")) {
                currentHolder.parentLayout.setVisibility(View.GONE);
                currentHolder.messageText.setText(message.getResponseMessage());
            }
            if (TextUtils.equals(message.getInstanceCode(), "UNCLEAR")) {
                if (TextUtils.equals(message.getCxfs(), "glsqd")) {
                    currentHolder.parentLayout.setVisibility(View.GONE);
                    currentHolder.messageText.setText("请选择需要关联的申请单");
                }
            }
            // Listeners are set again on every bind so that a recycled holder captures the message
            // now at this position.
            currentHolder.parentLayout.setOnClickListener(v -> onSendSlotsClick(message, v));
            currentHolder.bottomOtherLayout.setOnClickListener(v -> onPrivateTravelClick(message, v));
            currentHolder.workLayout.setOnClickListener(this);
            currentHolder.searchLayout.setOnClickListener(v -> onConfirmClick(message, v));

            // A reserve reply starts with the work, submit and private rows all hidden;
            // bindReserveView may show the work and private rows again, and bindRelatedInfo may
            // show the search row.
            if (message.isReserve()) {
                currentHolder.workLayout.setVisibility(View.GONE);
                currentHolder.parentLayout.setVisibility(View.GONE);
                currentHolder.bottomOtherLayout.setVisibility(View.GONE);
                if (TextUtils.equals(message.getCxfs(), "cxfs")) {
                    bindReserveView(message, currentHolder);
                } else if (TextUtils.equals(message.getCxfs(), "glsqd")) {
                    // Can send the request and finish the activity during binding, when the slots
                    // already select an order or no list has to be shown.
                    bindRelatedInfo(message, position);
                }
            }
        } else {
            UserViewHolder userHolder = (UserViewHolder) holder;
            userHolder.sendText.setText(Html.fromHtml(message.getContent()));
            userHolder.userNameText.setText(userName);
        }
    }

    /**
     * Forces cxfs to the private label before resolveTravelType, so the booking type is computed
     * as private travel whatever the slot said, with no order attached.
     */
    private void onPrivateTravelClick(ChatBean message, View v) {
        RelatedInfoBean relatedInfoBean = buildRelatedInfo(message);
        relatedInfoBean.setOrderNum("");
        listener.onActionPerformed();
        relatedInfoBean.setCxfs("因私");
        int travelType = resolveTravelType(relatedInfoBean, message);
        RelatedInfoDataBean relatedInfoDataBean = new RelatedInfoDataBean(relatedInfoBean, travelType);
        RelatedInfoListener subscribeListener = SubscribeManager.getInstance().getRelatedInfoListener();
        if (subscribeListener == null) {
            return;
        }
        subscribeListener.onRelatedInfo(relatedInfoDataBean);
        ((Activity) context).finish();
    }

    /**
     * Linear scan that returns true at the first equal entry; an empty list gives false.
     */
    public static boolean containsValue(List<String> list, String targetValue) {
        for (String value : list) {
            if (value.equals(targetValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets status "1" after resolveTravelType, so it replaces the "2" that resolveTravelType sets
     * for some booking types.
     */
    private void onConfirmClick(ChatBean message, View v) {
        if (listener != null) {
            RelatedInfoBean relatedInfoBean = buildRelatedInfo(message);
            int travelType = resolveTravelType(relatedInfoBean, message);
            listener.onActionPerformed();
            relatedInfoBean.setStatus("1");
            relatedInfoBean.setOrderNum("");
            RelatedInfoDataBean relatedInfoDataBean = new RelatedInfoDataBean(relatedInfoBean, travelType);
            RelatedInfoListener subscribeListener = SubscribeManager.getInstance().getRelatedInfoListener();
            if (subscribeListener == null) {
                return;
            }
            subscribeListener.onRelatedInfo(relatedInfoDataBean);
            ((Activity) context).finish();
        }
    }

    /**
     * Subclassing TypeToken keeps the generic element type at runtime so Gson can write the list
     * with its full type.
     */
    private class SlotListTypeToken extends TypeToken<List<PostResultBean.DataBean.SlotListBean>> {
        // 内部类，用于指定泛型类型
    }

    /**
     * Serializes every slot of the message, fixed or not, into JSON and passes it to the slot
     * subscriber. It finishes the activity taken from the clicked view's context.
     */
    private void onSendSlotsClick(ChatBean message, View v) {
        Type listType = new SlotListTypeToken().getType();
        String slotListJson = gson.toJson(message.getmList(), listType);

        SlotListener subscribeListener = SubscribeManager.getInstance().getSlotListener();
        if (subscribeListener == null) {
            return;
        }
        subscribeListener.onSlots(slotListJson);
        ((Activity) v.getContext()).finish();
    }

    /**
     * Decides, from the fixed cxfs and glsqd slots and the enabled-function list, whether to show
     * a message, show a carousel of travel applications, or send a request and close. Only the
     * last message in the list calls onActionPerformed, so binding older items does not repeat it.
     */
    private void bindRelatedInfo(ChatBean message, int position) {
        if (currentHolder == null) {
            return;
        }
        boolean isLastMessage=false;
        if (position == messages.size() - 1) {
            isLastMessage = true;
        }
        RelatedInfoBean relatedInfoBean = buildRelatedInfo(message);
        int travelType = resolveTravelType(relatedInfoBean, message);
        if (TextUtils.equals(relatedInfoBean.getCxfs(), "因私出行")||TextUtils.equals(relatedInfoBean.getCxfs(), "因私")){
            // An enabled-function list that holds only "1" makes private travel unavailable.
            if (message.getOpenFuntion()!=null&&message.getOpenFuntion().size()==1&&containsValue(message.getOpenFuntion(),"1")){
                currentHolder.messageText.setText("该项因私业务尚未开放，敬请期待");
                if (listener!=null&&isLastMessage){
                    listener.onActionPerformed();
                }
                return;
            }else {
                currentHolder.messageText.setVisibility(View.GONE);
                if (listener!=null&&isLastMessage){
                    listener.onActionPerformed();
                }
            }

        }
        // An enabled-function list that holds only "2" makes business travel unavailable.
        if ((TextUtils.equals(relatedInfoBean.getCxfs(), "因公出行")||TextUtils.equals(relatedInfoBean.getCxfs(), "因公"))&&message.getOpenFuntion()!=null
        &&message.getOpenFuntion().size()==1&&containsValue(message.getOpenFuntion(),"2")){
            currentHolder.messageText.setText("公司尚未开通此业务，无法进行语音预订");
            if (listener!=null&&isLastMessage){
                listener.onActionPerformed();
            }
            return;
        }
        // A null glsqd means buildRelatedInfo found no fixed glsqd slot, so no application has
        // been named yet.
        if (relatedInfoBean.getGlsqd() == null) {
            if (TextUtils.equals(relatedInfoBean.getCxfs(), "因公出行")||TextUtils.equals(relatedInfoBean.getCxfs(), "因公")) {
                if (message.getTravelApplyListBean() == null) {
                    currentHolder.messageText.setText("您目前没有匹配的申请单，请选择仅查询，或重新语音输入");
                    currentHolder.searchLayout.setVisibility(View.VISIBLE);
                    if (listener!=null&&isLastMessage){
                        listener.onActionPerformed();
                    }
                    return;
                } else if (relatedInfoBean.getGlsdqVal() == null) {
                    currentHolder.searchLayout.setVisibility(View.VISIBLE);
                    currentHolder.messageText.setText("已为您查询到下列申请单，说出卡片编号或点击它来关联申请单");
                    TravelInfoAdapter travelInfoAdapter;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    currentHolder.relatedInfoLayout.setVisibility(View.VISIBLE);
                    currentHolder.recyclerView.setLayoutManager(linearLayoutManager);
                    travelInfoAdapter = new TravelInfoAdapter(message, context, this);
                    currentHolder.recyclerView.setAdapter(travelInfoAdapter);
                    currentHolder.indicator.attachToRecyclerView(currentHolder.recyclerView, currentHolder.snapHelper);
                    travelInfoAdapter.registerAdapterDataObserver(currentHolder.indicator.getAdapterDataObserver());
                    return;
                }
            } else if (TextUtils.equals(relatedInfoBean.getCxfs(), "因私出行")||TextUtils.equals(relatedInfoBean.getCxfs(), "因私")) {
                currentHolder.messageText.setVisibility(View.GONE);
                if (listener!=null&&isLastMessage){
                    listener.onActionPerformed();
                }
            }
        }

        // The order number starts empty; a choice below fills it.
        relatedInfoBean.setOrderNum("");
        if (!TextUtils.equals(relatedInfoBean.getGlsqd(), "")) {
            // A query-only choice sends status "1" with no order.
            if (TextUtils.equals(relatedInfoBean.getGlsqd(), "仅查询")) {
                relatedInfoBean.setStatus("1");
                relatedInfoBean.setOrderNum("");
            }
        }
        // The value selects an application by 1-based position, or from the end if negative. With
        // three applications, "2" picks index 1 and "-1" picks index 3-1=2, the last. A value of
        // 0, a value beyond the list size, or a missing list shows a prompt instead; a non-numeric
        // value makes parseInt throw NumberFormatException.
        if (relatedInfoBean.getGlsdqVal() != null && !TextUtils.equals(relatedInfoBean.getGlsdqVal(), "")) {

            // 正数从前往后取，负数从后往前取
            int index = Integer.parseInt(relatedInfoBean.getGlsdqVal());
            if (message.getTravelApplyListBean() == null || Math.abs(index) > message.getTravelApplyListBean().size() || index == 0) {
                currentHolder.messageText.setText("请点击您想要关联的申请单");
                return;
            }
            if (index > 0) {
                relatedInfoBean.setOrderNum(message.getTravelApplyListBean().get(index - 1).getOrderNo());
            } else {
                relatedInfoBean.setOrderNum(message.getTravelApplyListBean().get(index + message.getTravelApplyListBean().size()).getOrderNo());
            }
        }

        // Reached with either a chosen order, a query-only choice, or private travel; the context
        // is cast to BaseActivity here.
        RelatedInfoDataBean relatedInfoDataBean = new RelatedInfoDataBean(relatedInfoBean, travelType);
        RelatedInfoListener subscribeListener = SubscribeManager.getInstance().getRelatedInfoListener();
        if (subscribeListener == null) {
            return;
        } else {
            subscribeListener.onRelatedInfo(relatedInfoDataBean);
            ((BaseActivity) context).finish();
        }

    }

    private void bindReserveView(ChatBean message, AiViewHolder holder) {
        // These fields belong to the adapter and are only assigned here. Each bind clears them and
        // then fills only the slots its message carries.
        travelType = "";
        departureCity = "";
        destinationCity = "";
        departureDate = "";
        leaveDate = "";
        checkInDate = "";
        relatedOrderCode = "";
        // Slot codes not listed are ignored, and a code that repeats keeps its last text. The slot
        // list must not be null, and a null code would throw NullPointerException in the string
        // switch.
        for (int index = 0; message.getmList().size() > index; index++) {
            PostResultBean.DataBean.SlotListBean statusBean = message.getmList().get(index);
            String slotCode = statusBean.getCode();
            switch (slotCode) {
                // The travel type is keyed on slots whose code is itself a travel label, and the
                // slot's text becomes the value.
                case "因公出行":
                case "因私出行":
                    travelType = statusBean.getText();
                    break;
                case "cfd":
                    departureCity = statusBean.getText();
                    break;
                case "mdd":
                    destinationCity = statusBean.getText();
                    break;
                case "cfsj":
                    // Dates are stored as timestamp strings so that isDateValid and
                    // formatTimestamp can read them.
                    departureDate = TextUtil.toTimestamp(statusBean.getText());
                    break;
                case "ldsj":
                    leaveDate = TextUtil.toTimestamp(statusBean.getText());
                    break;
                case "rzsj":
                    checkInDate = TextUtil.toTimestamp(statusBean.getText());
                    break;
                case "glsqd":
                    relatedOrderCode = statusBean.getText();
                    break;
            }
        }
        // The year is shown only when any of the three dates falls after the end of the current
        // year; otherwise month and day are enough.
        String dateFormat = " MM月dd日";
        boolean checkDate = isDateValid(checkInDate) || isDateValid(departureDate) || isDateValid(leaveDate);
        if (checkDate) {
            dateFormat = "yyyy年MM月dd日";
        }
        String checkInText = TextUtil.formatTimestamp(checkInDate, dateFormat);
        String departureText = TextUtil.formatTimestamp(departureDate, dateFormat);
        String leaveText = TextUtil.formatTimestamp(leaveDate, dateFormat);

        String content = "";
        // Hotel replies show the check-in to leave range and the destination and never show the
        // private row. Other scenes show departure date, origin and destination, with the scene
        // name appended.
        if (TextUtils.equals(message.getSceneCode(),"hotelBook")){
            holder.bottomOtherLayout.setVisibility(View.GONE);
            content = "好的，为您查询"+ "<font color=\"#16C9C5\">" + checkInText + "</font>"
                    + "-" + "<font color=\"#16C9C5\">" + leaveText + "</font>" +
                    "<font color=\"#16C9C5\">" + destinationCity +"</font>" +
                    "的"+sceneName(message.getSceneCode());
        }else {
            content = "好的，为您查询" + "<font color=\"#16C9C5\">" + departureText + "</font>" +
                    "<font color=\"#16C9C5\">" + departureCity + "</font>" + "到" +
                    "<font color=\"#16C9C5\">" + destinationCity + "</font>" +"的"+
                    sceneName(message.getSceneCode());
        }
        // Html.fromHtml turns the font tags into colored spans.
        holder.messageText.setText(Html.fromHtml(content));
        // An empty enabled-function list replaces the summary and leaves all action rows hidden; a
        // null list keeps the summary and shows no row.
        if(message.getOpenFuntion()!=null&&message.getOpenFuntion().size()==0) {
            holder.messageText.setText("公司尚未开通此业务，无法进行语音预订。");
            return;
        }
        holder.workLayout.setVisibility(View.GONE);

        holder.bottomOtherLayout.setVisibility(View.GONE);
        // "1" enables the work row and "2" the private row, and both may show at once.
        if (message.getOpenFuntion() != null && containsValue(message.getOpenFuntion(),"1")) {
            holder.workLayout.setVisibility(View.VISIBLE);

        }
        if (message.getOpenFuntion() != null && containsValue(message.getOpenFuntion(),"2")) {

            holder.bottomOtherLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty input counts as 0, the epoch, which gives false. Input that is not numeric
     * makes parseLong throw NumberFormatException.
     */
    private boolean isDateValid(String createTime) {
        createTime = createTime == null || TextUtils.equals(createTime, "") ? "0" : createTime;
        long time = Long.parseLong(createTime);

        long currentTime = System.currentTimeMillis();

        Date date = new Date(currentTime);
        // Takes the current year from DateUtils.yearFormat.
        int year = Integer.parseInt(DateUtils.yearFormat.format(date));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // clear() resets the month and day to the first of January, so the calendar holds the
        // first of January of the current year at 23:59:59.999 in GMT+8.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // roll changes only the day of the year and never the year, so going back one day from the
        // first of January lands on the thirty-first of December of the same year. The result is
        // therefore true only for times in a later year.
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        long difference = time - calendar.getTimeInMillis();
        return difference > 0;
    }

    private String sceneName(String sceneCode) {
        String sceneName = "";
        // Unknown scene codes give an empty string; a null code would throw NullPointerException
        // in the switch.
        switch (sceneCode) {
            case "flightBook":
                sceneName = "飞机票。";
                break;
            case "trainBook":
                sceneName = "火车票。";
                break;
            case "hotelBook":
                sceneName = "酒店。";
                break;
        }
        return sceneName;
    }

    // 根据出行方式和场景得到预订类型，没有出行方式时为 0
    private int resolveTravelType(RelatedInfoBean relatedInfoBean, ChatBean item) {
        String cxfs = relatedInfoBean.getCxfs();
        if (cxfs != null && !TextUtils.equals(cxfs, "") && cxfs.length() != 0 && item.getSceneCode() != null) {
            int bookTypeCode = TextUtil.getBookTypeCode(cxfs, item.getSceneCode());
            // Side effect: these five booking types set status "2" on the bean. Callers that need
            // another status must set it after this call.
            if (202 == bookTypeCode || 203 == bookTypeCode || 101 == bookTypeCode || 102 == bookTypeCode || 103 == bookTypeCode) {
                relatedInfoBean.setStatus("2");
            }
            return bookTypeCode;
        }
        return 0;
    }

    /**
     * Copies only slots whose fixed flag is "true"; other slots are skipped, unknown codes are
     * ignored, and a repeated code keeps its last value. Fields with no matching slot stay unset,
     * and bindRelatedInfo relies on a null glsqd for that case.
     */
    private RelatedInfoBean buildRelatedInfo(ChatBean message) {
        RelatedInfoBean relatedInfoBean = new RelatedInfoBean();
        for (int index = 0; message.getmList().size() > index; index++) {
            PostResultBean.DataBean.SlotListBean statusBean = message.getmList().get(index);
            if (!TextUtils.equals(statusBean.getFixed(), "true")) {
                continue;
            }
            String slotCode = statusBean.getCode();
            switch (slotCode) {
                case "cclb":
                    relatedInfoBean.setCclb(statusBean.getText());
                    break;
                case "cxfs":
                    relatedInfoBean.setCxfs(statusBean.getText());
                    break;
                case "cfd":
                    relatedInfoBean.setCfd(statusBean.getText());
                    relatedInfoBean.setCfdCode(statusBean.getVal());
                    break;
                case "cfsj":
                    relatedInfoBean.setCfsj(statusBean.getText());
                    break;
                case "ccsy":
                    relatedInfoBean.setCcsy(statusBean.getText());
                    break;
                case "mdd":
                    relatedInfoBean.setMdd(statusBean.getText());
                    relatedInfoBean.setMmdCode(statusBean.getVal());
                    break;
                case "ldsj":
                    relatedInfoBean.setLdsj(statusBean.getText());
                    break;
                case "rzsj":
                    relatedInfoBean.setRzsj(statusBean.getText());
                    break;
                case "glsqd":
                    relatedInfoBean.setGlsqd(statusBean.getText());
                    relatedInfoBean.setGlsdqVal(statusBean.getVal());
                    break;
            }
        }
        return relatedInfoBean;
    }


    /**
     * Replaces the stored slots without refreshing the list.
     */
    public void setSlotList(List<PostResultBean.DataBean.SlotListBean> slotList) {
        this.slotList.clear();
        this.slotList.addAll(slotList);
    }


    /**
     * Ordinals serve as view types, so reordering the constants changes the numbers used for both
     * creating and binding.
     */
    public enum MessageType {
        TYPE_AI_MSG, TYPE_USER_MSG,
    }

    /**
     * Copies the new messages and redraws every item, which runs the binding logic, and possibly
     * the auto-send in bindRelatedInfo, again.
     */
    public void setMessages(List<ChatBean> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh; the new name shows on the next bind of a user message.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        private final TextView sendText;
        private final TextView userNameText;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            sendText = itemView.findViewById(R.id.tv_send_msg);
            userNameText = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * The snap helper is attached once per holder, so the carousel moves one card at a time.
     * bindRelatedInfo ties the indicator to this same helper.
     */
    static class AiViewHolder extends RecyclerView.ViewHolder {

        private final TextView submitText;
        private final LinearLayout parentLayout;
        private final LinearLayout bottomOtherLayout;
        private final LinearLayout searchLayout;
        private final RecyclerView recyclerView;
        private final LinearLayout workLayout;
        private final CircleIndicator2 indicator;
        private final LinearLayout relatedInfoLayout;
        private final PagerSnapHelper snapHelper;
        private final TextView messageText;

        public AiViewHolder(@NonNull View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tv_receive_msg);
            submitText = itemView.findViewById(R.id.tv_submit);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            bottomOtherLayout = itemView.findViewById(R.id.ll_bottom_other);
            searchLayout = itemView.findViewById(R.id.ll_search);

            recyclerView = itemView.findViewById(R.id.rv);
            workLayout = itemView.findViewById(R.id.ll_work);
            relatedInfoLayout = itemView.findViewById(R.id.ll_relatedInfo);

            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            indicator = itemView.findViewById(R.id.chat_indicator_view);

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_work) {
            if (listener != null) {
                listener.onWorkTravelSelected("因公出行");
            }
        }
    }

    /**
     * onActionPerformed runs before each click handler sends its request, and in bindRelatedInfo
     * only for the last message.
     */
    public interface ChatActionListener {
        void onWorkTravelSelected(String travelType);

        void onActionPerformed();
    }

}
