/*
 * Shows a template field for reading only. It formats and displays the stored value, can send the
 * template to a presenter during binding, and hides the whole row when the template says not to
 * show it.
 */
package app.item;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.recycler.ItemDelegate;
import app.recycler.Presenter;
import app.util2.DecimalUtils;

public class ReadOnlyDataItemHolder extends ItemDelegate<Template> {
    private TextView mustView;
    private TextView nameView;
    private TextView contentView;
    private LinearLayout container;

    @Override
    protected void initItemView() {
        mustView = (TextView) findView(R.id.tvIsMust);
        nameView = (TextView) findView(R.id.tvName);
        contentView = (TextView) findView(R.id.tvContent);
        container = (LinearLayout) findView(R.id.llLayout);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_costdetails_show_data_style;
    }

    @Override
    protected void bindItem(Template data, int position) {
        nameView.setText(data.getLabel());

        String value = "";

        FromBody fromBody = data.getFromBody();
        // Show type 7 copies valueData into value and displays it as money. This branch reads
        // fromBody without a null check, so such templates must carry a FromBody.
        if (data.getShowType() == 7) {
            fromBody.setValue(fromBody.getValueData());
            contentView.setText(DecimalUtils.formatMoney(fromBody.getValueData()));
        } else if (fromBody != null && fromBody.getValue() != null) {
            value = fromBody.getValue();
            contentView.setText(formatValue(data.getShowType(),value));
        } else {
            contentView.setText(formatValue(data.getShowType(),""));
            contentView.setHint(data.getPlaceholder());
        }
        showRequired(mustView, data.getRequired());
        // With autoFlag 1, every bind sends the template to the presenter for its component id. It
        // therefore fires again each time the row is rebound or recycled.
        if(data.getAutoFlag() == 1){
            Presenter action = getPresenter(data.getComponentId());
            if(action != null){
                Message msg = new Message();
                msg.obj = data;
                msg.arg1 = data.getComponentId();
                action.action(msg);
            }
        }

        /**
         * 根据条件 判断是否隐藏
         */
        if(data.isShowView()){
            // Visibility is set both ways on every bind, because a recycled row may still carry
            // the state of another template.
            container.setVisibility(View.VISIBLE);
        }else {
            container.setVisibility(View.GONE);
        }

    }
}
