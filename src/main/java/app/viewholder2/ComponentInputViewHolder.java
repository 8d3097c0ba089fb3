/*
 * Binds an editable form row to either a DtComponentListBean or an OtherpropJsonObjectBean, and
 * writes each later edit back into whichever bean was bound last. bindData first detaches the
 * shared textWatcher and any letterWatcher left from the previous bind. It then sets the title,
 * hint, input type and input filters (chosen by component id first, then by component type), fills
 * the text, and reattaches textWatcher only at the end. On each edit, textWatcher also pushes the
 * values of certain component ids to AmountManager, EventSender or the activity-scoped
 * ReimbursementViewModel. Whether component is null is how the watcher tells the two bean kinds
 * apart.
 */
package app.viewholder2;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;

import app.filter.AlphanumericCharFilter;
import app.filter.AlphanumericFilter;
import app.filter.DigitDashFilter;
import app.filter.DigitsNoLeadingZeroFilter;
import app.filter.PriceInputFilter;
import app.navigation.EventSender;
import reimbursement.ReimbursementViewModel;
import app.trip.holder.OrderBaseViewHolder;
import app.user.AmountManager;
import reimbursement.FeeInfo;
import app.util2.AppUtils;
import filter.EmojiInputFilter;

import java.util.Objects;
import java.util.regex.Pattern;

