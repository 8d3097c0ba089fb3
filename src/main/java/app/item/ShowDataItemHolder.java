/*
 * Shows a template's valueData formatted by show type and opens an editor on tap. For show type 7,
 * onClick routes to presenter 100013 or 120008 when the FromBody carries that component id, and to
 * 400000 otherwise. For show type 3, it sends presenter 110150 a message carrying the row
 * position, the holder tag and a bundle of three integers. bindItem records the row position on
 * the template, defaults an empty type-7 value to "0" and sets row visibility.
 */
package app.item;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.OtherpropBean;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.recycler.ItemDelegate;
import app.recycler.Presenter;
import app.util.LogUtils2;

import app.util2.JsonUtils;

public class ShowDataItemHolder extends ItemDelegate<Template> implements View.OnClickListener {
    private TextView mustView;
    private TextView nameView;
    private TextView contentView;
    private LinearLayout container;


    /**
     * Set on each bind. onClick reads its own local copy from the template instead of this field.
     */
    FromBody fromBody;

    /**
     * Called only from the show-type-3 branch of onClick, with 0, 3 and 3.
     */
    private Bundle buildBundle(int pointIndex,int pointIndexMaxLength,int pointIndexMaxLengthNoPointIndex){
        Bundle bundle = new Bundle();
        bundle.putInt("pointIndex",pointIndex);
        bundle.putInt("pointIndexMaxLength",pointIndexMaxLength);
        bundle.putInt("pointIndexMaxLengthNoPointIndex",pointIndexMaxLengthNoPointIndex);
        return bundle;
    }

    @Override
    public void onClick(View v) {

        Template template = getData2();
        FromBody fromBody = template.getFromBody();
        String mOtherprop = template.getOtherprop();
        Presenter action = null;

        if(template.getShowType() == 7){
            // Reads fromBody without a null check, so a type-7 template needs a FromBody before
            // its row is tapped.
            if(fromBody.getComponentId() == 100013){
                action = getPresenter(100013);
            }else if(fromBody.getComponentId() == 120008){
                action = getPresenter(120008);
            }else {
                OtherpropBean otherpropBean = null;
                if (!TextUtils.isEmpty(mOtherprop)) {
                    otherpropBean = JsonUtils.fromJsonType(mOtherprop,new TypeToken<OtherpropBean>(){}.getType());
                }

                // Every path here ends at presenter 400000, whether canEdit is 1 or not and
                // whether otherprop is empty or not.
                if (otherpropBean != null) {
                    boolean canEdit = otherpropBean.getCanEdit() == 1;
                    if (canEdit) {
                        action = getPresenter(400000);
                    }else{
                        action = getPresenter(400000);
                    }
                } else {
                    action = getPresenter(400000);
                }
            }

            if(action !=null){
                Message message = Message.obtain();
                message.obj = template;
                message.what= template.getComponentId();
                // Here arg1 carries the adapter position rather than an action id.
                message.arg1 = getItemPosition();
                action.action(message);
            }else {
                LogUtils2.logError("actionId is null");
            }

        }else if(template.getShowType() == 3){     // 数值类型的 弹框编辑
            Bundle bundle = buildBundle(0,3,3);

            // This branch does not check for a null presenter, so 110150 must be registered before
            // a type-3 row is tapped.
            action = getPresenter(110150);
            Message message = Message.obtain();
            message.obj = template;
            message.what = template.getComponentId();
            message.arg1 = getItemPosition();
            // The tag is stored on the presenter itself, so it holds the tag of the row tapped
            // most recently.
            action.setTag(getHolderTag());
            message.setData(bundle);
            action.action(message);
        }

    }

    @Override
    protected void initItemView() {
        mustView = (TextView) findView(R.id.tvIsMust);
        nameView = (TextView) findView(R.id.tvName);
        contentView = (TextView) findView(R.id.tvContent);
        container = (LinearLayout) findView(R.id.llLayout);
        getItemView().setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_costdetails_show_data_style;
    }

    @Override
    protected void bindItem(Template data, int position) {
        nameView.setText(data.getLabel());
        contentView.setHint(data.getPlaceholder());
        showRequired(mustView,data.getRequired());

        fromBody = data.getFromBody();
        // Keeps the template's stored position in step with the adapter position on every bind.
        data.setPosition(position);
        if(fromBody!=null){
            // value is read before the type-7 default is applied. An empty or null valueData is
            // therefore displayed as it was read, while value becomes "0".
            String value = fromBody.getValueData();
            /**
             * 设置默认的值 0
             */
            if(data.getShowType() == 7){
                String valueData = fromBody.getValueData();
                if(TextUtils.isEmpty(valueData)){
                    valueData = "0";
                }
                fromBody.setValue(valueData);
            }
            contentView.setText(formatValue(data.getShowType(),value));
        }else {
            contentView.setText("");
        }
        /**
         * 根据条件 判断是否隐藏
         */
        if(data.isShowView()){
            container.setVisibility(View.VISIBLE);
        }else {
            container.setVisibility(View.GONE);
        }
    }
}
