/*
 * Shows one image, given as a path string in the fragment arguments, inside a zoomable PhotoView.
 * newInstance stores the path under PATH_EXTRA_KEY, and onViewCreated reads it back once the
 * layout is inflated and hands it to Glide. When the argument is missing or empty, a fixed
 * drawable is shown instead.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galleryvault.photohide.calculatorvault.R
import com.github.chrisbanes.photoview.PhotoView

class ImageViewerFragment : Fragment() {
    companion object {
        const val PATH_EXTRA_KEY = "PATH_EXTRA"

        /**
         * The path travels in the arguments Bundle rather than a constructor parameter because the
         * framework re-creates fragments through the no-arg constructor and restores only the
         * arguments.
         */
        fun newInstance(path: String): ImageViewerFragment {
            val args = Bundle()
            args.putString(PATH_EXTRA_KEY, path)
            return ImageViewerFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_view_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val photoView = view.findViewById<PhotoView>(R.id.photo_view)
        val path = arguments?.getString(PATH_EXTRA_KEY)
        if (!path.isNullOrEmpty()) {
            val options = RequestOptions()
                .placeholder(R.drawable.image_picture)
                .error(R.drawable.image_picture)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH)
            // Glide.with(this) binds the request to this fragment's lifecycle, so the load stops
            // with the fragment; the same drawable serves as placeholder and error image.
            Glide.with(this).load(path).apply(options).into(photoView)
        } else {
            photoView.setImageResource(R.drawable.image_picture)
        }
    }
}
