/*
 * Binds a table-type form field: the label becomes the header, the placeholder the hint, and the
 * "value" entry of the JSON data the content. It adds a compound description taken from
 * hotelFeeOverDesc, or from hotelSubsidyDesc when that is empty. The description and its title,
 * which is the first otherprop item's title, sit in a layout that is hidden when there is no
 * description.
 */
package app.viewholder2;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import filter.EmojiInputFilter;
import app.trip.holder.OrderBaseViewHolder;
import app.util.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class TableFieldHolder extends OrderBaseViewHolder {
    private final TextView tableHeader;
    private final TextView tableContent;
    private final TextView compoundTitle;
    private final TextView compoundContent;
    private final View wbsLayout;


    public TableFieldHolder(View itemView) {
        super(itemView);
        tableHeader = itemView.findViewById(R.id.table_header);
        tableContent = itemView.findViewById(R.id.table_content);
        compoundTitle = itemView.findViewById(R.id.compoundTitle);
        compoundContent = itemView.findViewById(R.id.compoundContent);
        wbsLayout = itemView.findViewById(R.id.wbs_layout);
    }

    @Override
    public void bindData(Object bean) {
        ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean = (ApplyDetailBean.DataBean.DtComponentListBean) bean;
        tableHeader.setText(dtComponentListBean.getLabel());
        tableContent.setHint(dtComponentListBean.getPlaceholder());
        // Input in the description field drops emoji and is capped at the first otherprop item's
        // maxlen, so the otherprop list must hold at least one item.
        compoundContent.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(dtComponentListBean.getOtherpropJsonObject().get(0).getMaxlen())});
        try {
            //{"hotelFeeOverDesc":"aaaa","hotelSubsidyDesc":"bbbbb","value":"项目类型WBS"}
            if (!TextUtils.isEmpty(dtComponentListBean.getData())) {
                JSONObject jsonObject = new JSONObject(dtComponentListBean.getData());
                // getString throws when "value" is missing, and the constructor above throws when
                // the data is not a JSON object. The catch then logs the error, and the remaining
                // views keep whatever they showed before.
                tableContent.setText(jsonObject.getString("value"));
                String hotelFeeOverDesc = "";
                if (jsonObject.has("hotelFeeOverDesc")) {
                    hotelFeeOverDesc = jsonObject.getString("hotelFeeOverDesc");
                }
                String hotelSubsidyDesc = "";
                if (jsonObject.has("hotelSubsidyDesc")) {
                    hotelSubsidyDesc = jsonObject.getString("hotelSubsidyDesc");
                }
                // Example: data holding only a hotelSubsidyDesc of "b" and a value of "x" shows
                // content "x" and description "b".
                if (TextUtils.isEmpty(hotelFeeOverDesc)) {
                    hotelFeeOverDesc = hotelSubsidyDesc;
                }
                compoundContent.setText(hotelFeeOverDesc);

                // The layout is shown only when a description is found. With empty data it is
                // hidden in the branch below.
                if (!TextUtils.isEmpty(hotelFeeOverDesc)) {
                    wbsLayout.setVisibility(View.VISIBLE);
                    compoundTitle.setText(dtComponentListBean.getOtherpropJsonObject().get(0).getTitle());
                } else {
                    wbsLayout.setVisibility(View.GONE);
                }
            } else {
                tableContent.setText("");
                compoundContent.setText("");
                wbsLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }
}
