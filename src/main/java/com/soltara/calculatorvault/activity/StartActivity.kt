/*
 * Splash screen that applies the saved language to the activity context, syncs the premium state
 * and purchases, then hosts SplashFragment with back disabled. attachBaseContext runs before
 * onCreate, so the locale is in place before any layout inflates. updateSecureFlag then applies
 * the screenshot-lock preference to the window.
 */
package com.soltara.calculatorvault.activity

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.soltara.calculatorvault.MyApplication
import com.galleryvault.photohide.calculatorvault.R
import app.ui.fragment.SplashFragment
import iap.BillingManager
import java.util.Locale
import app.util.AppIconPrefs
import app.util.AppPreferences
import app.util.PremiumAds

class StartActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context?) {
        var code = AppPreferences.getLanguage(newBase)
        // An empty saved code falls back to the system's first locale, so with nothing stored on
        // an English device the code becomes "en" and the locale becomes Locale("en").
        if (TextUtils.isEmpty(code)) code = Resources.getSystem().configuration.locales[0].language
        // Normalize language code to lowercase
        val lowerCode = code.lowercase(Locale.getDefault())
        val newLocale = Locale(lowerCode)
        // Changing the process-wide default makes later Locale.getDefault() calls elsewhere use
        // the chosen language too.
        Locale.setDefault(newLocale)
        val localizedContext = if (newBase != null) {
            val configuration = newBase.resources.configuration
            configuration.setLocale(newLocale)
            // Setting the layout direction mirrors layouts for right-to-left languages.
            configuration.setLayoutDirection(newLocale)
            newBase.createConfigurationContext(configuration)
        } else {
            null
        }
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        // The stored premium state is written first, because the app open ad code checks
        // MyApplication.isPremium() before it loads or shows an ad.
        MyApplication.setPremium(PremiumAds.checkPremium(this))
        BillingManager.instance.refreshPurchases()
        BillingManager.instance.refreshProductDetails()
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    noopBackAction()
                }
            }
        )
        // Using replace instead of add means that after recreation, a restored SplashFragment is
        // swapped for a fresh one instead of a second one being stacked.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main_container, SplashFragment())
            .commit()

        updateSecureFlag()
    }

    fun updateSecureFlag() {
        val isScreenshotLocked = AppIconPrefs.isScreenshotLocked(this)
        if (isScreenshotLocked) {
            window.setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun noopBackAction() {
        // Chặn back trên Splash
    }
}
