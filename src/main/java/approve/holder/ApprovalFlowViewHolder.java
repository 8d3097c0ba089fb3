/*
 * Renders one approval-flow node as a row of inflated name circles followed by a status label, and
 * fills in the node's time, opinion, approver and connector lines. The first actor of the list
 * passed to bind drives everything: its task-owner names become the circles, and its status
 * selects the label, colours and which detail views show. Before bind, call setTaskInfo,
 * setLineFlags, setCallback and setDisabled, because bind and the click handlers read those fields
 * rather than taking them as arguments. bindStatus resets every optional view and then shows only
 * what the status needs. bind then counts which badges are visible to decide whether their
 * container shows.
 */
package approve.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.ApprovalFlowSubmitterView;
import com.approvalflow.viewholder.bean.ActorListBeanX;
import com.approvalflow.viewholder.bean.FlowUserInfoBean;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.R;
import com.evtevia.ui.adapter.ApprovalTypeAdapter;
import com.evtevia.ui.view.FlowApproveLayout;
import com.evtevia.ui.view.FlowLayout;

import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.util2.StyledTextUtils;

import callback.ApprovalFlowCallback;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A RecyclerView holder whose child views are looked up once in the constructor and reused on
 * every bind.
 */
public class ApprovalFlowViewHolder extends RecyclerView.ViewHolder {

    private final FlowApproveLayout flowLayout;
    private final TextView timeView;
    private final TextView personNameView;
    private final View agentView;
    private final ImageView autoImage;
    private final LinearLayout approvalLayout;
    private final TextView opinionView;
    private final ImageView passIcon;
    private final TextView approveTimeView;
    private final View topLine;
    private final View bottomLine;
    private final ApprovalTypeAdapter typeAdapter;
    private final FlowLayout tagFlowLayout;

    /**
     * When true, the submitter line and label are not shown and a tap on the first circle does not
     * reach the callback.
     */
    private boolean disabled;
    private ApprovalFlowCallback callback;
    private String instanceId;
    private int approveType;
    private int bussType;
    /**
     * Set through setLineFlags; when multiLine is true, firstNode and lastNode decide the
     * connector lines instead of the adapter position.
     */
    private boolean multiLine;
    private boolean firstNode;
    private boolean lastNode;

    public ApprovalFlowViewHolder(View itemView) {
        super(itemView);
        this.flowLayout = itemView.findViewById(R.id.flowView);
        this.timeView = itemView.findViewById(R.id.timeTV);
        this.personNameView = itemView.findViewById(R.id.approvePersonName);
        this.agentView = itemView.findViewById(R.id.agentIV);
        this.autoImage = itemView.findViewById(R.id.ivAutomatic);
        this.approvalLayout = itemView.findViewById(R.id.linApproval);
        this.opinionView = itemView.findViewById(R.id.approveOpinionTV);
        this.passIcon = itemView.findViewById(R.id.passIcon);
        this.approveTimeView = itemView.findViewById(R.id.timeApproveTV);
        this.topLine = itemView.findViewById(R.id.topLine);
        this.bottomLine = itemView.findViewById(R.id.bottomLine);
        // The tag adapter is created once and refilled in bindStatus only for a status-4 node that
        // has a non-empty message type list.
        this.typeAdapter = new ApprovalTypeAdapter(itemView.getContext());
        this.tagFlowLayout = itemView.findViewById(R.id.flowLayout);
        this.tagFlowLayout.setAdapter(typeAdapter);
    }

    /**
     * Returns without touching any view when the list is null or empty, so a recycled holder keeps
     * whatever it showed before.
     */
    public void bind(List<ActorListBeanX> list, int listSize, FlowUserInfoBean bean) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Circles are inflated again on every bind, so the old ones must be removed first or they
        // would pile up.
        flowLayout.removeAllViews();

        //取第一个实例，用于解请求审批回调
        ActorListBeanX firstActor = list.get(0);
        // Each "/"-separated owner name becomes one circle; for example "A/B/C" gives three
        // circles, with the status icon shown only on the third. String.split always returns at
        // least one element, so the first circle and the status icon view always exist.
        String[] actors = firstActor.getTaskOwnerName().split("/");
        // More than ten names passes 10 to setLastHeight; any other count passes 0, so a recycled
        // layout does not keep the earlier value.
        if (actors.length > 10) {
            flowLayout.setLastHeight(10);
        } else {
            flowLayout.setLastHeight(0);
        }
        // Ends up holding the status icon of the last circle, which bindStatus then sets to the
        // image for the node's status.
        ImageView view = null;
        for (int i = 0; i < actors.length; i++) {
            View view1 = LayoutInflater.from(itemView.getContext()).inflate(R.layout.approve_circle_tv, null);
            TextView textView = view1.findViewById(R.id.tv);
            textView.setText(StyledTextUtils.lastTwoChars(actors[i]));
            textView.setSingleLine();
            view = view1.findViewById(R.id.statusIV);
            if (i == actors.length - 1) {
                view.setVisibility(View.VISIBLE);
            }
            View lineView = view1.findViewById(R.id.circle_line);
            // The connector line is hidden on every circle and shown again only on the first one
            // under the check below.
            lineView.setVisibility(View.GONE);
            // The first circle gets its line only when the holder is enabled, a user or department
            // name is present and the first actor's status is 0, the same case in which bindStatus
            // can show the submitter label.
            if ((i == 0 && !disabled) && bean != null) {
                if ((!TextUtils.isEmpty(bean.getUserName()) || !TextUtils.isEmpty(bean.getDeptName())) && firstActor.getStatus() == 0) {
                    lineView.setVisibility(View.VISIBLE);
                }
            }
            flowLayout.addView(view1);
        }
        // Only the first circle is clickable, and the handler always receives the first actor
        // rather than the actor of that circle.
        flowLayout.getChildAt(0).setOnClickListener(view12 -> onActorClick(firstActor, view12));

