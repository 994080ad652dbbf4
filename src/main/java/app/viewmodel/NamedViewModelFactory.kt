/*
 * Factory that builds view models by reflection, passing the stored name to their String
 * constructor.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NamedViewModelFactory(
    private val name: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class without a public single-String constructor makes getConstructor throw
        // NoSuchMethodException.
        return modelClass.getConstructor(String::class.java).newInstance(name)
    }
}
