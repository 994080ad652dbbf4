/*
 * Shows the premium offer screen, picking one of two premium fragments on first creation, and can
 * stack a calculator lock on top of it. Back presses go to handleBackPress, which acts on the top
 * fragment in layout_container. The application's foreground handler in MyApplicationKT calls
 * showCalculatorLock, and updateSecureFlag applies the screenshot-lock preference to the window.
 */
package com.soltara.calculatorvault.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.galleryvault.photohide.calculatorvault.R
import app.ui.fragment.CalculatorFragment
import app.ui.fragment.PremiumFragment
import app.ui.fragment.PremiumV2Fragment
import app.ui.fragment.PaywallFragment
import app.util.AppIconPrefs
import app.util.AppPreferences

class PremiumActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        if (savedInstanceState != null) {
            // Recreated: the fragment restored with the activity stays, alone.
        } else if(System.currentTimeMillis()%2==0L){
           supportFragmentManager.beginTransaction().add(R.id.layout_container, PremiumFragment()).commit()
        }
        else{
            supportFragmentManager.beginTransaction().add(R.id.layout_container, PremiumV2Fragment()).commit()
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
        updateSecureFlag()
    }

    private fun handleBackPress() {
        val current = supportFragmentManager.findFragmentById(R.id.layout_container)
        // findFragmentById returns the fragment most recently added to the container, so a lock
        // pushed by showCalculatorLock is found first, and back on it closes every activity in the
        // task instead of revealing the premium screen.
        if (current is CalculatorFragment) {
            finishAffinity()
            return
        }
        // Any other fragment ignores back, because the callback is always enabled and nothing here
        // finishes the activity.
        if (current is PaywallFragment) current.handleBackPressed()
    }

    fun updateSecureFlag() {
        val isScreenshotLocked = AppIconPrefs.isScreenshotLocked(this)
        if (isScreenshotLocked) {
            window.setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun showCalculatorLock() {
        val isFirstInstall = AppPreferences.isFirstInstall(applicationContext)
        if(isFirstInstall){
            // Without this check, each foreground event would push one more CalculatorFragment.
            if (supportFragmentManager.findFragmentById(R.id.layout_container) is CalculatorFragment) return
            supportFragmentManager.beginTransaction().add(R.id.layout_container, CalculatorFragment.newInstance()).addToBackStack(null).commit()
        }
    }
}
