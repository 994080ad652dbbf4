/*
 * Walks the lock flows as a user would, under Robolectric: first launch through the launcher
 * alias, the intro pages, the storage-access screen, choosing a password, the calculator lock and
 * the vault re-locking after the app comes back from the background. Tests set preferences and the
 * all-files-access app op before building activities, since these decide which screen MainActivity
 * shows first. Helpers press calculator keys through a character-to-button map, read the
 * expression and result, and find fragments by container or dialog type. Time passes only through
 * idle(), which advances the paused main looper.
 */
package app.jobs.lock

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.fragment.CalculatorFragment
import app.ui.fragment.HiddenFolderFragment
import app.ui.fragment.IntroFragment
import app.ui.fragment.NativeAdFragment
import app.ui.fragment.SetPasswordFragment
import app.ui.fragment.StoragePermissionFragment
import app.dialog.GuideEnterPassDialog
import app.dialog.ColorPickerDialog
import app.dialog.ConfirmPasswordDialog
import app.util.AppPreferences
import com.galleryvault.photohide.calculatorvault.R
import com.soltara.calculatorvault.activity.MainActivity
import com.soltara.calculatorvault.activity.PlayVideoActivity
import com.soltara.calculatorvault.activity.PremiumActivity
import com.soltara.calculatorvault.activity.StartActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** First run, password, calculator lock and re-lock, worked as a user works them (issue: lock jobs). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LockJobsTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper clock by `seconds` and runs everything due by then, so delayed UI
     * steps happen only when a test asks for them.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Before
    fun storageVolume() {
        ShadowEnvironment.addExternalDir("ext")   // Robolectric has no storage volume otherwise
    }

    /** All-files access (what MainActivity.hasStoragePermission asks on API 30+). */
    private fun grantStorage(mode: Int = AppOpsManager.MODE_ALLOWED) {
        // Sets the MANAGE_EXTERNAL_STORAGE app op for this uid and package; MODE_IGNORED stands
        // for access not granted.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
    }

    /** Launches through the MAIN/LAUNCHER alias, as the home screen does. */
    private fun launch(): StartActivity {
        // Resolves the launcher entry and checks it is an alias whose target is StartActivity,
        // then starts StartActivity with the alias as its component, as a home-screen tap does.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val alias = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        assertEquals(StartActivity::class.java.name, alias.targetActivity)
        return Robolectric.buildActivity(StartActivity::class.java, Intent(launcher).setComponent(ComponentName(app.packageName, alias.name))).setup().get()
    }

    /**
     * Checks that `from` started MainActivity and is finishing, and returns that intent so the
     * caller can build the next screen from it.
     */
    private fun startedMain(from: Activity): Intent {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(from.isFinishing)
        return next
    }

    /**
     * Builds MainActivity to resumed and runs any posted work, so the first screen is in place on
     * return.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun AppCompatActivity.shown(container: Int): Fragment? = supportFragmentManager.findFragmentById(container)
    /**
     * The calculator lock sits in layout_container above the vault's root.
     */
    private fun AppCompatActivity.lock() = shown(R.id.layout_container) as CalculatorFragment
    /**
     * Null when no such dialog is shown, and also when more than one is.
     */
    private fun <T : DialogFragment> AppCompatActivity.dialog(type: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(type).singleOrNull()

    /**
     * Idles after each click, so a sequence of taps behaves as separate user presses.
     */
    private fun Fragment.tap(vararg ids: Int) = ids.forEach { requireView().findViewById<View>(it).performClick(); idle() }

    /**
     * Lets tests type a line such as "12.50+7=": '.' is the comma key, 'C' clears all, '<' deletes
     * one character and '±' switches the sign.
     */
    private val keys = mapOf('0' to R.id.zero_button, '1' to R.id.one_button, '2' to R.id.two_button, '3' to R.id.three_button,
        '4' to R.id.four_button, '5' to R.id.five_button, '6' to R.id.six_button, '7' to R.id.seven_button,
        '8' to R.id.eight_button, '9' to R.id.nine_button, '.' to R.id.comma_button, '+' to R.id.plus_button,
        '-' to R.id.minus_button, '*' to R.id.multiply_button, '/' to R.id.divide_button, '%' to R.id.percentage_button,
        '=' to R.id.equals_button, 'C' to R.id.ac_btn, '<' to R.id.del_button, '±' to R.id.value_switch_button)

    private fun CalculatorFragment.type(keysTyped: String) = keysTyped.forEach { tap(keys.getValue(it)) }
    /**
     * The typed expression paired with the computed result.
     */
    private val CalculatorFragment.display get() = binding.expressionField.text.toString() to binding.expressionResult.text.toString()

    /**
     * Prefers the app's custom toast view and falls back to a plain toast's text.
     */
    private fun latestToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text_message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    @Test
    fun launchShowsIntroWithoutPasswordAndVaultBehindTheLockWithOne() {
        // With no password stored, launch shows the intro and StartActivity stays open.
        val fresh = launch()
        idle()   // the ad stand-in fails at once: the splash moves on before its 8 s timeout
        assertTrue(fresh.shown(R.id.main_container) is IntroFragment)
        assertFalse(fresh.isFinishing)

        AppPreferences.setPassword("1234", app)
        AppPreferences.setFirstInstall(true, app)
        grantStorage()
        // With a password, first install done and storage granted, StartActivity hands over to
        // MainActivity and finishes.
        val start = launch()
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, startedMain(start)).setup().get()
        idle()
        assertTrue(main.shown(R.id.root) is HiddenFolderFragment)
        // The vault is the root, but the calculator lock covers it until the password is entered.
        assertTrue(main.shown(R.id.layout_container) is CalculatorFragment)
    }

    @Test
    fun introPagesLeadToTheVaultAndALaterLaunchOpensAtTheLastPage() {
        val start = launch()
        idle(10)   // the Next button shows after its delay
        val intro = start.shown(R.id.main_container) as IntroFragment
        val pager = intro.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // Two presses reach page 2.
        intro.tap(R.id.btn_continue, R.id.btn_continue)
        assertEquals(2, pager.currentItem)   // the native-ad page of a free user: its close moves on
        intro.childFragmentManager.fragments.filterIsInstance<NativeAdFragment>().single().tap(R.id.closeAd)
        // Closing the ad page moves the pager on to page 3, the last one, whose button reads
        // "continue".
        assertEquals(3, pager.currentItem)
        assertEquals(app.getString(R.string.txt_continue), intro.requireView().findViewById<TextView>(R.id.btn_continue).text)
        intro.tap(R.id.btn_continue)
        startedMain(start)

        val again = launch()
        idle(10)
        val pager2 = (again.shown(R.id.main_container) as IntroFragment).requireView().findViewById<ViewPager2>(R.id.view_pager)
        // The new launch reopens at page 3, so the intro keeps the last page reached.
        assertEquals(3, pager2.currentItem)
    }

    /** Taps "grant", answers the settings page with or without access granted, returns what shows then. */
    private fun MainActivity.grantThroughSettings(mode: Int): Fragment? {
        (shown(R.id.root) as StoragePermissionFragment).binding.grantButtonText.performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)
        grantStorage(mode)
        // The result is RESULT_CANCELED even when access is granted, so the screen has to decide
        // by checking the app op again, not by the result code.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        return shown(R.id.root)
    }

    @Test
    fun storageScreenAsksForAccessAndMovesOnOnceGranted() {
        grantStorage(AppOpsManager.MODE_IGNORED)
        val main = main()
        // Without access the storage screen stays up; once allowed it moves on to choosing a
        // password, since none is set.
        assertTrue(main.grantThroughSettings(AppOpsManager.MODE_IGNORED) is StoragePermissionFragment)   // no access: it stays
        assertTrue(main.grantThroughSettings(AppOpsManager.MODE_ALLOWED) is SetPasswordFragment)
        AppPreferences.setPassword("1234", app)   // access lost later, with a password set: back to the vault
        grantStorage(AppOpsManager.MODE_IGNORED)
        // With a password already set, regaining access leads straight to the vault instead.
        assertTrue(main().grantThroughSettings(AppOpsManager.MODE_ALLOWED) is HiddenFolderFragment)
    }

    /** Types the password twice on the first-run screen and confirms it; returns the activity with the lock on top. */
    private fun setPassword(password: String, main: MainActivity): MainActivity {
        val screen = main.shown(R.id.root) as SetPasswordFragment
        screen.binding.editPassword.setText(password)
        screen.binding.editConfirmPassword.setText(password)
        // Saving opens a confirmation dialog that repeats the password; tapping done stores it.
        screen.binding.saveStartText.performClick(); idle()
        val confirm = main.dialog(ConfirmPasswordDialog::class.java)!!
        assertEquals(password, confirm.requireView().findViewById<TextView>(R.id.tv_password).text.toString())
        confirm.tap(R.id.btn_done)
        return main
    }

    @Test
    fun setPasswordSavesOnlyAMatchingPairAfterConfirming() {
        grantStorage()
        val main = main()
        val screen = main.shown(R.id.root) as SetPasswordFragment
        val save = screen.binding.saveStartText
        val password = screen.binding.editPassword
        val confirm = screen.binding.editConfirmPassword
        password.setText("1234")
        // Save stays disabled until both fields have text.
        assertFalse(save.isClickable)
        confirm.setText("1235")
        assertTrue(save.isClickable)
        save.performClick(); idle()
        // Saving a mismatched pair shows incorrect_pass, empties both fields, disables save again
        // and stores nothing.
        assertEquals(app.getString(R.string.incorrect_pass), latestToast())
        assertEquals("" to "", password.text.toString() to confirm.text.toString())
        assertFalse(save.isClickable)
        assertNull(AppPreferences.getPassword(app))

        val locked = setPassword("1234", main)
        assertEquals("1234", AppPreferences.getPassword(app))
        // Confirming closes the dialog and puts the calculator lock in front.
        assertNull(locked.dialog(ConfirmPasswordDialog::class.java))
        assertTrue(locked.shown(R.id.layout_container) is CalculatorFragment)
    }

    @Test
    fun firstRunLockOpensTheVaultOnlyForThePassword() {
        grantStorage(AppOpsManager.MODE_IGNORED)   // a fresh install: storage screen, then the password
        val main = main()
        main.grantThroughSettings(AppOpsManager.MODE_ALLOWED)
        setPassword("0123", main)
        // The guide appears after the first password is set and must be dismissed before the lock
        // can be used.
        main.dialog(GuideEnterPassDialog::class.java)!!.tap(R.id.btn_ok)   // the one-time guide
        val lock = main.lock()
        // A wrong code followed by "=" leaves the lock in place.
        lock.type("0124=")
        assertTrue(lock.isAdded)
        lock.type("C0123")
        assertTrue(lock.isAdded)   // typing alone never unlocks
        // "=" after the exact password removes the lock and shows the vault.
        lock.type("=")
        assertFalse(lock.isAdded)
        assertTrue(main.shown(R.id.root) is HiddenFolderFragment)
        assertTrue(AppPreferences.isFirstInstall(app))
    }

    @Test
    fun aFixedCodeOtherThanThePasswordDoesNotUnlock() {
        AppPreferences.setPassword("1234", app)
        AppPreferences.setFirstInstall(true, app)
        grantStorage()
        val main = main()
        // A code that differs from the stored "1234" keeps the lock up.
        main.lock().type("0609=")
        assertTrue(main.lock().isAdded)
    }

    @Test
    fun calculatorWorksOnTheLock() {
        AppPreferences.setPassword("9999", app)
        AppPreferences.setFirstInstall(true, app)
        grantStorage()
        val lock = main().lock()
        lock.type("12.50+7=")
        // Trailing zeros are dropped from the result: 12.50 + 7 gives 19.5.
        assertEquals("12.50+7" to "19.5", lock.display)
        lock.type("*2=")
        // Typing an operator right after "=" continues from the result: 19.5 × 2 = 39, shown with
        // × for '*'.
        assertEquals("19.5×2" to "39", lock.display)
        lock.type("C8/5-1=")
        // Division shows as ÷; 8 ÷ 5 − 1 = 0.6.
        assertEquals("8÷5-1" to "0.6", lock.display)
        lock.type("C200+10%=")
        // The percentage is taken of the left operand: 10% of 200 is 20, so 200 + 10% = 220.
        assertEquals("200+10%" to "220", lock.display)
        lock.type("C5*3±=")
        // ± negates the operand being typed, so 5 × 3 becomes 5 × −3 = −15.
        assertEquals("5×-3" to "-15", lock.display)
        lock.type("C12345<")
        // Delete removes the last digit, giving 1234, and the expression shows it with a grouping
        // separator and no result.
        assertEquals("1,234" to "", lock.display)
        lock.type("C0609")
        assertEquals("0609" to "", lock.display)   // leading zeros are kept as typed
        lock.type("C5/0=")
        // Dividing by zero shows the invalid_express toast.
        assertEquals(app.getString(R.string.invalid_express), latestToast())
        // Reset so the next check can't pass on the earlier toast.
        ShadowToast.reset()
        lock.type("C5+=")
        // An expression ending in an operator is invalid too, and none of this unlocks.
        assertEquals(app.getString(R.string.invalid_express), latestToast())
        assertTrue(lock.isAdded)
    }

    @Test
    fun calculatorMenuThemeHelpAndForgotPassword() {
        AppPreferences.setPassword("9999", app)
        AppPreferences.setFirstInstall(true, app)
        grantStorage()
        val main = main()
        val lock = main.lock()
        val menu = lock.binding.toolBar.menu

        menu.performIdentifierAction(R.id.ic_themes, 0); idle()
        val picker = main.dialog(ColorPickerDialog::class.java)!!
        val grid = picker.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        grid.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.iv_background_editor).performClick(); idle()
        val colour = app.resources.getIntArray(R.array.color_app_picker)[5]
        // Choosing swatch 5 stores both its colour from color_app_picker and its position.
        assertEquals(colour to 5, AppPreferences.getColorPicker(app) to AppPreferences.getPositionPickColor(app))
        // The new colour applies to the keypad background at once, and swatch 5 shows its tick.
        assertEquals(colour, (lock.binding.inputArea.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.iv_ticked).visibility)
        picker.dismiss(); idle()

        menu.performIdentifierAction(R.id.action_help, 0); idle()
        main.dialog(GuideEnterPassDialog::class.java)!!.tap(R.id.btn_ok)
        assertNull(main.dialog(GuideEnterPassDialog::class.java))

        // With activity checking on, an intent no app handles fails to start, and the app reports
        // no_app_found.
        shadowOf(app).checkActivities(true)   // no mail app installed
        menu.performIdentifierAction(R.id.action_forgot_password, 0); idle()
        assertEquals(app.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast())
        shadowOf(app).checkActivities(false)
        menu.performIdentifierAction(R.id.action_forgot_password, 0); idle()
        val mail = shadowOf(main).nextStartedActivityForResult.intent
        // With checking off, the request is an ACTION_SENDTO mail intent; only the part before '?'
        // is compared, so the query can vary.
        assertEquals(Intent.ACTION_SENDTO to "mailto:help@mail.example", mail.action to mail.dataString!!.substringBefore('?'))
        shadowOf(main).receiveResult(mail, Activity.RESULT_OK, null); idle()
        // A result from the mail app leads to an AlertDialog.
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }

    /** Going to the background and back (ProcessLifecycleOwner ON_STOP, then ON_START). */
    private fun <T : Activity> ActivityController<T>.backgroundAndBack(): T {
        // ProcessLifecycleOwner reports ON_STOP only after a short delay, which idle(1) covers;
        // restart and resume then report ON_START.
        pause().stop(); idle(1)
        restart().resume(); idle()
        return get()
    }

    @Test
    fun returningToTheAppLocksEachScreenAgainAndBackLeaves() {
        // Registering the App Startup provider starts ProcessLifecycleOwner, which the re-lock
        // depends on.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        AppPreferences.setPassword("1234", app)
        AppPreferences.setFirstInstall(true, app)
        grantStorage()
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val main = mainController.get()
        main.lock().type("1234=")
        assertFalse(main.shown(R.id.layout_container) is CalculatorFragment)
        // After unlocking, a trip to the background brings the lock back on MainActivity.
        mainController.backgroundAndBack()
        assertTrue(main.shown(R.id.layout_container) is CalculatorFragment)
        main.lock().type("1234=")

        // the player and the paywall open over the vault; each is locked when the app comes back
        mainController.pause()
        val video = Robolectric.buildActivity(PlayVideoActivity::class.java).setup()
        mainController.stop(); idle()
        // The player opens unlocked, and a trip to the background puts the lock over it.
        assertFalse(video.get().shown(R.id.root_video) is CalculatorFragment)
        video.backgroundAndBack()
        assertTrue(video.get().shown(R.id.root_video) is CalculatorFragment)
        video.get().onBackPressed()
        // Back on the player's lock finishes the player.
        assertTrue(video.get().isFinishing)

        video.pause()
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup()
        video.stop(); idle()
        // The premium screen behaves the same way: unlocked when opened, locked after a trip to
        // the background, and finished by back.
        assertFalse(premium.get().shown(R.id.layout_container) is CalculatorFragment)
        premium.backgroundAndBack()
        assertTrue(premium.get().shown(R.id.layout_container) is CalculatorFragment)
        premium.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(premium.get().isFinishing)

        premium.pause().stop(); idle(1)
        // After a trip to the background, MainActivity shows its lock again when it returns.
        mainController.restart().resume(); idle()
        assertTrue(main.shown(R.id.layout_container) is CalculatorFragment)   // back on the lock leaves the app
        main.onBackPressed()
        assertTrue(main.isFinishing)
        mainController.pause().stop().destroy(); idle(1)   // ProcessLifecycleOwner is process-wide: leave it in the background
    }
}
