/*
 * Supplies one ViewPager2 page per IntroItem. For non-premium users, items flagged showAd become a
 * native ad page at the same position, so the page count stays the size of introList.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.fragment.IntroPageFragment
import app.ui.fragment.NativeAdFragment
import app.model.IntroItem
import com.soltara.calculatorvault.MyApplication

class IntroPagerAdapter(fragment: Fragment, private val introList: ArrayList<IntroItem>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = introList.size

    override fun createFragment(position: Int): Fragment {
        if (!MyApplication.isPremium() && introList[position].showAd) {
            return NativeAdFragment()
        }
        return IntroPageFragment.create(introList[position])
    }
}
