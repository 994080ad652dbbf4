package app.shell

import android.app.AppOpsManager
import android.os.Process
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.changeicon.CalculatorFragment
import app.changeicon.ExitAdFragment
import app.changeicon.ExitFragment
import app.changeicon.HiddenFolderFragment
import app.changeicon.IntroFragment2
import app.changeicon.NativeAdFragment
import app.changeicon.SettingsFragment
import app.util.AppPreferences
import app.util.UiUtils
import com.galleryvault.photohide.calculatorvault.R
import com.soltara.calculatorvault.MyApplication
import com.soltara.calculatorvault.activity.MainActivity
import com.soltara.calculatorvault.activity.PremiumActivity
import com.soltara.calculatorvault.activity.StartActivity
import java.time.Duration
import org.junit.Assert.assertEquals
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    @Test
    fun freshInstallReachesTheIntro() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle()
        val shown = start.supportFragmentManager.findFragmentById(R.id.main_container)
        assertTrue("intro expected, got $shown", shown is IntroFragment2)
        assertTrue(!start.isFinishing)
    }

    @Test
    fun passwordSetOpensTheVaultBehindTheCalculatorLock() {
        AppPreferences.setPassword("1234", context)
        AppPreferences.setFirstInstall(true, context)
        ShadowEnvironment.addExternalDir("ext") // Robolectric has no storage volume otherwise
        // all-files access granted (what MainActivity.hasStoragePermission asks on API 30+)
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle()
        val next = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(start.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.root) is HiddenFolderFragment)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.layout_container) is CalculatorFragment)
    }

    /** The paywall shows one of its two plans screens; buying with no store purchase leaves the user unpaid; close leaves. */
    @Test
    fun paywallBuyStaysUnpaidAndCloseFinishes() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        val paywall = premium.supportFragmentManager.findFragmentById(R.id.layout_container)
        assertTrue("paywall expected, got $paywall", paywall is ExitAdFragment || paywall is ExitFragment)
        paywall!!.requireView().findViewById<View>(R.id.btn_free_trial).performClick()
        idle()
        assertTrue(!MyApplication.isPremium())
        paywall.requireView().findViewById<View>(R.id.btn_close).performClick()
        assertTrue(premium.isFinishing)
    }

    /** System back on Settings must leave it (back to the vault home), not only show an ad. */
    @Test
    fun backOnSettingsReturnsToTheVault() {
        AppPreferences.setPassword("1234", context)
        ShadowEnvironment.addExternalDir("ext")
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        UiUtils.replaceRootFragment(main.supportFragmentManager, SettingsFragment())
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.root) is SettingsFragment)
        main.onBackPressed()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.root) is HiddenFolderFragment)
    }

    /** The non-premium intro has an ad page (index 2); its close button must move on, or the intro is a dead end. */
    @Test
    fun closingTheIntroAdPageMovesToTheLastPage() {
        AppPreferences.setFirstTimeShowIntro(context, true)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle()
        val intro = start.supportFragmentManager.findFragmentById(R.id.main_container) as IntroFragment2
        val pager = intro.requireView().findViewById<ViewPager2>(R.id.view_pager)
        pager.setCurrentItem(2, false)
        idle()
        val adPage = intro.childFragmentManager.fragments.filterIsInstance<NativeAdFragment>().single()
        adPage.requireView().findViewById<View>(R.id.closeAd).performClick()
        idle()
        assertEquals(3, pager.currentItem)
    }
}
