/*
 * Shared base for bill list rows: it holds the bound cost item, the tagging views and flags a
 * subclass fills in, and helpers that turn audit, invoice-check and invoice-authenticity codes
 * into badge text, colors and icons. Tagging data lives in a TaggingViewModel scoped to the
 * hosting activity, so remarks, the clock id and the self-payment order list are shared by every
 * row in that activity rather than kept per holder. A subclass finds its views, assigns
 * contentLayer, readView, inDoubtView and taggingLayout, and implements bind. The setters at the
 * end only store values, which later bind, click or setActionVisible calls read.
 */
package bill.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.evtevia.trip.business.approval.vm.TaggingViewModel;
import com.daltaza.fkb.saas.android.bean.CostListBean;

import app.callback3.RangeCallback;
import app.user.UserManager;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BillBaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until setListener is called; BillCommonViewHolder drops clicks while it is null.
     */
    protected RangeCallback listener;

    /**
     * Read by BillCommonViewHolder.bind, which updates the seat badge only when mode is not 1.
     */
    protected int mode;
    /**
     * When true, BillCommonViewHolder.bind refreshes the tagging style only if hasSelfPayment
     * finds the current clock id; when false it refreshes on every bind.
     */
    protected boolean bindDeferred = false;
    /**
     * Combined with the isShow argument in setActionVisible, so the tagging actions stay hidden
     * while this is false.
     */
    boolean actionsEnabled;
    /**
     * Item last passed to bind; null before the first bind, and the subclass's tagging click
     * handlers take the id from it.
     */
    protected CostListBean.DataBean.ResultBean cost;
    /**
     * These four views are assigned by the subclass and may be null if its layout lacks them; each
     * use in this class checks for null first.
     */
    protected View taggingLayout;
    protected TextView readView;
    protected TextView inDoubtView;
    protected Layer contentLayer;
    /**
     * Holder-owned list filled by setOrderItems; the caller's list object is not kept.
     */
    protected List<KOrderInfoDTOItemBean> orderItems = new ArrayList<>();

    /**
     * Null when the item view's context is not an AppCompatActivity; setRemarks, getRemarks and
     * hasSelfPayment then do nothing or return defaults.
     */
    protected TaggingViewModel viewModel;


    public BillBaseViewHolder(View itemView) {
        super(itemView);
        // 获取ViewModel
        Context context = itemView.getContext();
        // ViewModelProvider keyed on the activity returns the same TaggingViewModel for every
        // holder created in it, which is how remarks and statuses are shared across rows. A
        // context wrapper that is not itself an AppCompatActivity fails this check and leaves
        // viewModel null.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            viewModel = new ViewModelProvider(activity).get(TaggingViewModel.class);
        }
    }

    public void setRemarks(String remarks) {
        if (viewModel == null) return;
        viewModel.setTotalRemarks(remarks);
    }

    /**
     * Status 0 restores the neutral look of the content layer and both buttons; 1 gives readView
     * its white-text style and the layer its own frame while inDoubtView keeps its status-0 style;
     * 2 mirrors that for inDoubtView while readView keeps its status-0 style. Any other value
     * changes nothing, so the views keep whatever style they had.
     */
    public void applyTaggingStyle(int status) {
        Context context = itemView.getContext();
        if (status == 1) {
            if (contentLayer != null) {
                contentLayer.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_21c448);
            }
            if (readView != null) {
                readView.setBackgroundResource(R.drawable.ui_bg_area_21c448);
                readView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            }
            if (inDoubtView != null) {
                inDoubtView.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f);
                inDoubtView.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f));
            }
        } else if (status == 2) {
            if (contentLayer != null) {
                contentLayer.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_ff4f4f);
            }
            if (readView != null) {
                readView.setBackgroundResource(R.drawable.ui_bg_ring_21c448);
                readView.setTextColor(ContextCompat.getColor(context, R.color.color_21c448));
            }
            if (inDoubtView != null) {
                inDoubtView.setBackgroundResource(R.drawable.ui_bg_area_ff4f4f);
                inDoubtView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            }
        } else if (status == 0) {
            // default status
            if (contentLayer != null) {
                contentLayer.setBackgroundResource(R.drawable.ui_bg_all_corners_8);
            }
            if (readView != null) {
                readView.setBackgroundResource(R.drawable.ui_bg_ring_21c448);
                readView.setTextColor(ContextCompat.getColor(context, R.color.color_21c448));
            }
            if (inDoubtView != null) {
                inDoubtView.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f);
                inDoubtView.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f));
            }
        }
    }


    /**
     * In BillCommonViewHolder the second argument sets the checked state of the row's checkbox.
     */
    abstract public void bind(CostListBean.DataBean.ResultBean item, boolean showRead);

    /**
     * True when the activity-wide clock id, turned into a decimal string, equals the clock id of
     * some entry in the self-payment list; for example clockId 42 matches an entry whose
     * getClockId() is "42". Objects.equals lets an entry with a null id simply not match, and an
     * empty list gives false.
     */
    public boolean hasSelfPayment() {
        if (viewModel == null) return false;
        int clockId = viewModel.getClockId();
        LogUtils2.logInfoWithTag("BillBaseViewHolder", "clockId = " + clockId);
        LogUtils2.logInfoWithTag("BillBaseViewHolder", "selfPaymentOrderInfoStatusList = " + viewModel.getSelfPaymentOrderInfoStatusList());

        for (KOrderInfoDTOItemBean bean : viewModel.getSelfPaymentOrderInfoStatusList()) {
            if (Objects.equals(bean.getClockId(), String.valueOf(clockId))) return true;
        }
        return false;
    }

    /**
     * The layout is shown only when both isShow and actionsEnabled are true, so changing
     * actionsEnabled later has no visible effect until this runs again.
     */
    public void setActionVisible(boolean isShow) {
        if (taggingLayout == null) {
            return;
        }
        if (isShow && actionsEnabled) {
            taggingLayout.setVisibility(View.VISIBLE);
        } else {
            taggingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text without a view model; otherwise the activity-wide remarks shared by all rows.
     */
    public String getRemarks() {
        if (viewModel == null) return "";
        return viewModel.getTotalRemarks();
    }

    /**
     * The early returns leave the view untouched, so a recycled view keeps the text and visibility
     * from its previous item. A code other than warn, pass or reject yields empty text: the colors
     * stay as they were and the view is hidden. Each known code sets both a text color and a
     * background.
     */
    protected void bindAuditStatus(TextView view, String auditStatus) {
        if (isSelfPayHidden()) {
            return;
        }
        if (TextUtils.isEmpty(auditStatus))
            return;
        StringBuilder builder = new StringBuilder();
        int backgroundId = 0;
        int textColorId = 0;
        switch (auditStatus) {
            case "warn":
                builder.append("稽核警告");
                textColorId = R.color.color_ff4f4f;
                backgroundId = R.drawable.shape_2_ffeded;
                break;
            case "pass":
                builder.append("稽核通过");
                textColorId = R.color.color_16c9c5;
                backgroundId = R.drawable.shape_2_e7f9f9;
                break;
            case "reject":
                builder.append("稽核拒绝");
                textColorId = R.color.color_ff4f4f;
                backgroundId = R.drawable.shape_2_ffeded;
                break;
            default:
                builder.append("");
                break;
        }
        // A zero id means no branch chose a color, which only happens for an unknown code.
        if (textColorId != 0) {
            view.setTextColor(itemView.getResources().getColor(textColorId, itemView.getContext().getTheme()));
        }
        if (backgroundId != 0) {
            view.setBackgroundResource(backgroundId);
        }
        view.setVisibility(TextUtils.isEmpty(builder.toString()) ? View.GONE : View.VISIBLE);
        view.setText(builder.toString());
    }

    /**
     * Code 1 shows the pass icon, 2 the refuse icon, and every other value, including 0, hides the
     * view.
     */
    protected void bindInvoiceFlag(ImageView view, int invoiceRealFlag) {
        switch (invoiceRealFlag) {
            case 1:
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.sgcc_icon_system_check_pass_icon);
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.sgcc_icon_system_check_refuse_icon);
                break;
            default:
                view.setVisibility(View.GONE);
                break;
        }
    }

    //发票查验状态：0：发票正常；1：发票失控；2：发票作废；3：发票红冲；99：发票查验失败
    protected void bindCheckStatus(TextView view, String checkStatus) {
        // Same flow as bindAuditStatus: a hidden state or empty code leaves the view as it was,
        // and a code outside the five listed hides it with empty text.
        if (isSelfPayHidden()) {
            return;
        }
        if (TextUtils.isEmpty(checkStatus))
            return;
        StringBuilder builder = new StringBuilder();
        int backgroundId = 0;
        int textColorId = 0;
        switch (checkStatus) {
            case "1":
                builder.append("发票失控");
                textColorId = R.color.color_ff4f4f;
                backgroundId = R.drawable.shape_2_ffeded;
                break;
            case "2":
                builder.append("发票作废");
                textColorId = R.color.color_ff4f4f;
                backgroundId = R.drawable.shape_2_ffeded;
                break;
            case "3":
                builder.append("发票红冲");
                textColorId = R.color.color_ff4f4f;
                backgroundId = R.drawable.shape_2_ffeded;
                break;
            case "0":
                builder.append("发票正常");
                textColorId = R.color.color_16c9c5;
                backgroundId = R.drawable.shape_2_e7f9f9;
                break;
            case "99":
                builder.append("发票查验失败");
                textColorId = R.color.color_ff4f4f;
                backgroundId = R.drawable.shape_2_ffeded;
                break;
            default:
                builder.append("");
                break;
        }
        if (textColorId != 0) {
            view.setTextColor(itemView.getResources().getColor(textColorId, itemView.getContext().getTheme()));
        }
        if (backgroundId != 0) {
            view.setBackgroundResource(backgroundId);
        }
        view.setVisibility(TextUtils.isEmpty(builder.toString()) ? View.GONE : View.VISIBLE);
        view.setText(builder.toString());
    }

    /**
     * Clearing first makes this a full replace; a null or empty argument leaves the list empty.
     */
    public void setOrderItems(List<KOrderInfoDTOItemBean> items) {
        orderItems.clear();
        if (items != null && items.size() > 0)
            orderItems.addAll(items);
    }

    /**
     * True when UserManager reports the user lacks the integration flag; it suppresses the audit
     * and check badges and, in BillCommonViewHolder, is the case in which the image-upload status
     * is shown.
     */
    public boolean isSelfPayHidden() {
        return !UserManager.getInstance(itemView.getContext()).hasIntegrate();
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setActionsEnabled(boolean actionsEnabled) {
        this.actionsEnabled = actionsEnabled;
    }

    public void setBindDeferred(boolean bindDeferred) {
        this.bindDeferred = bindDeferred;
    }
}
