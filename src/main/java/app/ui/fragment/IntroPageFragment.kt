/*
 * One page of the intro pager: create stores an IntroItem's text and image resource ids in the
 * arguments, and updatePage later copies them into the inflated binding. The ids are read back
 * from the arguments on every access rather than cached, so they always reflect the bundle the
 * fragment holds.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.IntroItem
import app.ui.base.BaseFragment
import app.ui.binding.PageIntroBinding

class IntroPageFragment : BaseFragment() {
    private lateinit var binding : PageIntroBinding
    /**
     * Zero means no resource was set; updatePage leaves that view untouched.
     */
    private val textRes get() = arguments?.getInt("text_res") ?: 0
    /**
     * Same rule as textRes: a missing key or a null arguments bundle reads as 0.
     */
    private val imageRes get() = arguments?.getInt("image_res") ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PageIntroBinding.inflate(inflater, container, false)
       return binding.root
    }

    override fun updatePage() {
        // Any exception here, including one from an uninitialized binding, is printed and the page
        // keeps its current content.
        try {
            if (textRes != 0) {
                binding.tvIntro.setText(textRes)
            }
            if (imageRes != 0) {
                binding.imageView.setImageResource(imageRes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * The resource ids go in the arguments so they survive fragment recreation.
         */
        fun create(pageIntro: IntroItem): IntroPageFragment {
            val introFragment = IntroPageFragment()
            // These keys must match the ones textRes and imageRes read back.
            introFragment.arguments = Bundle().apply { putInt("text_res", pageIntro.textRes); putInt("image_res", pageIntro.imageRes) }
            return introFragment
        }
    }
}
