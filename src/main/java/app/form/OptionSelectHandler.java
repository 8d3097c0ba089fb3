/*
 * Shows a template's options in a non-searchable bottom list, marks the entry whose value matches
 * the field's valueData, and writes the picked label and value back. Two components are linked:
 * component 100018 does not open while template 100014 holds valueData 1. Choosing on 100014 sets
 * 100018 to the opposite: 否 with 0 when 100014 becomes 1, 是 with 1 otherwise. action sets
 * template, fromBody, picker and selectedIndex, and onItemViewChanged reads them later, so a click
 * applies to the field most recently opened.
 */
package app.form;

import app.ui.listener.OnItemViewListener;
import app.ui.listener.BankMenuItem;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.evtevia.ui.window.BottomSearchSingleChoiceView;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import java.util.List;

import app.recycler.BasePresenter;

import app.template.TemplateManager;

/**
 * 功能：选项选择
 */

public class OptionSelectHandler extends BasePresenter<Template> implements OnItemViewListener{
    List<? extends BankMenuItem> options;
    private Template template;
    private FromBody fromBody;
    private BottomSearchSingleChoiceView picker;
    /**
     * Index to preselect; -1 when no option matches.
     */
    private int selectedIndex = -1;

    private BottomSearchSingleChoiceView createPicker(List<? extends BankMenuItem> items, String title) {
        BottomSearchSingleChoiceView view = new BottomSearchSingleChoiceView(getContext());
        view.setItemType(30001);
        view.setTitle(title);
        view.setList(items);
        view.setShowSearch(false);
        view.setSelectedIndex(selectedIndex);
        view.setOnItemClickListener(this::onItemViewChanged);
        return view;
    }

    @Override
    public void action(Message msg) {
        template = (Template) msg.obj;
        if (template.getComponentId() == 100018) {
            //关联开关组件取值为"1"时不弹出选择
            Template temp = TemplateManager.getInstance().getTemplate(100014, getContext().hashCode() + "");
            if (temp != null && temp.getFromBody() != null && "1".equals(temp.getFromBody().getValueData())) {
                return;
            }
        }
        fromBody = template.getFromBody();
        options = template.getOptionsJsonObject();
        // Reset on every open so a match from an earlier field is not carried over.
        selectedIndex = -1;
        if (template.getOptionsJsonObject() != null && fromBody != null) {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsJsonObjectBean : template.getOptionsJsonObject()) {
                // Options with an empty value are never matched, so an empty valueData selects
                // nothing. Example: options valued A, B and C with valueData B give selectedIndex
                // 1.
                if (!TextUtils.isEmpty(optionsJsonObjectBean.getValue())) {
                    if (optionsJsonObjectBean.getValue().equals(fromBody.getValueData())) {
                        selectedIndex = template.getOptionsJsonObject().indexOf(optionsJsonObjectBean);
                        break;
                    }
                }
            }
        }
        picker = createPicker(options, "请选择" + template.getLabel());
        picker.show(getContext());
    }

    @Override
    public void onItemViewChanged(View view, int position, int viewId) {

        // Without a FromBody from the last action the click is ignored, including the linked
        // update.
        if (fromBody == null) {
            return;
        }
        // The adapter's list is used so position matches the entries shown.
        List<BankMenuItem> data = picker.getAdapter().getData();
        options = data;
        BankMenuItem bankMenuItem = data.get(position);
        if (bankMenuItem instanceof ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean) {
            fromBody.setValue(((ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean) bankMenuItem).getLabel());
            fromBody.setValueData(((ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean) bankMenuItem).getValue());
            sendCode(fromBody.getPosition());
        }
        //开关组件变化时同步关联组件的取值
        if (template.getComponentId() == 100014) {
            Template temp = TemplateManager.getInstance().getTemplate(100018, getContext().hashCode() + "");
            if (temp != null && temp.getFromBody() != null) {
                FromBody fromBody = temp.getFromBody();
                // this.fromBody is the switch field; the local fromBody shadows it and belongs to
                // 100018.
                if ("1".equals(this.fromBody.getValueData())) {
                    //不启用
                    fromBody.setValue("否");
                    fromBody.setValueData("0");
                } else {
                    fromBody.setValue("是");
                    fromBody.setValueData("1");
                }
                temp.setFromBody(fromBody);
                // A second sendCode refreshes the linked field at its own position.
                sendCode(fromBody.getPosition());
            }
        }
    }
}
