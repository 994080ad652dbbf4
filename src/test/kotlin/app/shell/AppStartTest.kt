/*
 * Robolectric tests that drive two screens of the app end to end: the paywall in the premium
 * activity and the back navigation out of Settings. Each test builds a real activity with setup(),
 * which runs create, start and resume at once. It then calls idle() before every check, because
 * fragment transactions and other posted work only run when the main looper is run.
 */
package app.shell

import android.app.AppOpsManager
import android.os.Process
import android.os.Looper
import android.view.View
import app.ui.fragment.PremiumFragment
import app.ui.fragment.PremiumV2Fragment
import app.ui.fragment.HiddenFolderFragment
import app.ui.fragment.SettingsFragment
import app.util.AppPreferences
import app.util.UiUtils
import com.galleryvault.photohide.calculatorvault.R
import com.soltara.calculatorvault.MyApplication
import com.soltara.calculatorvault.activity.MainActivity
import com.soltara.calculatorvault.activity.PremiumActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's virtual clock by ten seconds and runs every task due in that
     * span, so delayed posts run as well as immediate ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    /** The paywall shows one of its two plans screens; buying with no store purchase leaves the user unpaid; close leaves. */
    @Test
    fun paywallBuyStaysUnpaidAndCloseFinishes() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        // The fragment is looked up by container id rather than by class, because the activity may
        // show either of two classes.
        val paywall = premium.supportFragmentManager.findFragmentById(R.id.layout_container)
        assertTrue("paywall expected, got $paywall", paywall is PremiumFragment || paywall is PremiumV2Fragment)
        // The assert above already fails on null, so !! here only narrows the type.
        paywall!!.requireView().findViewById<View>(R.id.btn_free_trial).performClick()
        idle()
        assertTrue(!MyApplication.isPremium())
        paywall.requireView().findViewById<View>(R.id.btn_close).performClick()
        assertTrue(premium.isFinishing)
    }

    /** System back on Settings must leave it (back to the vault home), not only show an ad. */
    @Test
    fun backOnSettingsReturnsToTheVault() {
        // Set before the activity is built, because setup() runs its whole start-up at once: a
        // saved password, an external storage directory, and the all-files-access app op allowed
        // for this app's uid.
        AppPreferences.setPassword("1234", context)
        ShadowEnvironment.addExternalDir("ext")
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Swaps Settings in directly as the root fragment, instead of navigating to it through the
        // vault UI.
        UiUtils.replaceRootFragment(main.supportFragmentManager, SettingsFragment())
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.root) is SettingsFragment)
        // Goes through the activity's own back handling, the same path a system back press takes.
        main.onBackPressed()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.root) is HiddenFolderFragment)
    }
}
