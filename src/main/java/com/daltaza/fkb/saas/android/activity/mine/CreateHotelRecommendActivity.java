/*
 * Lets the user enter a hotel recommendation and submit it, or view an existing one. With an empty
 * "id" extra, the screen is a new form with a photo picker. With an id, it loads the detail (reply
 * code 4) and fills the fields and a picture panel in onSuccess2. A "type" extra of "true" makes
 * every field read-only and hides the submit button; back then closes at once, where the form
 * otherwise asks to confirm. Submitting checks the required fields, turns the chosen cities and
 * uploaded pictures into JSON strings, and finishes on reply code 3. Picked photos live in the
 * static PicUploadViewHolder.pictureBeans list, which the picker, the upload slot count and the photo JSON
 * all share, and which onDestroy empties.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import app.callback.ResultListener;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.HotelCityBean;
import com.daltaza.fkb.saas.android.bean.HotelRecommendDetailBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.ChooseCityPopWindow;
import com.daltaza.fkb.saas.android.view.PicturePanel;

import app.common.AttachmentPicker;
import app.common.EventBusHelper;

import app.dialog.LoadingDialogHelper;

import app.filter.SpecialCharFilter;

import app.util.LogUtils2;
import toast.ToastUtils2;

import app.expense.holder.PicUploadViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.order.HotelRecommendPresenter;

import app.util2.StatusBarHelper;

import app.util.Logger;

public class CreateHotelRecommendActivity extends BaseActivity implements View.OnClickListener, ResultListener, TextWatcher {

    private EditText hotelNameInput, cityInput, addressInput, contactInput, reasonInput, roomTypeInput, priceInput;
    private PicturePanel picAdapter;
    private TextView submitView, cityView, countView;
    private FrameLayout picContainer;
    private LinearLayout picViewContainer;
    private PicUploadViewHolder picSelector;
    /**
     * hotelId is null or empty for a new recommendation. mode is compared with "true" to pick
     * read-only display. cityNames holds the joined text shown for the chosen cities.
     */
    private String hotelId, mode, cityNames;
    /**
     * Filled by the city popup or by the loaded detail, and read by buildCitiesJson when
     * submitting.
     */
    private List<HotelCityBean> cities = new ArrayList<>();
    private HotelRecommendPresenter hotelPresenter;
    /**
     * Handed to the picker as its starting, empty selection.
     */
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    private IOSDialog cancelDialog;
    /**
     * Opens the attachment chooser, with the number of free slots computed in refillPicSlots.
     */
    private AttachmentPicker picUploader;

    @Override
    public int getLayoutId() {
        return R.layout.create_hotel_recommend;
    }

    /**
     * Which branch runs depends only on whether an id was passed. So exactly one of picSelector
     * (new form) and picAdapter (existing record) is created, and the other stays null.
     */
    @Override
    public void initData() {
        hotelId = getIntent().getStringExtra("id");
        mode = getIntent().getStringExtra("type");
        hotelPresenter = new HotelRecommendPresenter(this, this);
        picUploader = new AttachmentPicker(this);

        if (TextUtils.isEmpty(hotelId)) {
            picSelector = new PicUploadViewHolder(picContainer);
            // The photo limit is 9 throughout this class, and refillPicSlots uses the same 9 to
            // count the slots still free.
            picSelector.updateMedia(selectedMedia, 9);
            picSelector.setPicListener(pics -> {
                refillPicSlots(pics);
            });
        } else {
            // The loading dialog is closed in onSuccess2 or onFailure2 when the detail reply
            // arrives.
            LoadingDialogHelper.showLoading(this);
            hotelPresenter.loadDetail(hotelId);
            picAdapter = new PicturePanel(picViewContainer);
        }
        // Read-only mode swaps the clickable city TextView for the non-focusable city EditText, so
        // the city popup cannot be opened. It stops the remaining fields from taking focus or
        // input and hides the submit button and the character counter.
        if ("true".equals(mode))
        {
            hotelNameInput.setFocusable(false);
            hotelNameInput.setCursorVisible(false);
            cityView.setVisibility(View.GONE);
            cityInput.setVisibility(View.VISIBLE);
            cityInput.setFocusable(false);
            cityInput.setCursorVisible(false);
            addressInput.setFocusable(false);
            addressInput.setCursorVisible(false);

            // The contact, room type and price fields are disabled outright rather than made
            // non-focusable like the others.
            contactInput.setEnabled(false);

            reasonInput.setFocusable(false);
            reasonInput.setCursorVisible(false);
            roomTypeInput.setEnabled(false);
            priceInput.setEnabled(false);
            submitView.setVisibility(View.GONE);
            countView.setVisibility(View.INVISIBLE);
        } else {
            cityView.setVisibility(View.VISIBLE);
            cityInput.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the images returned under request code 188. For each one it logs the compressed
     * path when there is one, and the original path otherwise, then hands the whole list back to
     * the picker, again with the limit of 9.
     */
    private void onPicturesSelected(List<LocalMedia> pics) {

        for (LocalMedia media : pics) {
            String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            LogUtils2.logDebug(path);
        }


        picSelector.updateMedia(pics, 9);
    }

    /**
     * Every view lookup happens here, because initData and initListener use these fields and would
     * fail on null if this had not run.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        countView = (TextView) findViewById(R.id.tvCount);

        ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_hotel_recommend);

        hotelNameInput = (EditText) findViewById(R.id.hotel_name);
        // The hotel name, city, address, reason and room type fields get the default 200-character
        // limit plus the special-character filter. The contact and price fields get no filters
        // here.
        setLengthLimit(hotelNameInput);

        cityView = (TextView) findViewById(R.id.tvCity);
        cityInput = (EditText) findViewById(R.id.etCity);
        setLengthLimit(cityInput);

        addressInput = (EditText) findViewById(R.id.address);
        setLengthLimit(addressInput);

        contactInput = (EditText) findViewById(R.id.hotel_contact);

        reasonInput = (EditText) findViewById(R.id.recommended_reason);
        setLengthLimit(reasonInput);

        picContainer = (FrameLayout) findViewById(R.id.pic);
        picViewContainer = (LinearLayout) findViewById(R.id.linear_pic_view);

        roomTypeInput = (EditText) findViewById(R.id.hotel_room_type);
        setLengthLimit(roomTypeInput);

        priceInput = (EditText) findViewById(R.id.hotel_price);
        submitView = (TextView) findViewById(R.id.submit);

        // The confirm-discard dialog used by the back button and onBackPressed; only its positive
        // button closes the screen.
        cancelDialog = new IOSDialog(this);
        cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);
        cancelDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> {
            finish();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
    }

    /**
     * The optional trailing argument overrides the default limit: setLengthLimit(field) allows 200
     * characters, setLengthLimit(field, 30) allows 30. Any extra arguments are ignored.
     */
    private void setLengthLimit(EditText editText, int... args) {
        int limit = 200;
        if (args.length > 0) limit = args[0];
        // setFilters replaces any filters the field already had, so a later call decides which
        // limit applies.
        editText.setFilters(new InputFilter[]{
                new SpecialCharFilter(),
                new InputFilter.LengthFilter(limit)});
    }

    @Override
    public void initListener() {
        // Replaces the 200-character filters that initView set on this field, so the reason is
        // capped at 50. That matches the 50 shown by the counter in afterTextChanged.
        reasonInput.setFilters(new InputFilter[]{
                new SpecialCharFilter(),
                new InputFilter.LengthFilter(50)});
        // This activity is the text watcher, so each edit to the reason calls afterTextChanged and
        // updates the counter.
        reasonInput.addTextChangedListener(this);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        cityView.setOnClickListener(this);
        // The price field is registered, but onClick has no branch for its id, so a tap there only
        // reaches the analytics call at the end.
        findViewById(R.id.hotel_price).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int itemId = v.getId();
        if (itemId == R.id.back) {
            // In edit mode, leaving goes through the discard dialog; in read-only mode it closes
            // at once. onBackPressed follows the same rule.
            if (!("true".equals(mode))) {
                cancelDialog.show();
            } else {
                finish();
            }

        } else if (itemId == R.id.tvCity) {
            // The popup is given the current selection after it is shown, and its listener writes
            // the new choice back through onCitiesSelected.
            ChooseCityPopWindow cityPopWindow = new ChooseCityPopWindow(this);
            cityPopWindow.show(v);
            cityPopWindow.setSelectedCities(cities);
            cityPopWindow.setOnSelectListener(cities ->{
              onCitiesSelected(cities);
            });
        } else if (itemId == R.id.submit) {
            TrackEvent trackEventBuilder = new TrackEvent();
            trackEventBuilder.setEventKey("s_my_submithotel");
            trackEventBuilder.setEventName("提交自荐酒店");
            EventTracker.track(trackEventBuilder);
            // Nothing is sent when validation fails; the toast shown there names the missing
            // field. Room type and price are not checked, so they may be empty.
            if (validateInput()) {
                LoadingDialogHelper.showLoading(this);
                // hotelId is passed as given, so it is null or empty for a new recommendation. The
                // reply comes back to onSuccess2 with code 3.
                hotelPresenter.submit(buildCitiesJson(), addressInput.getText().toString(),
                        contactInput.getText().toString(), reasonInput.getText().toString(),
                        roomTypeInput.getText().toString(), priceInput.getText().toString(),
                        hotelNameInput.getText().toString(), buildPicsJson(), hotelId);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCitiesSelected(List<HotelCityBean> cities) {

        // Replaces the selection that buildCitiesJson will submit, and rebuilds the display text
        // with the names joined with no separator.
        this.cities = cities;
        cityNames = "";
        StringBuilder sb=new StringBuilder();
        for (int i = 0; i < cities.size(); i++) {
            sb.append(cities.get(i).getName());
        }
        cityNames=sb.toString();

        // The text goes to whichever city view is visible in the current mode.
        if ("true".equals(mode))
        {
            cityInput.setText(cityNames);
        } else {
            cityView.setText(cityNames);
        }
    }

    /**
     * Checks fields in screen order and stops at the first empty one, so only one toast appears
     * per submit attempt.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(hotelNameInput.getText().toString())) {
            ToastUtils2.showRes(R.string.please_input_hotel_name);
            return false;
        }
        // An empty city list makes buildCitiesJson return "", which is what makes this check fail.
        if (TextUtils.isEmpty(buildCitiesJson())) {
            ToastUtils2.showRes(R.string.please_input_hotel_address);
            return false;
        }
        if (TextUtils.isEmpty(addressInput.getText().toString())) {
            ToastUtils2.showRes(R.string.please_input_address_in_detail);
            return false;
        }
        if (TextUtils.isEmpty(contactInput.getText().toString())) {
            ToastUtils2.showRes(R.string.recommend_hotel_contact_information_hint);
            return false;
        }

        if (TextUtils.isEmpty(reasonInput.getText().toString())) {
            ToastUtils2.showRes(R.string.please_input_recommend_reason);
            return false;
        }

        return true;
    }

    /**
     * Returns "" when no city is chosen, and otherwise a JSON array with one object per city,
     * holding its parent code, selected flag, code, level, name and memo1.
     */
    public String buildCitiesJson() {

        JSONArray array = new JSONArray();
        if (cities.size() == 0) {
            return "";
        }
        for (int i = 0; i < cities.size(); i++) {
            HotelCityBean bean = cities.get(i);
            // Entries whose name contains this marker text are left out of the array.
            if(bean.getName().contains("选择"))continue;
            JSONObject obj = new JSONObject();
            try {
                obj.put("parentCode", bean.getParentCode());
                obj.put("hasSelected", bean.isHasSelected());
                obj.put("code", bean.getCode());
                obj.put("level", bean.getLevel());
                obj.put("name", bean.getName());
                obj.put("memo1", bean.getMemo1());
                array.put(obj);
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }

        }

        return array.toString();
    }

    /**
     * Reads the static picker list. A picture goes into the array only once it has a URL, paired
     * with its upload id as fileInfoId. An empty list gives "", not "[]".
     */
    public String buildPicsJson() {
        JSONArray array = new JSONArray();
        if (PicUploadViewHolder.pictureBeans.size() == 0) {
            return "";
        }
        for (int i = 0; i < PicUploadViewHolder.pictureBeans.size(); i++) {
            PicBean bean = PicUploadViewHolder.pictureBeans.get(i);
            if (bean.getUrl() != null) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("url", bean.getUrl());
                    obj.put("fileInfoId", bean.getUpId());
                    array.put(obj);
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }

            }

        }

        return array.toString();
    }

    /**
     * The loading dialog is closed before the code is checked, so it closes for both the submit
     * and the detail replies.
     */
    @Override
    public void onSuccess2(Object data, int requestCode) {
        LoadingDialogHelper.dismissWithDelay(0);
        // Code 3 is the submit reply: it posts a refresh event so other screens can reload, shows
        // the server message and closes this screen.
        if (requestCode == 3) {
            EventBusHelper.postRefresh();
            final BaseBean baseBean = (BaseBean) data;
            ToastUtils2.showText(baseBean.getMsg());
            finish();
        } else if (requestCode == 4) {
            // Code 4 is the detail reply, which fills every field from the loaded record.
            HotelRecommendDetailBean hotelDetailBean = (HotelRecommendDetailBean) data;
            hotelNameInput.setText(hotelDetailBean.getData().getHotelName());
            // A null or empty photo string hides the picture row. Otherwise it is parsed as a JSON
            // array of objects holding url and fileInfoId.
            if (hotelDetailBean.getData().getSubmitPhoto() != null && hotelDetailBean.getData().getSubmitPhoto().length() > 0) {
                try {
                    JSONArray jsonArray = new JSONArray(hotelDetailBean.getData().getSubmitPhoto());
                    ArrayList<PicBean> pics = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String url = obj.getString("url");
                        String upId = obj.getString("fileInfoId");
                        PicBean picBean = new PicBean();
                        // Each loaded picture is marked as deletable and given status 1 before
                        // being passed to the picture panel.
                        picBean.setCanDelete(true);
                        picBean.setUrl(url);
                        picBean.setUpId(upId);
                        picBean.setStatus(1);
                        pics.add(picBean);
                    }
                    picAdapter.setPictures(pics);
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            } else {
                picViewContainer.setVisibility(View.GONE);
            }
            // The city string is parsed as a JSON array, and each element becomes a HotelCityBean
            // through Gson, so the fields submitted later keep the server's values.
            if (hotelDetailBean.getData().getCity() != null) {
                try {
                    // Clearing first makes the loaded cities replace any earlier selection, not
                    // add to it.
                    cities.clear();
                    if ("true".equals(mode))
                    {
                        cityInput.append("");
                    } else {
                        cityView.append("");
                    }

                    JSONArray jsonArray = new JSONArray(hotelDetailBean.getData().getCity());
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        HotelCityBean cityBean = gson.fromJson(obj.toString(), HotelCityBean.class);
                        cities.add(cityBean);
                        // Names are appended one after another with no separator, matching what
                        // onCitiesSelected shows.
                        if ("true".equals(mode))
                        {
                            cityInput.append(cityBean.getName());
                        } else {
                            cityView.append(cityBean.getName());
                        }
                    }
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            }
            addressInput.setText(hotelDetailBean.getData().getAddress());
            contactInput.setText(hotelDetailBean.getData().getHotelContact());
            reasonInput.setText(hotelDetailBean.getData().getRecommendedReason());
            // The hints are cleared before the values are set, so a field that loads empty shows
            // nothing instead of placeholder text.
            roomTypeInput.setHint("");
            roomTypeInput.setText(hotelDetailBean.getData().getHotelRoomType());
            priceInput.setHint("");
            priceInput.setText(hotelDetailBean.getData().getHotelPrice());
        }

    }

    @Override
    public void onFailure2(int requestCode) {
        LoadingDialogHelper.dismissWithDelay(0);
    }

    /**
     * Only request code 188 is handled, and a null intent is ignored, which covers a cancelled
     * picker that returns no data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        switch (requestCode) {
            case 188:
                onPicturesSelected(PictureSelector.obtainMultipleResult(data));

                break;

        }
    }

    /**
     * Opens the chooser with the slots still free out of 9; for example, 3 pictures already in the
     * shared list leave 6. The argument passed in is not used.
     */
    private void refillPicSlots(List pics) {
        picUploader.show(9 - PicUploadViewHolder.pictureBeans.size());
    }

    /**
     * Follows the same rule as the back button in onClick.
     */
    @Override
    public void onBackPressed() {
        if (!("true".equals(mode))) {
            cancelDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The counter shows the current length out of 50. At exactly 50, the limit set in
     * initListener, the number is drawn in a different colour.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int len = s.toString().length();
        if (len == 50) {
            countView.setText(Html.fromHtml("<font color='#D94646'>" + len
                    + "</" + "font>/<font color='#999999" + "'>" + "50</font>"));
        } else {
            countView.setText(Html.fromHtml("<font color='#999999" + "'>" + len
                    + "/50</" + "font>"));
        }
    }

    @Override
    protected void onDestroy() {
        // The picture list is static, so it is emptied here; otherwise the next opening of this
        // screen would start with these pictures and fewer free slots.
        PicUploadViewHolder.pictureBeans.clear();
        super.onDestroy();


    }
}
