/*
 * Lets the user choose a replacement launcher icon from grouped options and switches the app's
 * launcher entry to it. buildIconGroups fills the list that the lazy CategoryAdapter shows, and
 * each tap goes to applyIconSelection, which records the alias and drawable and updates the
 * preview. The toolbar's apply action compares that alias with the one stored in AppIconPrefs and,
 * after a confirm dialog, changeIcon swaps the enabled launcher component, saves the choice and
 * finishes the host activity. The dialog field holds whichever dialog is showing, so onStop can
 * dismiss it.
 */
package app.ui.fragment

import app.adapters.CategoryAdapter
import app.analytics.Analytics
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import com.galleryvault.photohide.calculatorvault.R
import app.ui.binding.FragmentChangeAppIconBinding
import app.dialog.IconConfirmDialog
import app.dialog.ChangingIconDialog
import app.model.CategoryItem
import app.model.IconItem
import app.util.AppIconPrefs
import app.util.NativeAdUtils
import app.util.PremiumAds

class ChangeIconAppFragment : BaseFragment() {

    private lateinit var binding : FragmentChangeAppIconBinding
    private lateinit var categories: ArrayList<CategoryItem>
    /**
     * Drawable shown in the confirm dialog and saved on apply; it keeps the default icon until an
     * icon is tapped.
     */
    private var selectedIconRes: Int = R.drawable.ic_app_sdow
    private var dialog: DialogFragment? = null
    /**
     * Alias of the selected icon, such as ".IconCal2"; initToolbar seeds it with the stored alias.
     */
    private var currentIconAlias: String? = null

    /**
     * Reads categories on first access, so buildIconGroups must run before the adapter is touched
     * or the lateinit list throws.
     */
    val adapter by lazy {
        CategoryAdapter(requireContext(),categories) { applyIconSelection(it) }
    }

    /**
     * Does nothing if the fragment is detached; otherwise it pops the back stack and then calls
     * PremiumAds.showAdWithDialog with that activity.
     */
    private fun onNavigationClick(view: View){
        activity?.let {
            it.supportFragmentManager.popBackStack()
            PremiumAds.showAdWithDialog(it)
        }
    }

