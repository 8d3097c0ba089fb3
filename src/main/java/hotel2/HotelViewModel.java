package hotel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Title and status live in LiveData created once per ViewModel, so observers keep their values
 * across re-creation of the screen.
 */
public class HotelViewModel extends ViewModel {
    //标题
    private final MutableLiveData<String> title;
    //状态
    private final MutableLiveData<Integer> status;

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
}
