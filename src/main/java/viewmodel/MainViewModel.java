/*
 * Exposes a boolean as read-only LiveData while keeping the mutable holder private, so only this
 * class's setter can change it.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * MainActivity's view model: holds the premium flag, which MainActivity pushes in on every resume
 * and observes to hide the banner.
 */
public class MainViewModel extends ViewModel {
    /**
     * Holds no value until the first set, so observers receive nothing before then.
     */
    private final MutableLiveData<Boolean> premiumState = new MutableLiveData<>();

    public LiveData<Boolean> getPremiumState() {
        return premiumState;
    }

    public void setPremiumState(boolean premium) {
        // setValue must be called on the main thread and delivers to active observers at once.
        premiumState.setValue(premium);
    }
}
