package app.item;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.holder.BaseItemHolder;
import app.holder.ItemAction;
import app.util.LogUtils2;

public class ReimStyleItemHolder extends BaseItemHolder<Template> implements View.OnClickListener{
    private TextView nameView;
    /**
     * Looks up the handler by actionId and sends the template as obj with its component id as
     * what. A missing handler is only logged.
     */
    private void dispatchAction(Template template,int actionId){

        ItemAction action = getAction(actionId);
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
        Template template = getData();
        // Every click dispatches under id 9996, so a handler must be registered with that id or
        // the click only logs.
        dispatchAction(template,9996);
    }

    @Override
    protected void initViews() {
        nameView = (TextView) findView(R.id.tvName);
        getItemView().setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lc_item_view_reim_style;
    }

    @Override
    protected void bindData(Template data, int position) {
        nameView.setText(data.getLabel());
    }
}
