/*
 * Base fragment that asks the subclass to inflate its view binding in onCreateView, stores it in
 * binding, and then calls initViews from onViewCreated, so initViews can rely on binding being
 * set. It records start and stop transitions in an atomic state that isInState compares against.
 * It also offers helpers for finding a fragment by class and showing the soft keyboard.
 */
package app.ui.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    enum class LifecycleState { CREATED, STARTED, STOPPED }

    /**
     * Starts as CREATED, and onStart and onStop switch it between STARTED and STOPPED; nothing
     * sets it back to CREATED.
     */
    private val lifecycleState = AtomicReference(LifecycleState.CREATED)
    protected val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        lifecycleState.set(LifecycleState.STARTED)
    }

    override fun onStop() {
        lifecycleState.set(LifecycleState.STOPPED)
        super.onStop()
    }

    /**
     * Uses isInstance, so subclasses of clazz match too; yields null when no fragment fits.
     */
    fun findFragment(fragmentManager: FragmentManager, clazz: Class<*>) =
        fragmentManager.fragments.firstOrNull { clazz.isInstance(it) } as Fragment?

    fun isInState(target: LifecycleState) = lifecycleState.get() == target

    fun showKeyboard(editTextField: View) {
        // When the fragment is not attached, context is null and nothing happens.
        context?.let {
            if (!editTextField.isFocused) {
                editTextField.requestFocus()
            }
            ContextCompat.getSystemService(it, InputMethodManager::class.java)
                ?.showSoftInput(editTextField, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
