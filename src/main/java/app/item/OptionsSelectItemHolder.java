/*
 * Shows a selectable field's current choice and, on tap, hands the bound template to a presenter
 * chosen by action id. onClick picks the id: a field without options uses its own component id; a
 * field with options uses 9998 when its show type is 100 and 9997 otherwise. dispatchAction wraps
 * the template in a pooled Message, with the component id in what and the action id in arg1.
 * bindItem shows the stored value or clears the text on a recycled row.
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

public class OptionsSelectItemHolder extends ItemDelegate<Template> implements View.OnClickListener {
    private TextView nameView;
    private TextView contentView;
    private TextView mustView;

    /**
     * Holds the FromBody of the template last bound. Only bindItem writes it.
     */
    FromBody fromBody;
    private void dispatchAction(Template template,int actionId){

        Presenter action = getPresenter(actionId);
        LogUtils2.logError(template.toString());
        // When no presenter is registered for the id, the tap is only logged and nothing is sent.
        if(action!=null){
            Message message = Message.obtain();
            message.obj = template;
            message.what = template.getComponentId();
            message.arg1 = actionId;
            action.action(message);
        }else {
            LogUtils2.logError("action is null");
        }
    }

    @Override
    public void onClick(View v) {
        Template template = getData2();
        List<ComponentOptions> componentOptions = template.getOptionsJsonObject();
        // An empty options list is handled the same as a missing one.
        if (componentOptions == null || componentOptions.size() <= 0) {
            dispatchAction(template,template.getComponentId());
        } else {
            if (template.getShowType() == 100) {
                dispatchAction(template, 9998);
            } else {
                dispatchAction(template, 9997);
            }
        }
    }

    @Override
    protected void initItemView() {
        nameView = (TextView) findView(R.id.tvName);
        contentView = (TextView) findView(R.id.tvContent);
        mustView = (TextView) findView(R.id.tvIsMust);
        getItemView().setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_costdetails_select_style;
    }

    @Override
    protected void bindItem(Template data, int position) {

        nameView.setText(data.getLabel());
        contentView.setHint(data.getPlaceholder());
        showRequired(mustView,data.getRequired());
        fromBody = data.getFromBody();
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
