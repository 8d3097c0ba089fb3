/*
 * Binds fee entities into item_showcar_view rows and keeps edits in the entity objects. Each row
 * shows a title, an optional note, and either the real or the initial value, depending on whether
 * the entity is selectable. Text updates from the holder are written back into that same field. A
 * tap on the addCarNum view goes to OnItemClickListener with the holder's current position. A row
 * tap goes to CarNumItemListener, but only for selectable entities. When an entity has value
 * elements, setupOtherProp and the recursive getLeafNode fill extend_field_layout with labels and
 * inputs built from otherProp, and each input writes its text into its Element.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.Element;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.lnvoiceclip.bean.OtherpropBean;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import listener.OnItemClickListener;

public class EditCostCarNumAdapter extends BaseListAdapter<MainEntity> implements RTSAmountCNYDialog.OnTextChangeListener {


    /**
     * handleDelete calls this without a null check, so it must be set before the addCarNum view is
     * tapped.
     */
    private OnItemClickListener listener;
    /**
     * Optional. When it is null, row taps and action forwards are only tracked.
     */
    private CarNumItemListener itemListener = null;
    /**
     * Source of the extra field views. While it is null, rows with value elements show an empty
     * but visible container.
     */
    private OtherpropBean otherProp;
    private Context context;

    public EditCostCarNumAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    public void setListener(OnItemClickListener Listener) {
        listener = Listener;
    }

    public void setItemListener(CarNumItemListener Listener) {
        itemListener = Listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_showcar_view;
    }

    public void setOtherProp(OtherpropBean prop) {
        otherProp = prop;
    }

    @Override
    public void bindItem(ItemViewHolder holder, MainEntity item, int position) {
        holder.setText2(R.id.tv_apply_type_title, item.getFeeTypeTitle());
        holder.setText2(R.id.tv_describe, item.getFeeTypeNote());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the note.
        holder.setVisibility(R.id.tv_describe, TextUtils.isEmpty(item.getFeeTypeNote()) ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.iv_arrow, item.isNatureCanSelect() ? View.VISIBLE : View.GONE);
        // Selectable entities show the arrow and their real value, while others show their initial
        // value with no arrow. The text callbacks below write to whichever field is displayed
        // here.
        holder.setText2(R.id.tv_apply_type_value, item.isNatureCanSelect()
                ? item.getItemRealVal()
                : item.getItemInitVal());
        // handleDelete reads the position from the holder at tap time instead of using the bind
        // parameter.
        holder.setOnClickListener(R.id.addCarNum, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                EditCostCarNumAdapter.forwardDelete(EditCostCarNumAdapter.this, holder, v);
            }
        });
        // The fee type id keys the text updates. Each callback writes into this bind's item, so a
        // recycled holder updates the entity it now shows.
        holder.setTextViews(item.getFeeTypeID(), R.id.tv_apply_type_value, new ItemViewHolder.TextUpdater() {
            @Override
            public void onTextChanged(String s, int id) {
                // 执行对应的文本更新（如更新实体中的文本）
                if (item.isNatureCanSelect()) {
                    item.setItemRealVal(s);
                } else {
                    item.setItemInitVal(s);
                }
            }

            @Override
            public void saveOutNo(String s, int id) {
                // The order number is kept only for selectable entities and is dropped for the
                // others.
                if (item.isNatureCanSelect()) {
                    item.setUserOrderNo(s);
                }
            }

            @Override
            public int id() {
                return item.getFeeTypeID();
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Forwards the bind-time position. handleSelect ignores taps on entities that are
                // not selectable.
                EditCostCarNumAdapter.forwardSelect(EditCostCarNumAdapter.this, item, position, v);
            }
        });
        // 元素属性和其他相关信息
        final List<Element> valueElements = item.getValueElements();
        // This list only decides whether the extra fields show. The fields themselves are built
        // from otherProp, not from this list.
        if (valueElements != null && valueElements.size() > 0) {
            LinearLayout viewGroup = holder.getView(R.id.extend_field_layout);
            // Rows are recycled, so the views generated last time are removed first. Without this,
            // each bind would stack another set.
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.VISIBLE);
            // The bind position lets setupOtherProp tell whether this is the last row, which
            // limits how many elements it shows.
            setupOtherProp(position, viewGroup);
        } else {
            LinearLayout viewGroup = holder.getView(R.id.extend_field_layout);
            viewGroup.setVisibility(View.GONE);
        }


    }

    @SensorsDataInstrumented
    private void showAmountDialog(MainEntity item, int position, ItemViewHolder holder, View v) {
        // Reached only through forwardAmountDialog. The adapter registers itself for text changes,
        // and AmountSelectCallback stores the submitted amount and refreshes the row at the
        // captured position.
        RTSAmountCNYDialog dialog = new RTSAmountCNYDialog(context);
        dialog.setChangeListener(EditCostCarNumAdapter.this);
        dialog.setAmountListener(new AmountSelectCallback(EditCostCarNumAdapter.this, item, position, holder));
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handleDelete(ItemViewHolder holder, View view) {
        // Uses the holder's current adapter position, which is RecyclerView.NO_POSITION (-1) if
        // the holder has already been removed from the list.
        listener.onItemClick(holder.getAdapterPosition(), view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void handleSelect(MainEntity item, int position, View v) {
        // Both conditions must hold. A missing listener or a non-selectable entity skips the
        // callback, but the tap is still tracked.
        if (itemListener != null && item.isNatureCanSelect()) {
            itemListener.onSelect(item, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * onSelect serves taps on selectable rows, and onAction is reached through forwardAction.
     */
    public interface CarNumItemListener {
        void onSelect(MainEntity item, int position);

        void onAction(int position);
    }

    @SensorsDataInstrumented
    private void handleAction(int position, View v) {
        if (itemListener != null) {
            itemListener.onAction(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The static forwarders give the anonymous listeners in bindItem a path to the private
     * handlers through an explicit adapter reference.
     */
    public static void forwardAction(EditCostCarNumAdapter adapter, int position, View v) {
        adapter.handleAction(position, v);
    }

    public static void forwardSelect(EditCostCarNumAdapter adapter, MainEntity item, int position, View v) {
        adapter.handleSelect(item, position, v);
    }

    public static void forwardDelete(EditCostCarNumAdapter adapter, ItemViewHolder holder, View v) {
        adapter.handleDelete(holder, v);
    }

    public static void forwardAmountDialog(EditCostCarNumAdapter adapter, MainEntity item, int position, ItemViewHolder holder, View v) {
        adapter.showAmountDialog(item, position, holder, v);
    }

    private void setupOtherProp(int pos, LinearLayout viewGroup) {
        // Returns before anything is added, so with no otherProp the container stays visible but
        // empty.
        if (otherProp == null) return;
        viewGroup.setOrientation(LinearLayout.VERTICAL);

        // A 2-pixel grey divider heads the extra fields. Sizes, margins and paddings in this
        // method are raw pixels rather than dp, while setTextSize values are in sp.
        View separator = new View(context);
        LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 2);
        sepParams.setMarginEnd(48);
        separator.setLayoutParams(sepParams);
        separator.setBackgroundColor(Color.parseColor("#f1f1f1"));
        viewGroup.addView(separator);

        // Entry requires getElements to be non-null, but the views are built from
        // getValueElements.
        if (otherProp != null && otherProp.getElements() != null) {
            List<Element> elements = otherProp.getValueElements();
            if (elements != null && elements.size() > 0) {
                // The last row shows one element and every other row shows two. With 3 rows,
                // positions 0 and 1 show two elements and position 2 shows one. No row shows
                // more elements than the list holds.
                for (int i = 0; i < Math.min(pos == (getItemCount() - 1) ? 1 : 2, elements.size()); i++) {
                    // Each element adds its title first, and what follows depends on whether the
                    // element has children.
                    TextView textView = new TextView(context);
                    textView.setText(elements.get(i).getFeeTypeTitle());

                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView itemTextView = new TextView(context);
                    EditText editText = new EditText(context);
                    // The value is filled in before any watcher is attached, so showing it does
                    // not write back into the element.
                    editText.setText(elements.get(i).getElementValue());

                    itemTextView.setText(elements.get(i).getTripOrderNo());

                    // An element with children gets a grey title and its trip order number, and
                    // getLeafNode then lays out its children. An element without children gets a
                    // blue title and an editable value.
                    if (elements.get(i).getValueElements() != null) {
                        textView.setTextSize(12);
                        textView.setTextColor(Color.parseColor("#666666"));
                        textView.setLayoutParams(textParams);
                        textView.setPadding(25, 10, 25, 10);
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        viewGroup.addView(textView);

                        itemTextView.setTextSize(12);
                        itemTextView.setTextColor(Color.parseColor("#bdbdbd"));
                        itemTextView.setLayoutParams(textParams);
                        itemTextView.setPadding(25, 10, 25, 10);
                        itemTextView.setGravity(Gravity.CENTER_VERTICAL);
                        viewGroup.addView(itemTextView);

                        // Children go into the same vertical container, so nesting shows only
                        // through order and not through indentation. For example, element A with
                        // leaf children B and C yields A title, A order number, gap, B title, B
                        // field, gap, C title, C field.
                        getLeafNode(elements.get(i).getValueElements(), itemTextView, viewGroup, editText);


                    } else {
                        // The phone class set further down replaces this one, so the field ends up
                        // with a phone-style keypad.
                        editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                        editText.setPadding(25, 10, 25, 10);
                        textView.setTextSize(12);
                        textView.setTextColor(Color.parseColor("#6482ec"));
                        textView.setLayoutParams(textParams);
                        textView.setPadding(25, 10, 25, 10);
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        viewGroup.addView(textView);

                        editText.setLayoutParams(textParams);
                        editText.setTextSize(12);
                        editText.setTextColor(Color.parseColor("#bdbdbd"));
                        editText.setGravity(Gravity.CENTER_VERTICAL);
                        editText.setInputType(EditorInfo.TYPE_CLASS_PHONE);
                        // Selecting everything on focus lets the first keystroke replace the whole
                        // current value.
                        editText.setSelectAllOnFocus(true);
                        viewGroup.addView(editText);
                        // The loop index is not effectively final, so the element is copied into a
                        // final local that the watcher can capture.
                        final Element element = elements.get(i);
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
                                // Each keystroke overwrites the element's value with the full
                                // current text, including an empty string once the field is
                                // cleared.
                                element.setElementValue(String.valueOf(charSequence));
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Recursively adds views for a child list. Each child first gets an empty 90-pixel-high row as
     * a gap. It is then followed either by its order number, its title and its own children, or by
     * a title and an editable value. A null or empty list adds nothing and ends the recursion.
     */
    private void getLeafNode(List<Element> childList,
                             TextView textView, LinearLayout viewGroup,
                             EditText editText) {
        if (childList != null && !childList.isEmpty()) {
            // 线性容器
            for (final Element child : childList) {
                LinearLayout linearLayout = new LinearLayout(context);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 90);
                linearLayout.setLayoutParams(itemParams);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);

                // 子容器添加
                viewGroup.addView(linearLayout);

                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A non-null child list, even an empty one, takes this branch. An empty list then
                // adds the two labels and nothing below them.
                if (child.getValueElements() != null) {
                    TextView itemTextView = new TextView(context);
                    // Here the order number comes before the title, the reverse of the top-level
                    // order in setupOtherProp.
                    itemTextView.setText(child.getTripOrderNo());
                    itemTextView.setTextSize(12);
                    itemTextView.setTextColor(Color.parseColor("#bdbdbd"));
                    itemTextView.setLayoutParams(textParams);
                    itemTextView.setPadding(25, 10, 25, 10);
                    itemTextView.setGravity(Gravity.CENTER_VERTICAL);
                    viewGroup.addView(itemTextView);

                    TextView textViewChild = new TextView(context);
                    textViewChild.setText(child.getFeeTypeTitle());
                    textViewChild.setTextSize(12);
                    textViewChild.setTextColor(Color.parseColor("#6482ec"));
                    textViewChild.setLayoutParams(textParams);
                    textViewChild.setPadding(25, 10, 25, 10);
                    textViewChild.setGravity(Gravity.CENTER_VERTICAL);
                    viewGroup.addView(textViewChild);
                    // Every level appends to the same viewGroup, so deeper children simply follow
                    // their parent's labels.
                    getLeafNode(child.getValueElements(), textViewChild, viewGroup, editText);


                } else {
                    // Each leaf gets its own new EditText, so every leaf field is tied to its own
                    // child.
                    editText = new EditText(context);
                    TextView textViewChild = new TextView(context);
                    editText.setText(child.getElementValue());
                    textViewChild.setText(child.getFeeTypeTitle());
                    textViewChild.setTextSize(12);
                    textViewChild.setTextColor(Color.parseColor("#6482ec"));
                    textViewChild.setLayoutParams(textParams);
                    textViewChild.setPadding(25, 10, 25, 10);
                    textViewChild.setGravity(Gravity.CENTER_VERTICAL);
                    viewGroup.addView(textViewChild);


                    editText.setLayoutParams(textParams);
                    editText.setTextSize(12);
                    // Leaf fields here keep the number input class, unlike top-level leaves, which
                    // end with the phone class.
                    editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                    editText.setPadding(25, 10, 25, 10);
                    editText.setTextColor(Color.parseColor("#bdbdbd"));
                    editText.setGravity(Gravity.CENTER_VERTICAL);
                    viewGroup.addView(editText);
                    // 更新叶子节点视图

                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // child is the final loop variable, so each watcher writes into its
                            // own element.
                            child.setElementValue(String.valueOf(charSequence));
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Empty, so the dialog's text changes are not acted on here. The amount arrives through
     * AmountSelectCallback instead.
     */
    @Override
    public void onTextChange(CharSequence old, CharSequence newText) {

    }
}
