/*
 * Drives the settings screen and the flows reached from it end to end under Robolectric, starting
 * each test from the unlocked album list that vault() builds. The helpers tap views, fire toolbar
 * menu items and press the toolbar's navigation button, and each one idles the main looper
 * afterwards so that posted fragment transactions and dialogs settle before root() or overlay() is
 * read. The tests share the main field and global state: the default locale, the billing test
 * hooks, premium flags and stored preferences, which reset() puts back after each test. Call order
 * matters, because vault() must run before any helper that reads main.
 */
package app.jobs.settings

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.CalculatorFragment
import app.ui.fragment.ChangeIconAppFragment
import app.ui.fragment.ChangePasswordFragment
import app.ui.fragment.PremiumFragment
import app.ui.fragment.ExitAppFragment
import app.ui.fragment.PremiumV2Fragment
import app.ui.fragment.LastOfferFragment
import app.ui.fragment.HiddenFolderFragment
import app.ui.fragment.SelectLanguageFragment
import app.ui.fragment.SettingsFragment
import app.dialog.ChangingIconDialog
import app.util.AppIconPrefs
import app.util.AppPreferences
import app.util.PremiumAds
import com.android.billingclient.api.BillingClient
import com.galleryvault.photohide.calculatorvault.R
import com.soltara.calculatorvault.MyApplication
import com.soltara.calculatorvault.MyApplicationKT
import com.soltara.calculatorvault.activity.MainActivity
import com.soltara.calculatorvault.activity.PremiumActivity
import iap.BillingManager
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Settings, language, icon, screenshot lock, exit flow, premium and ad slots, run from the album list as a user runs them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {
    /**
     * The Robolectric application, used for preferences, system services and resource lookups;
     * JUnit makes a new test instance for every test method.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the instance is built, before a test runs, so reset() can put back whatever
     * default locale the language flow leaves behind.
     */
    private val locale = Locale.getDefault()
    /**
     * Set only by vault(); root(), overlay() and any test that reads main throw
     * UninitializedPropertyAccessException if vault() has not run first.
     */
    private lateinit var main: MainActivity

    /**
     * Undoes state that outlives a test instance: the default locale, the billing test hooks and
     * the premium flags on the BillingManager singleton and on MyApplication. Without this, a
     * purchase recorded in one test would make a later test see a premium user.
     */
    @After
    fun reset() {
        Locale.setDefault(locale)
        BillingClient.testReset()
        BillingManager.instance.premiumActive.set(false)
        BillingManager.instance.specialOfferActive.set(false)
        MyApplication.setPremium(false)
    }

    /**
     * Advances the paused main looper by this much virtual time and runs everything posted within
     * it; the 2000 ms default also covers delayed posts, and callers pass shorter spans when only
     * a brief step is needed.
     */
    private fun idle(ms: Long = 2000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The album list (password set, storage granted, lock not armed), as after unlocking. */
    private fun vault(): HiddenFolderFragment {
        // The preconditions for landing on the album list are a stored password, an external
        // storage directory and the all-files-access app-op allowed for this process's uid.
        AppPreferences.setPassword("1234", app)
        ShadowEnvironment.addExternalDir("ext")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // setup() runs create, start, postCreate, resume and makes the activity visible, so the
        // first fragment is attached when it returns.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = root() as HiddenFolderFragment
        // Idling the looper runs only main-thread tasks, so real sleeps let other work move on
        // until the progress view stops being visible. The loop gives up after 200 rounds, about 4
        // seconds of real sleep, and returns the fragment either way.
        for (i in 0 until 200) { idle(20); if (home.binding.loadFolderProgress.visibility != View.VISIBLE) break; Thread.sleep(20) } // album load done
        return home
    }

    /**
     * root() is the fragment in the main container and overlay() the one in layout_container
     * stacked above it; overlay() is null when nothing is shown there.
     */
    private fun root() = main.supportFragmentManager.findFragmentById(R.id.root)
    private fun overlay() = main.supportFragmentManager.findFragmentById(R.id.layout_container)
    /**
     * Idling after the click means any transaction or dialog the click posts is in place before
     * the next lookup.
     */
    private fun Fragment.tap(id: Int) { requireView().findViewById<View>(id).performClick(); idle() }
    /**
     * performIdentifierAction runs the same handler as tapping the menu item, so the item does not
     * need to be visible or laid out.
     */
    private fun Fragment.menu(id: Int) { requireView().findViewById<Toolbar>(R.id.tool_bar).menu.performIdentifierAction(id, 0); idle() }
    /**
     * The navigation button is the Toolbar's only ImageButton child, and single() throws if there
     * is none or more than one.
     */
    private fun Fragment.toolbarBack() {
        val bar = requireView().findViewById<Toolbar>(R.id.tool_bar)
        (0 until bar.childCount).map(bar::getChildAt).single { it is ImageButton }.performClick()
        idle()
    }
    /**
     * Only sets the text and does not idle; a later tap is what lets the screen act on the value.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
    /**
     * Collects the text of every TextView under a view, depth first in child order. Buttons and
     * EditTexts count because they extend TextView, and other leaves add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Opens settings from the album list's toolbar menu, so it also builds a new main.
     */
    private fun settings(): SettingsFragment { vault().menu(R.id.action_setting); return root() as SettingsFragment }

    /**
     * Every settings row opens its screen and comes back to settings. The upgrade row starts
     * PremiumActivity rather than a fragment, so it is checked through the next started activity
     * that Robolectric recorded.
     */
    @Test
    fun settingsRowsReachTheirScreensAndBackReturns() {
        val settings = settings()
        assertEquals(View.VISIBLE, settings.binding.layoutUpgradeVip.rootLayout.visibility)
        settings.binding.layoutUpgradeVip.rootLayout.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        settings.tap(R.id.change_pass_btn)
        root()!!.toolbarBack()
        assertTrue(root() is SettingsFragment)
        settings.tap(R.id.btn_change_icon_app)
        assertTrue(root() is ChangeIconAppFragment)
        root()!!.toolbarBack()
        settings.tap(R.id.btn_language)
        // The language picker sits in the overlay container, so closing it empties
        // layout_container while settings stays the root.
        overlay()!!.tap(R.id.btn_back)
        assertNull(overlay())
        settings.toolbarBack()
        assertTrue(root() is HiddenFolderFragment)
    }

    @Test
    fun languageSearchApplySavesAndRestartsInThatLocale() {
        settings().tap(R.id.btn_language)
        val language = overlay() as SelectLanguageFragment
        val list = language.requireView().findViewById<RecyclerView>(R.id.rv_language)
        // The adapter holds one row for each entry of the language array plus one extra row.
        assertEquals(app.resources.getStringArray(R.array.entries_list_language).size + 1, list.adapter!!.itemCount)
        language.type(R.id.edt_search, "fre")
        // 300 ms of looper time lets the search filter apply before the list is read, and "fre"
        // must leave only French.
        idle(300)
        assertEquals(listOf("French"), texts(list))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        language.tap(R.id.btn_apply)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("fr", AppPreferences.getLanguage(app))
        val restart = shadowOf(main).nextStartedActivity
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so the new activity reads the
        // saved language when it is created.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        // Building an activity from the restart intent shows that a fresh MainActivity applies the
        // stored code to its resources configuration.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("fr", again.resources.configuration.locales[0].language)

        AppPreferences.setLanguage(app, "") // "Default", as SelectLanguageFragment saves it
        val device = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("en", device.resources.configuration.locales[0].language) // the device's (Robolectric's en-US)
    }

    @Test
    fun changedPasswordUnlocksTheCalculatorAndTheOldOneNoLonger() {
        settings().tap(R.id.change_pass_btn)
        val change = root() as ChangePasswordFragment
        change.type(R.id.old_pass_input, "9999"); change.type(R.id.new_pass, "5678"); change.type(R.id.enter_pass, "5678")
        // The old password 9999 does not match 1234, so the save is refused and the stored value
        // stays.
        change.tap(R.id.save_start)
        assertEquals("1234", AppPreferences.getPassword(app))
        // new_pass still holds 5678 from the first attempt, so only the old password and the
        // confirmation are typed again.
        change.type(R.id.old_pass_input, "1234"); change.type(R.id.enter_pass, "5678")
        change.tap(R.id.save_start)
        assertEquals("5678", AppPreferences.getPassword(app))
        assertTrue(root() is SettingsFragment)

        AppPreferences.setFirstInstall(true, app) // the lock as armed on return to the app
        main.showCalculatorLock(); idle()
        val lock = overlay() as CalculatorFragment
        // Only the digits 1 to 8 are mapped, which is all the two codes need; getValue throws for
        // any other character.
        val digits = mapOf('1' to R.id.one_button, '2' to R.id.two_button, '3' to R.id.three_button, '4' to R.id.four_button,
            '5' to R.id.five_button, '6' to R.id.six_button, '7' to R.id.seven_button, '8' to R.id.eight_button)
        // A code is keyed digit by digit and then ended with equals, each tap idling in turn.
        fun enter(code: String) { code.forEach { lock.tap(digits.getValue(it)) }; lock.tap(R.id.equals_button) }
        enter("1234")
        // The old code no longer unlocks, so the lock stays added. AC clears the display so the
        // next digits do not add onto the failed entry.
        assertTrue(lock.isAdded)
        lock.tap(R.id.ac_btn)
        enter("5678")
        // The new code removes the lock fragment.
        assertFalse(lock.isAdded)
    }

    @Test
    fun changeIconSwitchesTheLauncherAliasAfterConfirm() {
        settings().tap(R.id.btn_change_icon_app)
        val icons = root() as ChangeIconAppFragment
        // Applying before a different icon is picked only shows a toast.
        icons.menu(R.id.action_apply)
        assertEquals(app.getString(R.string.please_select_a_different_icon), ShadowToast.getTextOfLatestToast())
        val categories = icons.requireView().findViewById<RecyclerView>(R.id.rcv_fake_icon_category)
        assertEquals(6, categories.adapter!!.itemCount)
        // Third category, second icon: the asserts below expect this to be alias .IconCal2 with
        // drawable calculator2.
        val calculatorRow = categories.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.recyclerViewIcons)
        calculatorRow.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.icon).performClick()
        icons.menu(R.id.action_apply)
        // The confirmation is found by tag in the child fragment manager, and its restart button
        // brings up the changing dialog.
        val confirm = icons.childFragmentManager.findFragmentByTag("turn_off_admin_dialog") as DialogFragment
        confirm.tap(R.id.btn_restart)
        assertTrue(icons.childFragmentManager.findFragmentByTag("changing_dialog") is ChangingIconDialog)
        val pm = app.packageManager
        // Reads the enabled setting of an activity-alias component, named by the app's package
        // prefix plus the alias suffix.
        fun state(alias: String) = pm.getComponentEnabledSetting(ComponentName(app, "com.soltara.calculatorvault$alias"))
        // The chosen alias is enabled and the default alias disabled, the prefs store the alias
        // and its drawable, and MainActivity finishes.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(".IconCal2"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(".DefaultIcon"))
        assertEquals(".IconCal2", AppIconPrefs.getCurrentIcon(app))
        assertEquals(R.drawable.calculator2, AppIconPrefs.getIconApp(app))
        assertTrue(main.isFinishing)
    }

    @Test
    fun screenshotLockSetsAndClearsFlagSecureNowAndOnStart() {
        val settings = settings()
        // FLAG_SECURE in the window attributes keeps the window out of screenshots and screen
        // recordings.
        fun secure(a: android.app.Activity) = a.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        settings.tap(R.id.btn_lock_screenshot)
        // One tap turns on all three together: the current window's flag, the switch and the
        // stored pref.
        assertTrue(secure(main) && settings.binding.swLockScreenshot.isChecked && AppIconPrefs.isScreenshotLocked(app))
        // A newly created activity also gets the flag, so the stored pref is applied at start and
        // not only to the window that was showing.
        assertTrue(secure(Robolectric.buildActivity(PremiumActivity::class.java).setup().get()))
        settings.tap(R.id.btn_lock_screenshot)
        // A second tap clears all three, and newly created activities start without the flag.
        assertFalse(secure(main) || settings.binding.swLockScreenshot.isChecked || AppIconPrefs.isScreenshotLocked(app))
        assertFalse(secure(Robolectric.buildActivity(PremiumActivity::class.java).setup().get()))
    }

    @Test
    fun feedbackSharePrivacyHandOffAndToastWithNoApp() {
        val settings = settings()
        settings.tap(R.id.feedback_btn)
        val mail = shadowOf(main).nextStartedActivity
        // Feedback goes out as a SENDTO intent with a mailto address.
        assertEquals(Intent.ACTION_SENDTO to "mailto:feedback@mail.example", mail.action to mail.dataString)
        settings.tap(R.id.share_btn)
        // Share wraps the send intent in a chooser; the inner intent's text ends with the store id
        // query for this package.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + app.packageName))
        settings.tap(R.id.btn_policy)
        assertEquals("https://privacy.example/policy/", shadowOf(main).nextStartedActivity.dataString)

        // With checkActivities(true), startActivity throws ActivityNotFoundException for an intent
        // no activity resolves. Each row must catch that and show exactly one toast, and
        // row.toString() labels which row broke the count.
        shadowOf(app).checkActivities(true) // no app can take them
        for (row in listOf(R.id.feedback_btn, R.id.btn_policy)) {
            // Resetting first makes the count reflect only this tap.
            ShadowToast.reset()
            settings.tap(row)
            assertEquals(row.toString(), 1, ShadowToast.shownToastCount())
        }
    }

    @Test
    fun backOnTheAlbumListOpensExitWithPaywallForFreeUsers() {
        val home = vault()
        main.onBackPressed(); idle()
        // A free user sees one of two paywalls first; which one is not fixed, so either is
        // accepted.
        assertTrue(overlay() is PremiumFragment || overlay() is PremiumV2Fragment)
        // Closing the paywall brings up the exit prompt, and choosing stay empties the overlay.
        overlay()!!.tap(R.id.btn_close)
        overlay()!!.tap(R.id.btn_stay)
        assertNull(overlay())
        // With the special offer active, back shows the last-offer screen, the next back shows the
        // exit screen, and its exit button finishes the activity.
        BillingManager.instance.specialOfferActive.set(true)
        home.onBackPressed(); idle()
        assertTrue(overlay() is LastOfferFragment)
        main.onBackPressed(); idle()
        assertTrue(overlay() is ExitAppFragment)
        overlay()!!.tap(R.id.btn_exit)
        assertTrue(main.isFinishing)
    }

    @Test
    fun premiumUsersGetTheExitScreenWithoutPaywallOrAd() {
        BillingClient.testRecordPurchase(BillingManager.LIFETIME_PRODUCT_ID, BillingClient.ProductType.INAPP) // the store's restore grants it
        vault().onBackPressed(); idle()
        val exit = overlay() as ExitAppFragment
        // A single back stack entry means the exit screen sits alone, with no paywall beneath it.
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        assertEquals(View.VISIBLE, exit.requireView().findViewById<View>(R.id.iv_exit_app).visibility)
        // The ad slot is hidden and the exit image is shown in its place.
        assertEquals(View.GONE, exit.requireView().findViewById<View>(R.id.layout_ads).visibility)
    }

    @Test
    fun paywallPricesAndOnlyARecordedPurchaseGrantsPremium() {
        // recreate() simulates a configuration change; the restored activity must hold only the
        // paywall restored from state, not a second one on top.
        var premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().recreate().get()
        idle()
        assertEquals(1, premium.supportFragmentManager.fragments.size) // rotated: the restored paywall alone
        assertTrue(texts(premium.window.decorView).contains("$29.99")) // the store gave no price: fallback
        // Offers added to the hooks appear only after the manager reconnects and a new activity is
        // built. The micro amounts match the price strings, e.g. 19,990,000 micros is 19.99.
        BillingClient.testAddSubscriptionOffer(BillingManager.SUBS_PRODUCT_ID, BillingManager.YEARLY_PLAN_ID, null, "$19.99", 19_990_000)
        BillingClient.testAddSubscriptionOffer(BillingManager.SUBS_PRODUCT_ID, BillingManager.MONTHLY_PLAN_ID, null, "$1.99", 1_990_000)
        BillingManager.instance.rebuildAndConnect(app)
        idle()
        premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        assertTrue(texts(premium.window.decorView).contains("$19.99"))
        val paywallB = PremiumV2Fragment()
        premium.supportFragmentManager.beginTransaction().replace(R.id.layout_container, paywallB).commitNow()
        // Plans are matched by their label, not by position, because either slot may hold the
        // yearly plan; single() requires exactly one match.
        val yearly = listOf(R.id.plan_first, R.id.plan_second).map { paywallB.requireView().findViewById<View>(it) }
            .single { texts(it).contains(app.getString(R.string.yearly)) }
        assertTrue(texts(yearly).contains("$19.99"))
        yearly.performClick()
        // Clearing the log means the analytics check sees only what this tap emits.
        ShadowLog.clear()
        paywallB.tap(R.id.btn_free_trial) // billing flow: nothing paid
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "on_iap_subs_year" }) // the yearly offer's flow
        // Starting the billing flow grants nothing on its own.
        assertFalse(MyApplication.isPremium() || PremiumAds.isPremium(app))

        // Only the recorded purchase turns on both flags and finishes the paywall. After that, the
        // freshly built settings hide the upgrade row and the ads, and the banner slot is gone.
        BillingClient.testRecordPurchase(BillingManager.SUBS_PRODUCT_ID, BillingClient.ProductType.SUBS)
        idle()
        assertTrue(MyApplication.isPremium() && PremiumAds.isPremium(app))
        assertTrue(premium.isFinishing)
        val settings = settings()
        assertEquals(View.GONE, settings.binding.layoutUpgradeVip.rootLayout.visibility)
        assertEquals(View.GONE, settings.binding.layoutAds.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.fl_banner_ad).visibility)
    }

    @Test
    fun adSlotsServeNothingAndEveryScreenGoesOn() {
        val settings = settings()
        assertEquals(View.GONE, settings.binding.shimmerFrameLayoutTest.visibility) // native load failed: placeholder gone
        settings.tap(R.id.btn_language) // an interstitial is asked for here
        // No interstitial dialog appeared, and the language screen still opened.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(overlay() is SelectLanguageFragment)
        main.onBackPressed(); idle()
        // Arming the lock and then returning to the foreground must show the calculator lock,
        // start no activity and leave main running.
        AppPreferences.setFirstInstall(true, app)
        (app as MyApplicationKT).onMoveToForeground(); idle() // back in the app: the lock, and an app-open ad if one were served
        assertTrue(overlay() is CalculatorFragment)
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(main.isFinishing)
    }
}
