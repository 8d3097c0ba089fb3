/*
 * Shows a SelectMenuDialog with the template's options. When one is chosen, its label goes into
 * the form body's value and its value into valueData, and the list is refreshed. For component
 * 110001, the base onOptionValueSelected is then also called with the chosen value.
 */
package app.dialogaction;

import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.jalbevia.trip.lnvoiceclip.bean.ComponentOptions;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.jalbevia.trip.lnvoiceclip.dialog.SelectMenuDialog;

import java.util.List;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import listener.OptionSelectListener;

public class OptionPickAction extends BaseAction<Template> {

    @Override
    public void action(Message msg) {
        Template template = (Template) msg.obj;
        List<ComponentOptions> options = template.getOptionsJsonObject();
        SelectMenuDialog selectMenuDialog = new SelectMenuDialog();
        selectMenuDialog.setOptions(options);
        // The listener captures this call's template, so a later selection writes to this template
        // even if action has since run for another row.
        selectMenuDialog.setSelectListener(new OptionSelectListener() {
            @Override
            public void onOptionSelected(ComponentOptions componentOptions) {
                FromBody fromBody = template.getFromBody();
                fromBody.setValue(componentOptions.getLabel());
                fromBody.setValueData(componentOptions.getValue());
                notifyDataSetChanged();
                if(template.getComponentId() == 110001){
                    onOptionValueSelected(componentOptions.getValue());
                }
            }
        });
        // The context is cast to FragmentActivity, so this action needs one.
        selectMenuDialog.showInActivity((FragmentActivity) getContext());
    }
}
