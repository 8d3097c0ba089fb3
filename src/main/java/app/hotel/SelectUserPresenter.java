/*
 * Loads the user's check-in people for the private hotel booking and prepares the list the picker
 * shows. loadCheckInUsers posts an empty JSON body with HeaderProvider's headers. It hands the
 * parsed HotelCheckInUserBean to the screen's DataCallback under code 3, or reports code 3 to
 * onError3. mergeSelectedUsers then marks which of the loaded people were picked before.
 */
package app.hotel;

import android.content.Context;

import com.evtevia.tmc.hotel.bean.HotelCheckInUserBean;

import java.util.ArrayList;
import java.util.List;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import network.HeaderProvider;
import hotel.ApiUrls;

/**
 * The check-in people the user may book a private hotel for, and the list shown with the earlier
 * selection kept.
 */
public class SelectUserPresenter extends BaseModel2 {

    public SelectUserPresenter(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * The user's check-in people; the reply reaches onData with 3, any failure onError3 with 3.
     */
    public void loadCheckInUsers() {
        ClientFactory.getInstance().createStandardClientB()
                .setId(3)
                .setUrl(ApiUrls.buildUrl("api/reserve/queryFamilyInfo"))
                .setClazz(HotelCheckInUserBean.class)
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent("{}")
                .asBuilder().request(new SimpleResponseCallback<HotelCheckInUserBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        // A transport or parse failure ends with the same code 3 as a rejected
                        // reply below, so the screen treats both alike.
                        callback.onError3(3);
                    }

                    @Override
                    public void onSuccess(HotelCheckInUserBean entity, int httpCode) {
                        // A reply whose statusCode is not 200 shows its msg and is reported as a
                        // failure, not as data.
                        if (hasError(entity, true)) {
                            callback.onError3(3);
                        } else {
                            callback.onData(entity, 3);
                        }
                    }
                });
    }

    /**
     * Every user of userList, marked selected when the same person (by familyId) is in selectedList.
     */
    public List<HotelCheckInUserBean.DataBean.ListBean> mergeSelectedUsers(
            List<HotelCheckInUserBean.DataBean.ListBean> selectedList,
            List<HotelCheckInUserBean.DataBean.ListBean> userList) {
        // The returned list is new, but its entries are the same objects as in userList, so
        // setSelected also changes the caller's beans.
        List<HotelCheckInUserBean.DataBean.ListBean> merged = new ArrayList<>();
        if (userList == null) {
            return merged;
        }
        for (HotelCheckInUserBean.DataBean.ListBean user : userList) {
            boolean selected = false;
            // A user without a familyId is never marked selected. For example, with selected
            // familyIds a and b, and users b, c and one with no familyId, only b comes out
            // selected.
            if (selectedList != null && user.getFamilyId() != null) {
                for (HotelCheckInUserBean.DataBean.ListBean chosen : selectedList) {
                    if (user.getFamilyId().equals(chosen.getFamilyId())) {
                        selected = true;
                        break;
                    }
                }
            }
            // The flag is written on every pass, false included, so a selection left over from an
            // earlier merge is cleared.
            user.setSelected(selected);
            merged.add(user);
        }
        return merged;
    }
}
