/*
 * Base holder for trip payment order rows that adds shared behavior around the abstract
 * bindPayment. That behavior covers a collapsible refund/change description bar, a detail button
 * that opens a popup of child settlement rows, and a selection checkbox that reports taps to the
 * click handler. It also tints an order-type label from the item's color and switches the frame
 * and two status views between three styles. When the item view's context is an AppCompatActivity,
 * a TaggingViewModel scoped to that activity supplies shared remarks and clock-id state. Setters
 * inject callbacks and flags, which should be set before binding.
 */
package app.trip.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.evtevia.trip.business.approval.vm.TaggingViewModel;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;
import com.daltaza.fkb.saas.android.view.ChildPaymentPopWindow;

import listener.DateSelectCallback;

import app.callback3.RangeCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class TripOrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null when the context is not an AppCompatActivity. The remarks and clock-id methods check
     * this and fall back to "" or false.
     */
    protected TaggingViewModel taggingViewModel;
    protected PaymentItemBean paymentItem;
    protected boolean modifiable;
    protected RangeCallback adapter;
    protected DateSelectCallback clickHandler;
    protected boolean selected;
    protected View selectionView;
    protected View frameView;
    protected TextView primaryStatusView;
    protected TextView secondaryStatusView;
    protected boolean tagEnabled = false;
    protected boolean tagOption = false;
    /**
     * Holder-owned list: setOrderInfoList clears and refills it instead of keeping a reference to
     * the caller's list.
     */
    protected List<KOrderInfoDTOItemBean> orderInfoList = new ArrayList();
    /**
     * Gates setModification, which returns early when this is false, and is passed on to the child
     * payment popup.
     */
    private boolean hasRefundAndChangeDesc;
    /**
     * Original background of the order-type label, captured once. Reusing it keeps a later call
     * from picking up the flat ColorDrawable set by the "取消" branch.
     */
    private Drawable orderTypeBackground;

    public TripOrderViewHolder(@NonNull View itemView) {
        super(itemView);
        Context parentCtx = itemView.getContext();
        // ViewModelProvider on the activity hands every holder in that activity the same
        // TaggingViewModel, so remarks set by one holder are read by the others.
        if (parentCtx instanceof AppCompatActivity) {
            taggingViewModel = new ViewModelProvider((AppCompatActivity) parentCtx).get(TaggingViewModel.class);
        }
    }

    /**
     * setModification resets this flag together with the arrow icon and ellipsize.
     */
    private boolean textExpanded = false;

    /**
     * Does nothing unless setHasRefundAndChangeDesc(true) was called first and the layout contains
     * cl_modification. Null or empty content hides the bar. Any other content is shown as a label
     * followed by the content, collapsed to one line when it wraps.
     */
    public void setModification(final String content) {
        if (!hasRefundAndChangeDesc) {
            return;
        }
        final ConstraintLayout bar = itemView.findViewById(R.id.cl_modification);
        if (bar == null) {
            return;
        }
        if (content == null || content.isEmpty()) {
            bar.setVisibility(View.GONE);
        } else {
            final TextView tv = itemView.findViewById(R.id.tv_modification);
            // Text, ellipsize, arrow icon and textExpanded are reset before showing new content.
            // Otherwise a recycled holder would keep the expanded state of the item it showed
            // before.
            tv.setText("");
            tv.setEllipsize(null);

            final ImageView arrow = itemView.findViewById(R.id.tv_arrow);
            arrow.setImageResource(R.drawable.ui_icon_expand_deep_grey);
            textExpanded = false;

            bar.setVisibility(View.VISIBLE);
            String text = "退改说明：" + content;
            SpannableString builder = new SpannableString(text);
            String labelText = "退改说明：";
            // The span covers only the label: "退改说明：" is 5 characters, so indices 0 to 5 get
            // 313333 and the content after it keeps the view's default color.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#313333")), 0, labelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(builder);
            // Posted so the check runs after layout. Only then does getLineCount reflect the
            // wrapped text at the view's real width.
            tv.post(() -> ellipsizeIfMultiline(tv, arrow));
            // Replaced on each bind, so the listener acts on this bind's TextView and arrow.
            bar.setOnClickListener(v -> onToggleExpand(tv, arrow, v));
        }
    }

    /**
     * Text that wraps past one line shows the arrow and is cut to one line with a trailing
     * ellipsis. Single-line text hides the arrow.
     */
    private static void ellipsizeIfMultiline(TextView tv, ImageView arrow) {
        if (tv.getLineCount() > 1) {
            arrow.setVisibility(View.VISIBLE);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            arrow.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between one ellipsized line and up to 100 lines, swapping the arrow icon to match.
     * It then flips textExpanded and reports the click to analytics.
     */
    @SensorsDataInstrumented
    private void onToggleExpand(TextView tv, ImageView arrow, View v) {
        if (textExpanded) {
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            arrow.setImageResource(R.drawable.ui_icon_expand_deep_grey);
        } else {
            tv.setMaxLines(100);
            arrow.setImageResource(R.drawable.ui_icon_fold_deep_grey);
        }
        textExpanded = !textExpanded;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Null or empty text hides the view. Otherwise the view is shown with the text. "取消" also gets
     * 636666 text on an efefef background, while other texts keep the view's existing colors.
     */
    public void setTextOrHide(String text, TextView tv) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
            if ("取消".equals(text)) {
                tv.setTextColor(Color.parseColor("#636666"));
                tv.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
    }

    /**
     * Opens the child rows in a popup that is not moved up for the keyboard and cannot be closed
     * by an outside touch, back press or drag. The click is reported to analytics.
     */
    @SensorsDataInstrumented
    private void showChildPayments(List list, View v) {
        ChildPaymentPopWindow popWindow = new ChildPaymentPopWindow(itemView.getContext());
        popWindow.setIsHasRefundAndChangeDesc(hasRefundAndChangeDesc);
        popWindow.setList(list);
        new XPopup.Builder(itemView.getContext())
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(popWindow)
                .show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Collects settlement rows from a PaymentItemBean or a TripReimbursementOrderBean. Any other
     * type, or null detail data, adds nothing. The button shows only for two or more rows: one row
     * hides it, while three rows show it and open a popup with all three. Nothing happens when the
     * layout lacks tv_detail.
     */
    public void setDetailButton(final Object data) {
        TextView detailBtn = itemView.findViewById(R.id.tv_detail);
        // A fresh list on each call, captured by the click listener, so the popup shows the rows
        // from the latest bind.
        List list = new ArrayList();
        if (detailBtn != null) {
            if (data instanceof PaymentItemBean && ((PaymentItemBean) data).getDetailSettlementData() != null) {
                list.addAll(((PaymentItemBean) data).getDetailSettlementData());
            }
            if (data instanceof TripReimbursementOrderBean && ((TripReimbursementOrderBean) data).getDetailSettlementData() != null) {
                list.addAll(((TripReimbursementOrderBean) data).getDetailSettlementData());
            }
            if (list.size() <= 1) {
                detailBtn.setVisibility(View.GONE);
            } else {
                detailBtn.setVisibility(View.VISIBLE);
                detailBtn.setOnClickListener(v -> showChildPayments(list, v));
            }
        }

    }

    /**
     * Null or empty input just clears the stored list. Otherwise its items are copied in, so later
     * changes to the caller's list do not reach this holder.
     */
    public void setOrderInfoList(List<KOrderInfoDTOItemBean> orderInfoList) {
        this.orderInfoList.clear();
        if (orderInfoList != null && orderInfoList.size() > 0) {
            this.orderInfoList.addAll(orderInfoList);
        }
    }

    /**
     * Subclasses fill their views from the payment item here.
     */
    public abstract void bindPayment(PaymentItemBean bean);

    /**
     * Shows the checkbox and replaces any earlier change listener. Nothing happens when the layout
     * has no checkbox.
     */
    public void enableCheckBox() {
        CheckBox checkBox = itemView.findViewById(cn.udesk.R.id.checkbox);
        if (checkBox != null) {
            checkBox.setVisibility(View.VISIBLE);

            checkBox.setOnCheckedChangeListener((v, isChecked) -> onCheckChanged(v, isChecked));
        }
    }

    /**
     * isPressed tells a user tap from a programmatic setChecked, such as one from
     * setCheckBoxChecked or toggleCheckBox. Only taps reach clickHandler, with the holder's
     * adapter position. clickHandler must be set before the first tap, because it is not
     * null-checked. The click is tracked in both branches.
     */
    @SensorsDataInstrumented
    private void onCheckChanged(CompoundButton v, boolean isChecked) {
        if (v.isPressed()) {
            clickHandler.onItemCheckChanged(isChecked, getBindingAdapterPosition());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * With isAll true only visibility changes, and the checked state is left as it was.
     */
    public void setCheckBoxChecked(boolean isChecked, boolean isAll) {
        CheckBox checkBox = itemView.findViewById(cn.udesk.R.id.checkbox);
        if (checkBox != null) {
            checkBox.setVisibility(View.VISIBLE);
            if (!isAll) {
                checkBox.setChecked(isChecked);
            }
        }
    }

    public void setRemarks(String remarks) {
        if (taggingViewModel == null) {
            return;
        }
        taggingViewModel.setTotalRemarks(remarks);
    }

    /**
     * true shows selectionView when present. false only records the flag.
     */
    public void setSelectedState(boolean selected) {
        this.selected = selected;
        if (selected && selectionView != null) {
            selectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * There is no null check, so the layout must contain the checkbox. Returns the new state: an
     * unchecked box returns true. Because the box is not pressed, the change listener does not
     * notify clickHandler.
     */
    public boolean toggleCheckBox() {
        CheckBox checkBox = itemView.findViewById(cn.udesk.R.id.checkbox);
        checkBox.setChecked(!checkBox.isChecked());
        return checkBox.isChecked();
    }

    public String getRemarks() {
        if (taggingViewModel == null) {
            return "";
        }
        return taggingViewModel.getTotalRemarks();
    }

    /**
     * Reads the view model's payment status list, not the orderInfoList field of the same name.
     * Returns true when any entry's clock id equals the view model's clock id as a string: clockId
     * 42 matches "42". Objects.equals lets a null entry id simply not match.
     */
    public boolean containsClockId() {
        if (taggingViewModel == null) {
            return false;
        }
        int clockId = taggingViewModel.getClockId();
        List<KOrderInfoDTOItemBean> orderInfoList = taggingViewModel.getPaymentOrderInfoStatusList();
        boolean containsId = false;
        for (KOrderInfoDTOItemBean itemBean : orderInfoList) {
            if (Objects.equals(itemBean.getClockId(), String.valueOf(clockId))) {
                containsId = true;
                break;
            }
        }
        return containsId;
    }

    /**
     * A null or empty type hides the label. Otherwise the text color comes from getColorValue,
     * which must parse as #RRGGBB. The background is tinted with the same color at alpha 0x18 (24
     * of 255).
     */
    public void setOrderDetailType(PaymentItemBean itemInfo, TextView orderTypeTv) {
        if (!TextUtils.isEmpty(itemInfo.getOrderDetailType())) {
            orderTypeTv.setVisibility(View.VISIBLE);
            orderTypeTv.setText(itemInfo.getOrderDetailType());
            orderTypeTv.setTextColor(Color.parseColor(itemInfo.getColorValue()));
            if (orderTypeBackground == null) {
                orderTypeBackground = orderTypeTv.getBackground();
            }
            Drawable background = orderTypeBackground;
            // Prepending "#18" turns "#ff4f4f" into "#18ff4f4f". The same cached drawable is
            // reused, so each call replaces the filter from the previous bind.
            background.setColorFilter(Color.parseColor("#18" + itemInfo.getColorValue().replace("#", "")), PorterDuff.Mode.DARKEN);
            orderTypeTv.setBackground(background);
            // "取消" swaps the tinted drawable for a flat efefef background. The next bind restores
            // the cached drawable.
            if ("取消".equals(itemInfo.getOrderDetailType())) {
                orderTypeTv.setBackgroundColor(Color.parseColor("#efefef"));
            }
        } else {
            orderTypeTv.setVisibility(View.GONE);
        }
    }

    public void setModifiable(boolean value) {
        this.modifiable = value;
    }

    /**
     * Style 0 gives a plain rounded frame with both status views outlined. Style 1 uses the 21c448
     * frame with the primary view filled and white text. Style 2 uses the ff4f4f frame with the
     * secondary view filled and white text. Other values change nothing. Null views are skipped,
     * so a subclass assigns only those its layout has.
     */
    public void setStatusStyle(int style) {
        Context ctx = itemView.getContext();
        switch (style) {
            case 0:
                if (frameView != null) {
                    frameView.setBackgroundResource(R.drawable.ui_bg_all_corners_8);
                }
                if (primaryStatusView != null) {
                    primaryStatusView.setBackgroundResource(R.drawable.ui_bg_ring_21c448);
                    primaryStatusView.setTextColor(ContextCompat.getColor(ctx, R.color.color_21c448));

                }
                if (secondaryStatusView != null) {
                    secondaryStatusView.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f);
                    secondaryStatusView.setTextColor(ContextCompat.getColor(ctx, R.color.color_ff4f4f));
                }
                break;
            case 1:
                if (frameView != null) {
                    frameView.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_21c448);
                }
                if (primaryStatusView != null) {
                    primaryStatusView.setBackgroundResource(R.drawable.ui_bg_area_21c448);
                    primaryStatusView.setTextColor(ContextCompat.getColor(ctx, android.R.color.white));

                }
                if (secondaryStatusView != null) {
                    secondaryStatusView.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f);
                    secondaryStatusView.setTextColor(ContextCompat.getColor(ctx, R.color.color_ff4f4f));
                }
                break;
            case 2:
                if (frameView != null) {
                    frameView.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_ff4f4f);
                }
                if (primaryStatusView != null) {
                    primaryStatusView.setBackgroundResource(R.drawable.ui_bg_ring_21c448);
                    primaryStatusView.setTextColor(ContextCompat.getColor(ctx, R.color.color_21c448));
                }
                if (secondaryStatusView != null) {
                    secondaryStatusView.setBackgroundResource(R.drawable.ui_bg_area_ff4f4f);
                    secondaryStatusView.setTextColor(ContextCompat.getColor(ctx, android.R.color.white));
                }
                break;
        }
    }

    /**
     * Must be called before setModification for the bar to be shown at all.
     */
    public void setHasRefundAndChangeDesc(boolean hasRefundAndChangeDesc) {
        this.hasRefundAndChangeDesc = hasRefundAndChangeDesc;
    }

    public void setClickHandler(DateSelectCallback clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setAdapter(RangeCallback adapter) {
        this.adapter = adapter;
    }

    public void setTagOption(boolean tagOption) {
        this.tagOption = tagOption;
    }

    public void setTagEnabled(boolean tagEnabled) {
        this.tagEnabled = tagEnabled;
    }
}
