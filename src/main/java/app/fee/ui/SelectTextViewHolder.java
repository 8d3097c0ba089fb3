/*
 * Binds a selectable form row whose content shows the bean's data, falling back to its value. If
 * the value holds a JSON array whose first object has a non-empty url, the row becomes a blue link
 * that opens that page and skips all other handling. Otherwise, for component 900 in mode 1 or 3,
 * a SelectListMenu is built from the bean's options and opens on tap. A picked option writes its
 * label and value back into the bean. The constructor fixes mode, editable and editMode for the
 * holder's lifetime, while bind resets the listener, color and targetUrl each time.
 */
package app.fee.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.DTListBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import app.util.LogUtils2;

import navigation.ActivityJump;

import tracking.EventTracker;
import tracking.TrackEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectTextViewHolder extends BaseFeeViewHolder {
    private SelectListMenu menu = null;
    private final TextView labelView;
    private final TextView contentView;
    /**
     * Captured before any bind changes the color, so each bind can restore the layout's original
     * colors.
     */
    private final ColorStateList defaultContentColors;
    private final int mode;
    private final boolean editable;
    private final int editMode;
    /**
     * Written by bind and read when the link is tapped, so it holds the url of the bean bound
     * last, or an empty string.
     */
    private String targetUrl = null;

    public SelectTextViewHolder(View view, int mode, boolean editable, int editMode) {
        super(view);
        labelView = view.findViewById(R.id.label_tv);
        contentView = view.findViewById(R.id.content_tv);
        defaultContentColors = contentView.getTextColors();
        this.mode = mode;
        this.editable = editable;
        this.editMode = editMode;
    }

    @Override
    public void bind(Object obj) {
        DTListBean bean = (DTListBean) obj;
        labelView.setText(bean.getLabel());
        contentView.setText(TextUtils.isEmpty(bean.getData()) ? bean.getValue() : bean.getData());
        // The listener, color and targetUrl are reset first because the holder is recycled;
        // without this, an earlier row's link or menu tap would stay on the new row.
        contentView.setOnClickListener(null);
        contentView.setTextColor(defaultContentColors);
        targetUrl = "";
        String value = bean.getValue();
        // The contains check is only a text filter. A value that mentions url but is not a JSON
        // array throws JSONException, which is logged, and the row falls through to the normal
        // path.
        if (!TextUtils.isEmpty(value) && value.contains("url")) {
            JSONArray array = null;
            try {
                array = new JSONArray(value);
                // Only the first array element is checked. An empty array makes getJSONObject(0)
                // throw JSONException, which is handled below.
                JSONObject object = array.getJSONObject(0);
                if (object.has("url")) {
                    targetUrl = object.getString("url");
                    if (!TextUtils.isEmpty(targetUrl)) {
                        contentView.setTextColor(Color.parseColor("#4394ff"));
                        contentView.setOnClickListener(v->onGuideClick(bean,v));
                        // Returning here skips the menu and drawable logic, so link rows keep
                        // their existing icon.
                        return;
                    }
                }
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        if (bean.getComponentid() == 900L) {
            if (mode == 1 || mode == 3) {
                // When editMode is non-zero, the menu is built without checking editable and
                // without the 请选择 prompt.
                if (editMode != 0) {
                    // A new menu is built on each bind and replaces the field, so the tap handlers
                    // show the menu for the bean currently bound.
                    menu = new SelectListMenu(context);
                    menu.setItemClickListener((v,p)-> onMenuItemPicked(bean, v, p));
                    menu.addOptions(bean.getOptionsJsonObject());
                    contentView.setOnClickListener(this::onMenuShowClick);
                } else {
                    if (editable) {
                        if (TextUtils.isEmpty(bean.getData()) && TextUtils.isEmpty(bean.getValue())) {
                            contentView.setText("请选择");
                        }
                        menu = new SelectListMenu(context);
                        menu.setItemClickListener((v,p)-> onMenuItemSelected(bean, v, p));
                        menu.addOptions(bean.getOptionsJsonObject());
                        contentView.setOnClickListener(this::onMenuOpenClick);
                    } else {
                        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
            } else {
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Rows outside component 900 are shown in grey with no icon.
            contentView.setTextColor(Color.parseColor("#636666"));
        }
    }

    @SensorsDataInstrumented
    private void onGuideClick(DTListBean bean,View view){
        // Component 19 also sends a tracking event before the page opens; every other id just
        // opens the page.
        if (bean.getComponentid() == 19L){
            // 查看培训指南
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setEventId("s_home_invite_guide");
            trackEvent.setEventName("首页_培训邀请详情_查看培训指南");
            EventTracker.track(trackEvent);
        }
        // Opens targetUrl and passes the bean's label along with it.
        ActivityJump.openWebPage(itemView.getContext(),bean.getLabel(),targetUrl );
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMenuShowClick(View view) {
        // bind sets menu just before it attaches this listener, so menu is non-null whenever this
        // runs.
        menu.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMenuOpenClick(View view) {
        menu.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * pos indexes getOptionsJsonObject().
     */
    private void onMenuItemSelected(DTListBean bean, View view, int pos) {
        menu.dismiss();
        contentView.setText(bean.getOptionsJsonObject().get(pos).getLabel());
        bean.setData(bean.getOptionsJsonObject().get(pos).getLabel());
        bean.setValue(bean.getOptionsJsonObject().get(pos).getValue());
    }

    /**
     * Does the same write-back as onMenuItemSelected, and is used when editMode is non-zero.
     */
    private void onMenuItemPicked(DTListBean bean, View view, int pos) {
        menu.dismiss();
        contentView.setText(bean.getOptionsJsonObject().get(pos).getLabel());
        bean.setData(bean.getOptionsJsonObject().get(pos).getLabel());
        bean.setValue(bean.getOptionsJsonObject().get(pos).getValue());
    }
}