    private fun onMenuItemClick(item: MenuItem):Boolean{
        if (item.itemId == R.id.action_apply) {
            // If ".IconCal2" is stored and still selected, for example after no tap, only a toast
            // appears; any other alias opens the confirm dialog.
            context?.let { context ->
                if (currentIconAlias == AppIconPrefs.getCurrentIcon(context)) {
                    Toast.makeText(
                        context,
                        getString(R.string.please_select_a_different_icon),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // changeIcon runs only on confirmation with a non-null alias; declining
                    // changes nothing.
                    dialog = IconConfirmDialog.newInstance(selectedIconRes) { confirm ->
                        if (confirm) {
                            currentIconAlias?.let { alias -> changeIcon(alias) }
                        }
                    }
                    dialog?.show(childFragmentManager, "turn_off_admin_dialog")
                }
            }
        }
        return false
    }

    private fun changeIcon(newIcon:String){
        context?.let {
            // Read before setCurrentIcon overwrites it, so the previous component can be disabled.
            val oldIcon = AppIconPrefs.getCurrentIcon(it)

            // Not cancelable, so it stays up while the components switch and the delayed finish is
            // pending.
            dialog = ChangingIconDialog().apply{
                isCancelable = false
            }
            dialog?.show(childFragmentManager, "changing_dialog")
            // Enable the launcher alias of the chosen icon and disable the previous one
            activity?.packageManager?.setComponentEnabledSetting(ComponentName(it, "com.soltara.calculatorvault" + newIcon), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            // The component name is a fixed prefix plus the alias. The new one is enabled first,
            // so neither call leaves both disabled, and DONT_KILL_APP keeps the process alive.
            activity?.packageManager?.setComponentEnabledSetting(ComponentName(it, "com.soltara.calculatorvault" + oldIcon), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)

            // Later comparisons read this alias, and setupViews shows this drawable as the current
            // icon.
            AppIconPrefs.setCurrentIcon(newIcon,it)
            AppIconPrefs.setIconApp(selectedIconRes,it)

            // Finishes the activity 1500 ms later; activity?.finish is skipped if the fragment has
            // detached.
            Handler(Looper.getMainLooper()).postDelayed({
                finishHostActivity()
            }, 1500)
        }
    }

    /**
     * Six categories: one default entry and five groups of four, 21 icons. Each alias must name an
     * existing component, because setComponentEnabledSetting throws for unknown components.
     */
    private fun buildIconGroups() {
        categories = arrayListOf(
            CategoryItem(
                name = getString(R.string.default_string),
                iconItems = arrayListOf(
                    IconItem(".DefaultIcon", R.drawable.ic_app_sdow)
                )
            ),
            CategoryItem(
                name = getString(R.string.weather),
                iconItems = arrayListOf(
                    IconItem(".IconWeather1", R.drawable.weather1),
                    IconItem(".IconWeather2", R.drawable.weather2),
                    IconItem(".IconWeather3", R.drawable.weather3),
                    IconItem(".IconWeather4", R.drawable.weather4)
                )
            ),
            CategoryItem(
                name = getString(R.string.calculator),
                iconItems = arrayListOf(
                    IconItem(".IconCal1", R.drawable.calculator1),
                    IconItem(".IconCal2", R.drawable.calculator2),
                    IconItem(".IconCal3", R.drawable.calculator3),
                    IconItem(".IconCal4", R.drawable.calculator4)
                )
            ),
            CategoryItem(
                name = getString(R.string.browser),
                iconItems = arrayListOf(
                    IconItem(".IconBrow1", R.drawable.browser1),
                    IconItem(".IconBrow2", R.drawable.browser2),
                    IconItem(".IconBrow3", R.drawable.browser3),
                    IconItem(".IconBrow4", R.drawable.browser4)
                )
            ),
            CategoryItem(
                name = getString(R.string.music),
                iconItems = arrayListOf(
                    IconItem(".IconMusic1", R.drawable.music1),
                    IconItem(".IconMusic2", R.drawable.music2),
                    IconItem(".IconMusic3", R.drawable.music3),
                    IconItem(".IconMusic4", R.drawable.music4)
                )
            ),
            CategoryItem(
                name = getString(R.string.time),
                iconItems = arrayListOf(
                    IconItem(".IconTime1", R.drawable.time1),
                    IconItem(".IconTime2", R.drawable.time2),
                    IconItem(".IconTime3", R.drawable.time3),
                    IconItem(".IconTime4", R.drawable.time4)
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeAppIconBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss is used because a plain dismiss can throw once instance state
        // has been saved.
        if (dialog?.isAdded == true) {
            dialog?.dismissAllowingStateLoss()
        }
    }

    override fun hideAds() {
        binding.layoutAds.visibility = View.GONE
    }

    /**
     * buildIconGroups must run before the adapter is assigned, because the lazy adapter reads
     * categories.
     */
    override fun setupViews() {
        initBase()
        initToolbar()
        buildIconGroups()
        binding.fakeIconRecycler.adapter = adapter
        binding.fakeIconRecycler.layoutManager = LinearLayoutManager(activity)
        context?.let {
            // A stored -1 counts as no saved drawable and keeps the layout's default image.
            if(AppIconPrefs.getIconApp(it)!=-1) {
                binding.currentIconImage.setImageResource(AppIconPrefs.getIconApp(it))
            }
        }
        activity?.let {
            NativeAdUtils.helper.loadNativeAdWithId(
                it,
                binding.layoutAds,
                binding.shimmerFrameLayout,
                binding.nativeAd.rootAdView,
                false,
                getString(R.string.native_change_icon_id)
            )
        }
        Analytics.logEvent("on_screen_change_icon_app")
    }

    private fun initToolbar() {
        context?.let {
            // With the stored alias as the starting selection, applying an untouched screen counts
            // as no change.
            currentIconAlias = AppIconPrefs.getCurrentIcon(it)
        }
        binding.toolbar.inflateMenu(R.menu.change_icon_menu)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
    }

    private fun applyIconSelection(item: IconItem) {
        currentIconAlias = item.alias
        selectedIconRes = item.iconRes
        context?.let {
            // Tapping the alias already stored, say ".IconWeather1", shows ic_set_default, whereas
            // tapping ".IconWeather2" shows weather2.
            val isCurrent = item.alias == AppIconPrefs.getCurrentIcon(it)
            if(isCurrent){
                binding.iconSetImage.setImageResource(R.drawable.ic_set_default)
            }else{
                binding.iconSetImage.setImageResource(item.iconRes)
            }
        }
    }

    private fun finishHostActivity() {
        activity?.finish()
    }
}
