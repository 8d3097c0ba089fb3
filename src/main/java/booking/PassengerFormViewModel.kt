/*
 * Holds the state of a passenger form as LiveData that a screen observes and writes. Date of birth
 * and age are written only through their setters and exposed read-only, while the display values,
 * entered values, chosen employee and error message are public mutable holders. The put methods
 * write only the display holders and the id, so the entered-value holders are filled by whoever
 * holds this ViewModel.
 */
package booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean

class PassengerFormViewModel : ViewModel() {

    /**
     * Kept private so only setDateOfBirth can change it, while observers get the read-only view
     * below.
     */
    private val mutableDateOfBirth = MutableLiveData<String>()
    val dateOfBirth: LiveData<String> = mutableDateOfBirth
    private val mutableAge = MutableLiveData<Int>()
    val age: LiveData<Int> = mutableAge

    fun setDateOfBirth(newDateOfBirth: String) {
        // Assigning value goes through LiveData.setValue, which must run on the main thread; each
        // setter and put method here has that precondition.
        mutableDateOfBirth.value = newDateOfBirth
    }

    fun setAge(age: Int) {
        mutableAge.value = age
    }

    /** 从通讯录选中的员工 */
    @JvmField
    val employeeLiveData = MutableLiveData<ReserveEmployeeBean.DataBean.EmployeeListBean>()

    /** 要显示到表单上的值 */
    @JvmField
    val nameLiveData = MutableLiveData<String>()
    @JvmField
    val emailLiveData = MutableLiveData<String>()
    @JvmField
    val phoneLiveData = MutableLiveData<String>()
    @JvmField
    val certificateNoLiveData = MutableLiveData<String>()
    @JvmField
    val certificateTypeLiveData = MutableLiveData<String>()
    /**
     * Nullable so null can be set to clear a shown error.
     */
    @JvmField
    val errorLiveData = MutableLiveData<String?>()

    /** 表单上填写的值 */
    @JvmField
    val name = MutableLiveData<String>()
    @JvmField
    val email = MutableLiveData<String>()
    @JvmField
    val phone = MutableLiveData<String>()
    @JvmField
    val certificateNo = MutableLiveData<String>()
    @JvmField
    val certificateType = MutableLiveData<Int>()
    @JvmField
    val gender = MutableLiveData<Int>()
    @JvmField
    val id = MutableLiveData<Int>()

    /**
     * Writes the display holder nameLiveData, not the entered name holder; a null name is passed
     * on to observers as is.
     */
    fun putName(name: String?) {
        nameLiveData.value = name
    }

    fun putCertificateType(certificateType: String?) {
        certificateTypeLiveData.value = certificateType
    }

    fun putCertificateNo(certificateNo: String?) {
        certificateNoLiveData.value = certificateNo
    }

    fun putPhone(phone: String?) {
        phoneLiveData.value = phone
    }

    /**
     * this is needed because the parameter shadows the id holder.
     */
    fun putId(id: Int) {
        this.id.value = id
    }
}