        //加状态
        View statusView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.approve_status_tv, null);
        TextView statusTV = statusView.findViewById(R.id.approveStatusTV);
        TextView operatorView = statusView.findViewById(R.id.tv_operator);
        // Taking the submitter from bean at click time shows the popup for the bean passed to this
        // bind.
        operatorView.setOnClickListener(view13 -> onSubmitterClick(bean, operatorView, view13));
        // A list of more than one name counts as multi-actor, which changes the pending label for
        // statuses 1, 2 and 9.
        bindStatus(firstActor, statusTV, operatorView, view, actors.length > 1, bean);

        //处理通过、拒绝的头像
        int count = 0;
        if (agentView.getVisibility() == View.VISIBLE) {
            count += 1;
        }
        if (autoImage.getVisibility() == View.VISIBLE) {
            count += 1;
        }
        // The badge container shows when at least one of the two badges is visible and is removed
        // from layout otherwise.
        approvalLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        flowLayout.addView(statusView);

        // Both time views get the same text; bindStatus has already decided which of them is
        // visible. A cdate of 0 or less clears both, so a recycled row keeps no old time.
        if (firstActor.getCdate() > 0) {
            Date date = new Date(firstActor.getCdate());
            String timeStr = DateUtils.formatDate(DateUtils.slashMinuteDateTimeFormat, date);
            timeView.setText(timeStr);
            approveTimeView.setText(timeStr);
        } else {
            timeView.setText("");
            approveTimeView.setText("");
        }

        //控制上下部分虚实线
        if (multiLine) {
            if (firstNode) {
                topLine.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
            } else if (lastNode) {
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (listSize - 1 == getAdapterPosition()) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
            if (getAdapterPosition() == 0) {
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the ids that onActorClick forwards to the callback; bussType also decides whether
     * that click is forwarded at all.
     */
    public void setTaskInfo(String instanceId, int approveType, int bussType) {
        this.instanceId = instanceId;
        this.approveType = approveType;
        this.bussType = bussType;
    }

    public void setLineFlags(boolean multiLine, boolean firstNode, boolean lastNode) {
        this.multiLine = multiLine;
        this.firstNode = firstNode;
        this.lastNode = lastNode;
    }

    public void setCallback(ApprovalFlowCallback callback) {
        this.callback = callback;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Every optional view is first reset to its default visibility, so the switch below only turns
     * on what the status needs and nothing leaks from a recycled row. A status outside the listed
     * cases leaves an empty label and the icon the layout starts with.
     */
    private void bindStatus(ActorListBeanX node, TextView statusTV, TextView operatorView, ImageView view, boolean isMultiActor, FlowUserInfoBean bean) {
        personNameView.setVisibility(View.GONE);
        opinionView.setVisibility(View.GONE);
        agentView.setVisibility(View.GONE);
        autoImage.setVisibility(View.GONE);
        passIcon.setVisibility(View.GONE);
        timeView.setVisibility(View.GONE);
        approveTimeView.setVisibility(View.VISIBLE);
        tagFlowLayout.setVisibility(View.GONE);
        operatorView.setVisibility(View.GONE);
        switch (node.getStatus()) {
            case 0:
                // sponsorType 2 prefers the server's status name and falls back to a fixed label
                // when that name is empty; sponsorType 3 and all other values use fixed labels.
                if (node.getSponsorType() == 2) {
                    if (TextUtils.isEmpty(node.getStatusName())) {
                        statusTV.setText("自动提报");
                    } else {
                        statusTV.setText(node.getStatusName());
                    }
                } else if (node.getSponsorType() == 3) {
                    statusTV.setText("重新提交");
                } else {
                    statusTV.setText("发起申请");
                }
                timeView.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.approve_pass_icon);
                statusTV.setTextColor(Color.parseColor("#313333"));
                approveTimeView.setVisibility(View.GONE);
                // The submitter label appears only on the row at binding position 0, and only for
                // an enabled holder with a non-empty user or department name.
                if (getBindingAdapterPosition() == 0) {
                    //显示提交人
                    if (!disabled && bean != null) {
                        if (!TextUtils.isEmpty(bean.getUserName()) || !TextUtils.isEmpty(bean.getDeptName())) {
                            operatorView.setVisibility(View.VISIBLE);
                            operatorView.setText(bean.getUserName() + "提交");
                        }
                    }
                }
                break;
            case 1:
            case 2:
            case 9:
                if (isMultiActor) {
                    statusTV.setText("待审批（或签）");
                } else {
                    statusTV.setText("待审批");
                }
                // INVISIBLE keeps the space of the time view, so pending rows line up with other
                // rows, while the approval time is removed.
                timeView.setVisibility(View.INVISIBLE);
                statusTV.setTextColor(Color.parseColor("#FF8620"));
                view.setImageResource(R.drawable.approve_wait_icon);
                approveTimeView.setVisibility(View.GONE);
                break;
            // Status 10 keeps approveTimeView visible from the reset above, unlike the pending
            // statuses.
            case 10:
                statusTV.setText("系统处理中");
                statusTV.setTextColor(Color.parseColor("#FF8620"));
                view.setImageResource(R.drawable.approve_wait_icon);
                break;
            case 3:
                statusTV.setText("审批通过");
                statusTV.setTextColor(Color.parseColor("#21C448"));
                view.setImageResource(R.drawable.approve_pass_icon);
                //opinion
                opinionView.setText(node.getMsgX());
                //agent
                agentView.setVisibility(node.getIsPrincipal() == 1 ? View.VISIBLE : View.GONE);
                autoImage.setVisibility(node.getAutomaticApproval() == 1 ? View.VISIBLE : View.GONE);
                //人员
                personNameView.setText(node.getTaskOwnerName());
                //通过icon
                passIcon.setImageResource(R.drawable.approve_node_pass_icon);
                //整体显示
                passIcon.setVisibility(View.VISIBLE);
                personNameView.setVisibility(View.VISIBLE);
                opinionView.setVisibility(View.VISIBLE);
                break;
            case 4:
                statusTV.setText("审批拒绝");
                statusTV.setTextColor(Color.parseColor("#FF4F4F"));
                view.setImageResource(R.drawable.approve_refuse_icon);
                //opinion
                opinionView.setText(node.getMsgX());
                //agent
                agentView.setVisibility(node.getIsPrincipal() == 1 ? View.VISIBLE : View.GONE);
                autoImage.setVisibility(node.getAutomaticApproval() == 1 ? View.VISIBLE : View.GONE);
                //拒绝icon
                passIcon.setVisibility(View.VISIBLE);
                passIcon.setImageResource(R.drawable.approve_node_refuse_icon);
                //人员
                personNameView.setText(node.getTaskOwnerName());
                //整体显示
                personNameView.setVisibility(View.VISIBLE);
                opinionView.setVisibility(View.VISIBLE);
                //审批类型
                if (node.getMsgTypeList() != null && !node.getMsgTypeList().isEmpty()) {
                    typeAdapter.setItems(node.getMsgTypeList());
                    tagFlowLayout.refresh();
                    tagFlowLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                statusTV.setText("已撤回");
                statusTV.setTextColor(Color.parseColor("#949999"));
                view.setImageResource(R.drawable.approve_cancle_icon);
                timeView.setVisibility(View.VISIBLE);
                approveTimeView.setVisibility(View.GONE);
                break;
            case 8:
                statusTV.setText("系统驳回");
                statusTV.setTextColor(Color.parseColor("#FF4F4F"));
                view.setImageResource(R.drawable.approve_refuse_icon);
                break;
            default:
                statusTV.setText("");
                break;
        }
    }

    @SensorsDataInstrumented
    private void onActorClick(ActorListBeanX node, View view12) {
        // The callback fires only when the holder is enabled, the actor's status is 0, bussType is
        // not 29, 31 or 13, the owner id is non-zero, instanceId is non-empty and a callback is
        // set.
        if (!disabled && node.getStatus() == 0) {
            if (bussType != 29 && bussType != 31 && bussType != 13) {
                if (node.getTaskOwnerId() != 0 && !TextUtils.isEmpty(instanceId) && callback != null) {
                    callback.onTaskOwnerClick(node.getTaskOwnerId(), instanceId, approveType, node.getTaskOwnerName());
                }
            }
        }
        // The tracking call runs on every click, whether or not the callback was invoked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view12);
    }

    @SensorsDataInstrumented
    private void onSubmitterClick(FlowUserInfoBean bean, TextView operatorView, View view13) {
        // A null bean opens no popup, but the click is still tracked.
        if (bean != null) {
            ApprovalFlowSubmitterView approvalFlowSubmitterView = new ApprovalFlowSubmitterView(itemView.getContext());
            approvalFlowSubmitterView.setUserInfo(bean.getUserName(), bean.getDeptName(), "", 2);
            // The popup closes when the user touches outside it but ignores the back button.
            new XPopup.Builder(operatorView.getContext())
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(false)
                    .asCustom(approvalFlowSubmitterView)
                    .show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view13);
    }
}
