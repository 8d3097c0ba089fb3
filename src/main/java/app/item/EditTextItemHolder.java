/*
 * Binds one template field to an editable text box and writes every edit back into the template's
 * FromBody. bindItem fills in the label, hint, required marker, enabled state, input filters and
 * current value. Only after that does it register the holder itself as text watcher. From then on,
 * afterTextChanged copies the typed text into both value and valueData of the template the row is
 * bound to.
 */
package app.item;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.recycler.ItemDelegate;
import app.util.LogUtils2;
import app.invoice2.AmountInputFilter;

public class EditTextItemHolder extends ItemDelegate<Template> implements TextWatcher {
    private TextView mustView;
    private TextView nameView;
    private EditText contentEdit;
    private LinearLayout layoutView;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The template is read when the edit happens, so text goes to whichever template the
        // recycled row currently shows. An edit is dropped when there is no template or it has no
        // FromBody.
        Template template = getData2();
        FromBody fromBody = null;
        if(template!=null){
            fromBody = template.getFromBody();
            if(fromBody!=null){
                fromBody.setValue(s.toString());
                fromBody.setValueData(s.toString());
                template.setFromBody(fromBody);
            }
        }
    }

    @Override
    protected void initItemView() {
        layoutView = (LinearLayout) findView(R.id.llLayout);
        mustView = (TextView) findView(R.id.tvIsMust);
        nameView = (TextView) findView(R.id.tvName);
        contentEdit = (EditText) findView(R.id.etContent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_costdetails_input_style;
    }

    @Override
    protected void bindItem(Template data, int position) {
        // The previously added watcher is removed first so text set during binding is not stored.
        contentEdit.removeTextChangedListener(this);
        LogUtils2.logError((data.getFromBody() == null ? null : data.getFromBody().getValue())+"---------------");
        nameView.setText(data.getLabel());
        contentEdit.setHint(data.getPlaceholder());
        showRequired(mustView,data.getRequired());
        contentEdit.setEnabled(data.isEdit());

        // Component 110116 gets the amount filter plus a 30-character cap. Every other field is
        // capped by its own maxlen.
        if(data.getComponentId() == 110116){
            contentEdit.setFilters(new InputFilter[]{new AmountInputFilter(), new InputFilter.LengthFilter(30)});
        }else {
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getMaxlen())});
        }

        FromBody fromBody = data.getFromBody();
        if(fromBody!=null){
            String value = fromBody.getValue();
            // A null value clears whatever text the recycled EditText already shows.
            contentEdit.setText(value == null ? "" : value);
        }
        // The input type is set after the text, and the watcher is added last, once all binding is
        // done.
        configureInputType(contentEdit,data.getShowType());
        contentEdit.addTextChangedListener(this);

    }
}
