package booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Setters assign LiveData.value, so they must be called on the main thread.
 */
class PassengerFormViewModel : ViewModel() {

    private val mutableDateOfBirth = MutableLiveData<String>()
    val dateOfBirth: LiveData<String> = mutableDateOfBirth
    private val mutableAge = MutableLiveData<Int>()
    val age: LiveData<Int> = mutableAge

    fun setDateOfBirth(newDateOfBirth: String) {
        mutableDateOfBirth.value = newDateOfBirth
    }

    fun setAge(age: Int) {
        mutableAge.value = age
    }
}
