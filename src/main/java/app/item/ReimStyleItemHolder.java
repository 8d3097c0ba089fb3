/*
 * Shows only a label and, on tap, sends its template to the presenter registered under action id
 * 9996. The template goes in a pooled Message with the component id in what. Without a registered
 * presenter, the tap is only logged.
 */
package app.item;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.recycler.ItemDelegate;
import app.recycler.Presenter;
import app.util.LogUtils2;

public class ReimStyleItemHolder extends ItemDelegate<Template> implements View.OnClickListener{
    private TextView nameView;
    private void dispatchAction(Template template,int actionId){

        Presenter action = getPresenter(actionId);
        LogUtils2.logError(template.toString());
        if(action!=null){
            // Unlike the options holder, arg1 is left unset here.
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
        // The template is read at click time, so it is whichever one the row was last bound to.
        Template template = getData2();
        dispatchAction(template,9996);
    }

    @Override
    protected void initItemView() {
        nameView = (TextView) findView(R.id.tvName);
        getItemView().setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_view_reim_style;
    }

    @Override
    protected void bindItem(Template data, int position) {
        nameView.setText(data.getLabel());
    }
}
