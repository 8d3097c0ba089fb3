package app.hotel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the result of the guest-info screen's last request for the screen to observe.
 */
public class UserInfoViewModel extends ViewModel {

    private final MutableLiveData<String> resultLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getResultLiveData() {
        return resultLiveData;
    }
}