public class ComponentInputViewHolder extends OrderBaseViewHolder {
    private final TextView titleView;
    private final ClearEditText inputView;
    /**
     * Set to null when an OtherpropJsonObjectBean is bound, which sends textWatcher's writes to
     * otherProp instead.
     */
    private DtComponentListBean component;
    private OtherpropJsonObjectBean otherProp;
    /** The text_number_letter watcher of the last bind, removed on the next bind. */
    private TextWatcher letterWatcher;
    /**
     * Obtained in the constructor only when the view's context is an AppCompatActivity; otherwise
     * it stays null and the remark update in textWatcher is skipped.
     */
    private ReimbursementViewModel viewModel;
    /**
     * A single watcher that writes the edited text back into the bound bean. bindData removes it
     * before filling the field.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For an OtherpropJsonObjectBean both value and data get the trimmed text; for a
            // component, value is trimmed but data keeps the raw text with its spaces.
            if (component == null) {
                otherProp.setValue(s.toString().trim());
                otherProp.setData(s.toString().trim());
            } else {
                component.setValue(s.toString().trim());
                component.setData(s.toString());
            }
            if ((null != component && 10006 == component.getComponentId())) {
                // An empty field counts as "0", so clearing the input sets the rule base to 0.0;
                // for example "12.5" gives 12.5.
                String value = TextUtils.isEmpty(s.toString()) ? "0" : s.toString();
                AmountManager.getInstance().setRuleBase(Double.parseDouble(value));
                EventSender.sendWhat(2);
            }
            // The focus check limits remark updates to typing in a focused field, so text placed
            // by bindData while unfocused does not set the flag.
            if ((null != component && 13004 == component.getComponentId()) && viewModel != null && inputView.hasFocus()) {
                viewModel.setFlag(true);
                viewModel.setRemark(s.toString().trim());
            }

            if ((null != component && 11011 == component.getComponentId())) {
                // Sends the trimmed text on every change for this id, including an empty string
                // when the field is cleared.
                EventSender.sendComponentValue(1048661, 11011, s.toString().trim());
            }
        }
    };

    public ComponentInputViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            viewModel = new ViewModelProvider(activity).get(ReimbursementViewModel.class);
        }
        titleView = itemView.findViewById(R.id.table_header);
        inputView = itemView.findViewById(R.id.table_content);
        this.itemView2 = itemView.findViewById(R.id.root_view);
        // Enter on key-down hides the soft keyboard; returning false still lets the field handle
        // the key itself.
        inputView.setOnKeyListener((V, keyCode, event) -> {
            // 如果是回车键的话
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                AppUtils.hideSoftInput((Activity) itemView.getContext());
            }
            return false;
        });
    }

    @Override
    public void bindData(Object object) {
        // Resets visibility on every bind, because case 11060 below may have hidden this recycled
        // row for an earlier item.
        this.itemView2.setVisibility(View.VISIBLE);
        // Detached before setText so that filling the field does not write back into the bean or
        // fire the per-id events; it is reattached at the end of bindData.
        inputView.removeTextChangedListener(textWatcher);
        // Drops the strip-to-alphanumeric watcher of the previous bind, so a recycled holder bound
        // to another type does not keep removing characters.
        if (letterWatcher != null) {
            inputView.removeTextChangedListener(letterWatcher);
            letterWatcher = null;
        }
        if (object instanceof DtComponentListBean) {
            component = (DtComponentListBean) object;
            String content = component.getData();
            titleView.setText(component.getLabel());
            // The limit is widened to the stored content's length so that setText, which runs the
            // filters, does not cut it. For example, maxlen 10 with 14 stored characters gives a
            // limit of 14.
            int maxSize = (!TextUtils.isEmpty(content) && content.length() > component.getMaxlen()) ? content.length() : component.getMaxlen();
            InputFilter filters[] = {new EmojiInputFilter(), new LengthFilter(maxSize)};
            inputView.setFilters(filters);
            inputView.setText(content);
            inputView.setHint(component.getPlaceholder());
            // The component id takes precedence, and only ids not listed here fall through to the
            // type string. The filters set in these cases replace the emoji-and-length pair and
            // affect only later edits, since the content is already in the field.
            switch (component.getComponentId()) {
                case 10042: {
                    InputFilter filter2[] = {new PriceInputFilter(), new LengthFilter(maxSize)};
                    inputView.setFilters(filter2);
                }
                break;
                case 10011: {
                    inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    InputFilter filter2[] = {new AlphanumericCharFilter(), new LengthFilter(maxSize)};
                    inputView.setFilters(filter2);
                }
                break;
                case 10043: {
                    InputFilter filter2[] = {new DigitDashFilter(), new LengthFilter(maxSize)};
                    inputView.setFilters(filter2);
                }
                break;
                case 13004:
                case 10044: {
                    // The LengthFilter runs first here, so DigitsNoLeadingZeroFilter sees text
                    // that has already been length-limited.
                    InputFilter filter2[] = {new LengthFilter(maxSize), new DigitsNoLeadingZeroFilter()};
                    inputView.setFilters(filter2);
                }
                break;
                case 11060: {
                    // Long placeholders are cut to 8 characters plus "..."; for example, a
                    // 12-character placeholder shows its first 8 followed by "...".
                    if (component.getPlaceholder().length() > 8) {
                        inputView.setHint(component.getPlaceholder().substring(0, 8) + "...");
                    }
                    inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

                    InputFilter filter2[] = {new AlphanumericFilter(), new LengthFilter(maxSize)};
                    inputView.setFilters(filter2);
                    // Without a leader act the row is hidden, and the bean's value and data are
                    // emptied so that a hidden row carries no text.
                    if (FeeInfo.getInstance().hasLeaderAct()) {
                        itemView2.setVisibility(View.VISIBLE);
                    } else {
                        component.setValue("");
                        component.setData("");
                        itemView2.setVisibility(View.GONE);
                    }
                }
                break;
                case 10028: {
                    inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    InputFilter filter2[] = {new AlphanumericFilter(), new LengthFilter(maxSize)};
                    inputView.setFilters(filter2);
                }
                break;
                default: {
                    switch (component.getType()) {
                        case "number_text":
                        case "text_number":
                            // The number types keep the emoji and length filters set above and
                            // only switch to a numeric keyboard.
                            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                            inputView.setSingleLine(false);
                            break;
                        case "number_letter": //纯数字和字母
                            inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                            InputFilter filter2[] = {new AlphanumericFilter(), new LengthFilter(maxSize)};
                            inputView.setFilters(filter2);
                            break;
                        case "text_number_letter":  //文字数字字母
                            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
                            inputView.setSingleLine(false);
                            //只保留数字和字母，其余输入直接清除
                            letterWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    Editable editable = inputView.getText();
                                    String oldString = Objects.requireNonNull(editable).toString();
                                    String newString = Pattern.compile("[^a-zA-Z0-9]").matcher(oldString).replaceAll("").trim();
                                    if (!oldString.equals(newString)) {
                                        inputView.setText(newString);
                                        // Writes the cleaned text straight into the bean.
                                        // textWatcher, added at the end of bindData, also sees the
                                        // setText.
                                        component.setData(newString);
                                        component.setValue(newString);
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            };
                            inputView.addTextChangedListener(letterWatcher);
                            break;
                        default:
                            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
                            inputView.setSingleLine(false);
                            break;
                    }
                    break;
                }
            }
        }
        if (object instanceof OtherpropJsonObjectBean) {
            otherProp = (OtherpropJsonObjectBean) object;
            // Clearing component is what makes textWatcher write into otherProp.
            component = null;
            String type = this.otherProp.getType();
            titleView.setText(this.otherProp.getLabel());
            // Only "text_number" gets a numeric keyboard; every other type gets plain text.
            if ("text_number".equals(type)) {
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                inputView.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            int maxLen = otherProp.getMaxlen();
            // The same widening as for components: a value longer than maxlen raises the limit to
            // the value's length so that setText keeps all of it.
            maxLen = (otherProp.getValue() != null && otherProp.getValue().length() > maxLen) ? otherProp.getValue().length() : maxLen;
            InputFilter filters[] = {new EmojiInputFilter(), new LengthFilter(maxLen)};
            inputView.setFilters(filters);
            // The hint is set only when there is no value, and a null value clears the field.
            if (otherProp.getValue() != null) {
                inputView.setText(this.otherProp.getValue());
            } else {
                inputView.setText("");
                inputView.setHint(otherProp.getPlaceholder());
            }
        }
        // Attached last so that only edits made after the bind reach the beans.
        inputView.addTextChangedListener(textWatcher);
    }
}
