/*
 * Shows a single-choice field's stored value and, on tap, hands the template to presenter 9998,
 * but only when the template has options. dispatchAction packs the template into a pooled Message
 * with the component id in what and leaves arg1 unset. If no presenter is registered for the id,
 * it logs instead. A field without options ignores the tap apart from a log entry.
 */
package app.item;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.ComponentOptions;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.List;

import app.recycler.ItemDelegate;
import app.recycler.Presenter;
import app.util.LogUtils2;

public class SingleSelectItemHolder extends ItemDelegate<Template> implements View.OnClickListener {
    private TextView nameView;
    private TextView contentView;
    private TextView mustView;

    private void dispatchAction(Template template,int actionId){

        Presenter action = getPresenter(actionId);
        LogUtils2.logError(template.toString());
        if(action!=null){
            Message message = Message.obtain();
            message.obj = template;
            message.what = template.getComponentId();
            action.action(message);
        }else {
            LogUtils2.logError("action is null");
        }
    }

    @Override
    public void onClick(View v) {
        Template template = getData2();
        // getData2() must be non-null here, since its options are read without a check.
        List<ComponentOptions> componentOptions = template.getOptionsJsonObject();
        if (componentOptions == null || componentOptions.size() <= 0) {
            LogUtils2.logError("componentOptions is null");
        } else {
            // The action id is fixed at 9998 here, whatever the show type.
            dispatchAction(template, 9998);
        }
    }

    @Override
    protected void initItemView() {
        nameView = (TextView) findView(R.id.tvName);
        contentView = (TextView) findView(R.id.tvContent);
        mustView = (TextView) findView(R.id.tvIsMust);
        // The whole row is the click target, registered once when the view is created rather than
        // on each bind.
        getItemView().setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_costdetails_select_style;
    }

    @Override
    protected void bindItem(Template data, int position) {
        nameView.setText(data.getLabel());
        // The hint is set on every bind, so a recycled row whose text is cleared below shows this
        // field's placeholder.
        contentView.setHint(data.getPlaceholder());
        showRequired(mustView,data.getRequired());

        // A null FromBody or an empty value clears the text from a recycled row.
        FromBody fromBody = data.getFromBody();
        if(fromBody!=null){
            String value = fromBody.getValue();
            if(!TextUtils.isEmpty(value)){
                contentView.setText(value);
            }else {
                contentView.setText("");
            }

        }else {
            contentView.setText("");
        }
    }

}
