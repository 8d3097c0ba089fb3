/*
 * Edits a cost-center field whose state lives in two JSON objects on the template: the value holds
 * display labels and the valueData holds option codes. refreshView derives the selected code, the
 * bind flag and the secondary row from them, then writes both back to the template. Tapping the
 * main content opens a single-choice popup, unless the row is bound; picking an option rebuilds
 * both objects, resets the safety-expense template and refreshes. Tapping the secondary content
 * opens an inner-order or WBS picker, chosen by the selected code. Each picker result goes to
 * onAddInfoChanged, which stores it, refreshes and requests dictionary data; a SecureBean reply in
 * onData then updates the safety-expense template.
 */
package app.trip.form;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.window.BottomSingleChoiceView;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.SecureBean;
import com.daltaza.fkb.saas.android.bean.Template;
import com.daltaza.fkb.saas.android.dt.logic.InnerOrderLogic;
import com.daltaza.fkb.saas.android.dt.logic.WBSSelectLogic;

import app.approval.DictModel;

import app.recycler.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.JsonUtils;
import app.template.TemplateManager;
import toast.ToastUtils2;
import callback.DataCallback;

public class CostCenterSelectHolder
        extends ItemDelegate<Template>
        implements
        View.OnClickListener,
        DataCallback {


    private TextView tableHeader;
    private TextView tableContent;
    private View wbsLayout;
    private TextView tableHeaderVice;
    private TextView tableContentVice;


    /**
     * Re-parsed from the template's componentOptions on each main-content click; showChoiceDialog
     * and applyOption index into this list.
     */
    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options;
    /**
     * -1 when the argument is absent.
     */
    private int businessType;
    private String reimOrderNo;
    /**
     * Built with this holder as its callback, so dictionary replies arrive in onData and onError3.
     */
    private DictModel costCenterHelper;
    /**
     * Display side, taken from FromBody value: the cost type label, costTypeAddInfo and isBind.
     */
    private JSONObject labelJson;
    private ArrayList<String> selectList;
    /**
     * Code side, taken from FromBody valueData: costType here is the option code that the switch
     * in onClick compares against "2" to "5".
     */
    private JSONObject valueJson;
    // 用于存储【成本中心】的选中值
    private String selectedValue = "";

    // 执行绑定状态
    private boolean bound = false;


    @Override
    protected void initItemView() {
        tableHeader = (TextView) findView(R.id.table_header);
        tableContent = (TextView) findView(R.id.table_content);
        wbsLayout = findView(R.id.wbs_layout);
        tableHeaderVice = (TextView) findView(R.id.table_header_vice);
        tableContentVice = (TextView) findView(R.id.table_content_vice);

        tableContent.setOnClickListener(this);
        tableContentVice.setOnClickListener(this);

        costCenterHelper = new DictModel(this);


        // The arguments are read once when the view is created; later binds reuse these values.
        businessType = getArguments().getInt("businessType", -1);
        reimOrderNo = getArguments().getString("reimOrderNo");
        selectList = getArguments().getStringArrayList("selectList");
    }


    @Override
    protected void bindItem(Template data, int position) {
        tableHeader.setText(data.getLabel());
        tableContent.setHint(data.getPlaceholder());
        // When there is no FromBody or its value is empty, nothing is parsed and the JSON objects
        // and views keep their previous state.
        if (data.getFromBody() != null) {
            if (!TextUtils.isEmpty(data.getFromBody().getValue())) {


                try {

                    // valueData feeds valueJson and value feeds labelJson; malformed JSON in
                    // either is rethrown unchecked.
                    valueJson = new JSONObject(data.getFromBody().getValueData());
                    labelJson = new JSONObject(data.getFromBody().getValue());

                    refreshView();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Uses view ids directly in the switch; the lint check about non-constant resource ids is
        // suppressed for this reason.
        switch (v.getId()) {
            case R.id.table_content:
                // bound comes from the label JSON's isBind key; while it is true, this click only
                // reaches the analytics call at the end.
                if (bound) {  //保护处理
                    // 已绑定时不允许选择
                } else {
                    Template data1 = getData2();
                    BottomSingleChoiceView view = createChoiceView();
                    // Parsed on each click, so the popup lists the template's current options.
                    options = JsonUtils.fromJsonList(data1.getComponentOptions(), ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean.class);
                    showChoiceDialog(view, data1.getPlaceholder());
                }
                break;
            case R.id.table_content_vice:
                // Codes "3" and "5" open the inner-order picker and codes "2" and "4" open the WBS
                // picker. Any other code, including "1" or an empty selection, does nothing.
                switch (selectedValue) {
                    case "3":
                    case "5":
                        // Needs a separate template, looked up by a fixed id and the context's
                        // hash, whose valueData is already set. Otherwise a toast asks the user to
                        // choose first.
                        Template innerOrderTemplate = TemplateManager.getInstance().getTemplate(
                                100002, "" + getContext2().hashCode());
                        if (innerOrderTemplate.getFromBody() == null || innerOrderTemplate.getFromBody().getValueData() == null) {
                            ToastUtils2.show("请选择利润中心");
                            // Tracked here because the early return skips the tracking call at the
                            // end of onClick.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        InnerOrderLogic innerOrderLogic = new InnerOrderLogic(getContext2());
                        innerOrderLogic.setFormType(businessType);
                        //关联单号
                        innerOrderLogic.setFilterValue(reimOrderNo);
                        innerOrderLogic.setTitle(tableHeaderVice.getText().toString());
                        // The current secondary text is used as the starting search key.
                        innerOrderLogic.setSearchKey(tableContentVice.getText().toString());

                        // A chosen order comes back through onAddInfoChanged, like a WBS choice.
                        innerOrderLogic.setListener(this::onAddInfoChanged);

                        // The other template's valueData, a fixed argument of 4 and the selected
                        // codes from the arguments parameterise the order request.
                        innerOrderLogic.setOrderParams(
                                innerOrderTemplate.getFromBody().getValueData(), 4,
                                selectList);
                        innerOrderLogic.requestOrders();

                        break;
                    case "2":
                    case "4":
                        WBSSelectLogic wbsSelect = new WBSSelectLogic(getContext2());
                        wbsSelect.setPageType(businessType);
                        wbsSelect.setSecondaryKey(reimOrderNo);
                        wbsSelect.setSelectedCodes(selectList);
                        // 转换数据

                        ApplyDetailBean.DataBean.DtComponentListBean bean = new ApplyDetailBean.DataBean.DtComponentListBean();
                        // The picker receives this row's valueData wrapped in a component bean.
                        bean.setData(this.getData2().getFromBody().getValueData());

                        // Finds the first option whose value equals the selected code and hands
                        // its WBS type list to the picker. If no option matches, setOptions is
                        // never called.
                        for (int i = 0; i < this.getData2().getOptionsJsonObject().size(); i++) {

                            ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean op =
                                    this.getData2().getOptionsJsonObject().get(i);


                            if (op.getValue().equals(selectedValue)) {
                                // 取出当前选中的选项中的WbsTypeList数据
                                wbsSelect.setOptions(op.getWbsTypeList());
                                break;
                            }
                        }

                        wbsSelect.setCallback(this::onAddInfoChanged);

                        wbsSelect.onComponentSelected(bean);

                        break;
                }
                break;
        }

        // Every click path records the analytics event here, apart from the early return above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void refreshView() {
        try {
            //设置表身值
            String costType = "";
            // selectedValue changes only when both objects have a costType; otherwise it keeps its
            // earlier value while the label falls back to "".
            if (labelJson.has("costType")) {

                costType = labelJson.getString("costType");

                if (valueJson.has("costType")) {
                    selectedValue = valueJson.getString("costType");
                }

            }
            // Without an isBind key, bound keeps its previous value rather than resetting to
            // false.
            if (labelJson.has("isBind")) {
                bound = labelJson.getBoolean("isBind");
            }

            String costTypeAddInfo = "";
            if (labelJson.has("costTypeAddInfo")) {
                costTypeAddInfo = labelJson.getString("costTypeAddInfo");
            }

            tableContent.setText(costType);

            // A bound row loses its right arrow, matching the click guard in onClick.
            if (bound) {
                tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext2().getDrawable(R.drawable.sgcc_icon_right_arrows_grey), null);
            }

            //放入template
            if (this.getData2().getFromBody() == null) {
                this.getData2().setFromBody(new FromBody());
            }
            this.getData2().getFromBody().setValueData(valueJson.toString());
            this.getData2().getFromBody().setValue(labelJson.toString());


            // An empty code leaves the secondary row as it is, "1" hides it, and any other code
            // shows it. For example, code "2" with label "WBS" gives header "WBS", hint "请选择WBS",
            // and the stored costTypeAddInfo as text.
            if (!TextUtils.isEmpty(selectedValue)) {
                if ("1".equals(selectedValue)) {
                    wbsLayout.setVisibility(View.GONE);
                } else {
                    //设置附属窗口
                    wbsLayout.setVisibility(View.VISIBLE);
                    tableHeaderVice.setText(costType);
                    tableContentVice.setHint("请选择" + costType);
                    tableContentVice.setText(costTypeAddInfo);
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * 安全费用项目匹配
     *
     * @param data
     * @throws JSONException
     */
    private void applySecure(SecureBean.DataBean data) throws JSONException {


        // Looks up the safety-expense template by the same fixed id that applyOption resets.
        // Without that template, the reply is ignored.
        Template innerOrderTemplate = TemplateManager.getInstance().getTemplate(
                100012, "" + getContext2().hashCode());

        if (innerOrderTemplate != null) {
            FromBody fromBody = innerOrderTemplate.getFromBody();

            String flagStr = data.getFlagStr();

            // Both JSON strings of that template are parsed; a JSONException goes up to onData,
            // which logs it.
            JSONObject dataJson = new JSONObject(fromBody.getValue());
            JSONObject dataDataJsonj = new JSONObject(fromBody.getValueData());

            // Flag "3" unbinds and clears the safety fields, "2" clears them but binds, and "1"
            // binds and stores the dictionary code and name. Any other flag changes nothing in the
            // JSON.
            switch (flagStr == null ? "" : flagStr) {
                case "3":
                    dataJson.put("isBind", false);
                    dataDataJsonj.put("isBind", false);
                    dataJson.put("safetyExpensesFlag", "否");
                    // Each field is written twice: the value side gets display text ("是"/"否") and
                    // the valueData side gets codes ("1"/"0").
                    dataDataJsonj.put("safetyExpensesFlag", "0");

                    dataJson.put("safetyExpensesCode", "");
                    dataDataJsonj.put("safetyExpensesCode", "");
                    dataJson.put("safetyExpensesName", "");
                    dataDataJsonj.put("safetyExpensesName", "");

                    fromBody.setValueData(dataDataJsonj.toString());
                    fromBody.setValue(dataJson.toString());


                    break;
                case "2":
                    dataJson.put("safetyExpensesFlag", "否");
                    dataDataJsonj.put("safetyExpensesFlag", "0");

                    dataJson.put("safetyExpensesCode", "");
                    dataDataJsonj.put("safetyExpensesCode", "");
                    dataJson.put("safetyExpensesName", "");
                    dataDataJsonj.put("safetyExpensesName", "");

                    dataJson.put("isBind", true);
                    dataDataJsonj.put("isBind", true);


                    fromBody.setValueData(dataDataJsonj.toString());
                    fromBody.setValue(dataJson.toString());

                    break;
                case "1":
                    dataJson.put("safetyExpensesFlag", "是");
                    dataDataJsonj.put("safetyExpensesFlag", "1");

                    dataJson.put("safetyExpensesCode", "" + data.getDictCode());
                    dataDataJsonj.put("safetyExpensesCode", "" + data.getDictCode());
                    dataJson.put("safetyExpensesName", "" + data.getDictValue());
                    dataDataJsonj.put("safetyExpensesName", "" + data.getDictValue());


                    dataJson.put("isBind", true);
                    dataDataJsonj.put("isBind", true);


                    fromBody.setValueData(dataDataJsonj.toString());
                    fromBody.setValue(dataJson.toString());

                    break;
            }
            innerOrderTemplate.setFromBody(fromBody);
            // Runs after any flag, including unmatched ones, in the same way applyOption ends its
            // own reset of this template.
            dispatchCancel();


        }
    }


    @Override
    public void onData(Object object, int requestCode) {
        // Only SecureBean replies are handled; other objects and a null data part are ignored.
        if (object instanceof SecureBean) {
            SecureBean.DataBean data = ((SecureBean) object).getData();
            if (data == null) {
                return;
            }

            try {
                applySecure(data);
            } catch (JSONException e) {
                // Unlike bind errors, a JSON failure here is only logged.
                LogUtils2.logStackTrace(e);
            }
        }

    }


    /**
     * A failed dictionary request changes nothing on screen.
     */
    @Override
    public void onError3(int requestCode) {

    }

    private void onAddInfoChanged(String addInfo) {
        try {
            // The picker result is stored on both sides so refreshView can show it and the
            // template keeps it.
            valueJson.put("costTypeAddInfo", addInfo);
            labelJson.put("costTypeAddInfo", addInfo);

            // Writes the current bound as isBind, so refreshView reads the same flag back and
            // bound does not change.
            valueJson.put("isBind", bound);
            labelJson.put("isBind", bound);

            refreshView();

            // Asks for dictionary data for the new add-info under the selected code; the reply
            // lands in onData. The context must be an Activity for this cast.
            costCenterHelper.loadDictByCode(addInfo, selectedValue, (Activity) getContext2());

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    private BottomSingleChoiceView createChoiceView() {
        // A new popup view is built for each click.
        BottomSingleChoiceView view = new BottomSingleChoiceView(getContext2());
        view.setItemType(30001);
        return view;
    }

    private void showChoiceDialog(BottomSingleChoiceView view, String title) {
        view.setTitle(title);
        view.setList(options);
        // Preselects the first option whose trimmed value equals the selected code; with no match,
        // nothing is preselected.
        for (int i = 0; i < options.size(); i++) {
            if (TextUtils.equals(options.get(i).getValue().trim(), selectedValue)) {
                view.setSelectedIndex(i);
                break;
            }
        }
        view.setOnItemClickListener((view1, position, id) -> {
            onItemSelected(view1, position, id);
        });
        new XPopup.Builder(getContext2())
                .autoFocusEditText(false)
                .asCustom(view)
                .show();
    }

    /**
     * 应用成本中心选择的选项
     *
     * @param position
     */
    private void applyOption(int position) {
        // position indexes the options list filled by the click that opened this popup.
        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsJsonObject = options.get(position);

        try {
            // Both objects are replaced with fresh ones holding only costType, so any earlier
            // costTypeAddInfo is dropped. isBind is absent too, so refreshView leaves bound
            // unchanged. For example, option value "2" with label "WBS" gives {"costType":"2"} and
            // {"costType":"WBS"}, and a visible but empty secondary row.
            labelJson = new JSONObject();
            valueJson = new JSONObject();

            selectedValue = optionsJsonObject.getValue();


            //初始化label 和value
            valueJson.put("costType", optionsJsonObject.getValue());
            labelJson.put("costType", optionsJsonObject.getLabel());

            //  安全费用联动   安全费用类型
            // 成本中心被更改时，安全费用的绑定重置为false
            Template safety = TemplateManager.getInstance().getTemplate(100012, "" + getContext2().hashCode());
            if (safety != null) {
                FromBody safetyFromBody = safety.getFromBody();
                // A missing FromBody or empty JSON strings start from empty objects, so the reset
                // below always writes all four keys.
                if (safetyFromBody == null) {
                    safetyFromBody = new FromBody();
                    safety.setFromBody(safetyFromBody);
                }
                JSONObject safetyjsonObjectValue = TextUtils.isEmpty(safetyFromBody.getValue())
                        ? new JSONObject() : new JSONObject(safetyFromBody.getValue());
                JSONObject safetyjsonObjectValueData = TextUtils.isEmpty(safetyFromBody.getValueData())
                        ? new JSONObject() : new JSONObject(safetyFromBody.getValueData());


                // This applies the same reset as flag "3" in applySecure: unbound, flag "否"/"0",
                // and empty code and name.
                safetyjsonObjectValue.put("isBind", false);
                safetyjsonObjectValueData.put("isBind", false);

                safetyjsonObjectValue.put("safetyExpensesFlag", "否");
                safetyjsonObjectValueData.put("safetyExpensesFlag", "0");

                safetyjsonObjectValue.put("safetyExpensesCode", "");
                safetyjsonObjectValueData.put("safetyExpensesCode", "");
                safetyjsonObjectValue.put("safetyExpensesName", "");
                safetyjsonObjectValueData.put("safetyExpensesName", "");

                safetyFromBody.setValueData(safetyjsonObjectValueData.toString());
                safetyFromBody.setValue(safetyjsonObjectValue.toString());

                dispatchCancel();
            }


        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        // Runs even when there is no safety template, so the new choice is always shown and
        // written back.
        refreshView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dt_cost_center_layout;
    }

    /**
     * 选中成本中心的选项
     *
     * @param view
     * @param position
     * @param id
     */
    private void onItemSelected(View view, int position, int id) {
        // Only the position is used; the view and id are ignored.
        applyOption(position);
    }
}
