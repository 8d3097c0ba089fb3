package hotel2;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.android.sgcc.hotel.model.HotelUpdateInfoModel;

import toast.ToastUtils2;

/**
 * Title and status live in LiveData created once per ViewModel, so observers keep their values
 * across re-creation of the screen.
 */
public class HotelViewModel extends ViewModel {
    //标题
    private final MutableLiveData<String> title;
    //状态
    private final MutableLiveData<Integer> status;

    /** The name parts typed on the passenger screen. */
    public String surname;
    public String givenName;
    //编辑的乘客
    private HotelCheckInUserBean.DataBean.ListBean.UserListBean userInfo;
    private HotelUpdateInfoModel hotelEditPassengerModel;
    //选中的证件类型
    private HotelCheckInUserBean.DataBean.ListBean.Credentials keySingle;
    private boolean single;

    public HotelViewModel() {
        this.title = new MutableLiveData<>();
        this.status = new MutableLiveData<>();
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    public HotelCheckInUserBean.DataBean.ListBean.UserListBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(HotelCheckInUserBean.DataBean.ListBean.UserListBean userInfo) {
        this.userInfo = userInfo;
    }

    /** The edit model of the passenger, made once, starting from the passenger's stored number and names. */
    public HotelUpdateInfoModel getHotelEditPassengerModel() {
        if (hotelEditPassengerModel == null) {
            hotelEditPassengerModel = new HotelUpdateInfoModel(null, null);
            if (userInfo != null) {
                hotelEditPassengerModel.certificateNumber = userInfo.credentialsCode;
                hotelEditPassengerModel.surname = userInfo.surname;
                hotelEditPassengerModel.givenName = userInfo.givenName;
                hotelEditPassengerModel.credentialType = String.valueOf(userInfo.credentialsType);
            }
        }
        return hotelEditPassengerModel;
    }

    public void setKeySingle(HotelCheckInUserBean.DataBean.ListBean.Credentials keySingle) {
        this.keySingle = keySingle;
    }

    /** Whether a certificate type was picked on this screen. */
    public void singleSet(boolean single) {
        this.single = single;
    }

    /**
     * Copies the typed names and the picked certificate type into model; with clearPick the pick
     * is forgotten afterwards.
     */
    public void setPassengerModel(HotelUpdateInfoModel model, boolean clearPick) {
        if (surname != null) {
            model.surname = surname;
        }
        if (givenName != null) {
            model.givenName = givenName;
        }
        if (single && keySingle != null) {
            model.credentialType = keySingle.credentialType;
        }
        if (clearPick) {
            single = false;
            keySingle = null;
        }
    }

    /** True (with a toast) when a name part the passenger must have is empty. */
    public boolean hasInputError(HotelUpdateInfoModel model) {
        if (userInfo != null && userInfo.sonTravelerFlag == 1) {
            return false;
        }
        if (TextUtils.isEmpty(model.surname)) {
            ToastUtils2.show("请输入姓");
            return true;
        }
        if (TextUtils.isEmpty(model.givenName)) {
            ToastUtils2.show("请输入名");
            return true;
        }
        return false;
    }
}
