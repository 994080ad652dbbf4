/*
 * Holds an integer counter as LiveData that starts at DEFAULT_COUNT. setCounter posts values to
 * the main thread asynchronously, and onCleared resets the counter to the default.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class CounterViewModel(name: String) : ViewModel() {

    companion object {
        const val DEFAULT_COUNT = 0
    }

    private val counter = MutableLiveData(DEFAULT_COUNT)

    fun getCounter(): LiveData<Int> {
        return counter
    }

    fun setCounter(value: Int) {
        counter.postValue(value)
    }

    override fun onCleared() {
        counter.value = DEFAULT_COUNT
    }
}
