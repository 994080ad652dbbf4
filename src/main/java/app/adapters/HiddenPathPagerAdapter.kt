/*
 * Supplies ViewPager2 pages from a list of HiddenFile entries: entries that are NativeAdItem
 * become an ad page built with the black color resource, and every other entry becomes an image
 * viewer opened on its hiddenPath.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.fragment.ImageViewerFragment
import app.ui.fragment.NativeAdFragment
import app.model.HiddenFile
import app.model.NativeAdItem
import com.galleryvault.photohide.calculatorvault.R

class HiddenPathPagerAdapter(
    fragment: Fragment,
    val list: List<HiddenFile>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        return if (list[position] is NativeAdItem) {
            NativeAdFragment.newInstance(R.color.black)
        } else {
            val path = list[position].hiddenPath
            ImageViewerFragment.newInstance(path)
        }
    }
}
