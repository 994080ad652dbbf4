/*
 * Lets the user pick the app language from a searchable list, then saves the choice and restarts
 * MainActivity. setupView loads the languages, keeps an unfiltered copy in allLanguages and puts a
 * default entry at the top. It also wires the search box, list and buttons, and loads a native ad
 * unless the user is premium. Each edit in the search box is debounced, and filterLanguages then
 * rebuilds listLanguage in place from allLanguages. The adapter shares that list, so
 * notifyDataSetChanged is enough to refresh it. Apply opens a confirm dialog whose OK button
 * stores the adapter's selected code.
 */
package app.ui.fragment

import app.adapters.LanguageAdapter
import app.analytics.Analytics
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import com.soltara.calculatorvault.MyApplication
import com.soltara.calculatorvault.activity.MainActivity
import com.galleryvault.photohide.calculatorvault.R
import app.ui.binding.FragmentSelectLanguageBinding
import app.model.Language
import app.util.AppPreferences
import app.util.KeyboardUtils
import app.util.LanguageUtils
import app.util.NativeAdUtils

class SelectLanguageFragment : BaseFragment() {
    private lateinit var binding: FragmentSelectLanguageBinding
    /**
     * The same list object is given to the adapter, so it is changed in place and never reassigned
     * once the adapter exists.
     */
    private lateinit var listLanguage: ArrayList<Language>
    /**
     * Holds every language except the default entry; each search filters this list.
     */
    private val allLanguages = ArrayList<Language>()

    /**
     * Built lazily on first read, which must come after setupView assigns listLanguage, or the
     * lateinit read throws.
     */
    private val adapter: LanguageAdapter by lazy {
        LanguageAdapter(context, listLanguage) {
            KeyboardUtils.hideKeyboard(context, binding.edtSearch)
        }
    }

    private var searchText: String = ""
    /**
     * Kept as one instance so afterTextChanged can cancel a pending search before posting a new
     * one.
     */
    private val searchRunnable = Runnable { filterLanguages() }

    private fun onChangeLanguageClick(view: View?) {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(getString(R.string.change_language))
            builder.setMessage(getString(R.string.msg_change_language))
            builder.setPositiveButton(android.R.string.ok) { dialog, which ->
                onLanguageConfirmed(builder, dialog, which)
            }
            builder.setNegativeButton(android.R.string.cancel, null)
            builder.show()
        }
    }

    /**
     * Clearing the task and starting MainActivity fresh drops the current screens after the new
     * language is saved, so they are rebuilt.
     */
    private fun onLanguageConfirmed(builder: AlertDialog.Builder, dialog: DialogInterface?, which: Int) {
        AppPreferences.setLanguage(builder.context, adapter.selectedCode)
        Intent(builder.context, MainActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
    }

    private fun onBackClick(view: View?) {
        KeyboardUtils.hideKeyboard(context, binding.edtSearch)
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * An empty query restores every language with the default entry first. Any other query keeps
     * names that contain it, ignoring case, and leaves the default entry out; for example "en"
     * keeps "English" and "French".
     */
    private fun filterLanguages() {
        this.listLanguage.clear()
        if (this.searchText.isEmpty()) {
            this.listLanguage.addAll(this.allLanguages)
            this.listLanguage.add(
                0,
                Language("", getString(R.string.default_string))
            )
        } else {
            val filteredList = ArrayList<Language>()
            for (language in this.allLanguages) {
                if (language.name.contains(searchText, true)) {
                    filteredList.add(language)
                }
            }
            this.listLanguage.addAll(filteredList)
        }
        // tvEmpty can only appear for a query that matched nothing, since an empty query always
        // yields at least the default entry.
        if (this.listLanguage.isEmpty()) {
            this.binding.tvEmpty.visibility = View.VISIBLE
        } else {
            this.binding.tvEmpty.visibility = View.GONE
        }
        this.adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupView() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        context?.let {
            if (MyApplication.isPremium()) {
                binding.layoutAds.visibility = View.GONE
            } else {
                activity?.let {
                    NativeAdUtils.helper.loadNativeAdWithId(
                        it,
                        binding.layoutAds,
                        binding.shimmerFrameLayoutTest,
                        binding.adView.nativeAdView,
                        true,
                        getString(R.string.native_language_id)
                    )
                }
            }
            this.listLanguage = LanguageUtils.helper.getLanguageList(it)
            // allLanguages is copied before the default entry is inserted below, so searches never
            // match that entry.
            this.allLanguages.clear()
            this.allLanguages.addAll(this.listLanguage)

            this.listLanguage.add(0, Language("", getString(R.string.default_string)))

            // Fall back to the default entry when the current locale is not in the list
            if (this.listLanguage.all { language -> language.code != LanguageUtils.helper.getCurrentLocale(it).language }) {
                adapter.selectLanguage(this.listLanguage[0])
            }
        }

        this.binding.rvLanguage.adapter = adapter
        // Every scroll state change, including the start of a drag, hides the keyboard.
        this.binding.rvLanguage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                KeyboardUtils.hideKeyboard(context, binding.edtSearch)
            }
        })
        this.binding.tvSelectLanguage.isSelected = true
        Analytics.tracker.logEvent("on_screen_language")
        this.binding.btnBack.visibility = View.VISIBLE
        this.binding.btnBack.setOnClickListener { onBackClick(it) }

        // Bound to the main looper, so the debounced filterLanguages updates views on the UI
        // thread.
        val handler = Handler(Looper.getMainLooper())
        this.binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit restarts a 250 ms timer: typing "fre" quickly posts three times, but
                // only the last post runs filterLanguages, with the full text.
                searchText = "" + s
                handler.removeCallbacks(searchRunnable)
                handler.postDelayed(searchRunnable, 250)
            }

        })
        // Hide the keyboard on ACTION_DOWN of KEYCODE_ENTER
        this.binding.edtSearch.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent?.action != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
                // Returning false for every other key lets the EditText handle it as usual.
                false
            } else {
                KeyboardUtils.hideKeyboard(context, binding.edtSearch)
                true
            }
        }
        this.binding.btnApply.setOnClickListener { onChangeLanguageClick(it) }
        loadData()

    }

    /**
     * Implements the base hook by collapsing the whole ad container.
     */
    override fun hideAds() {
        binding.layoutAds.visibility = View.GONE
    }
}
