package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for app.ui.binding.NativeAdsItemBinding.
 */
public final class NativeAdsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding for an included item layout rather than a view, built from the view found
     * under the viewFolderPick id.
     */
    @NonNull
    public final ItemGalleryFolderBinding viewFolderPick;

    public NativeAdsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemGalleryFolderBinding viewFolderPick) {
        this.rootView = rootView;
        this.viewFolderPick = viewFolderPick;
    }

    /**
     * Returns the root view.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the root view.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootLayout, typed as View.
        return rootView;
    }

    /**
     * Inflates app.ui.binding.NativeAdsItemBinding from the supplied {@code LayoutInflater}.
     *
     * @param inflater must not be {@code null}
     * @return new instance of app.ui.binding.NativeAdsItemBinding
     * @throws NullPointerException if {@code inflater} is {@code null}
     */
    @NonNull
    public static NativeAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates app.ui.binding.NativeAdsItemBinding from the supplied {@link LayoutInflater}.
     * Set {@code attachToParent} to {@code true} if the resulting binding's root should be
     * added to {@code parent}'s view hierarchy.
     *
     * @param inflater to pull the layout resources from, must not be {@code null}
     * @param parent for attaching the resulting layout, may be {@code null}
     * @param attachToParent whether to immediately insert the layout below {@code parent}
     * @return new instance of app.ui.binding.NativeAdsItemBinding
     * @throws NullPointerException if {@code inflater} is {@code null}, or if
     * {@code parent} is {@code null} and {@code attachToParent} is true
     */
    @NonNull
    public static NativeAdsItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so bind() gets the layout root itself. Attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.item_native_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds app.ui.binding.NativeAdsItemBinding to the given {@code View}.
     *
     * @param rootView the root view to bind to
     * @return the binding for the provided root view
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static NativeAdsItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        // There is only one lookup, so an error thrown here always names viewFolderPick. A failure
        // inside the nested bind names an id from that layout instead.
        missingId: {
            id = R.id.viewFolderPick;
            View viewFolderPick = ViewBindings.findChildViewById(rootView, id);
            if (viewFolderPick == null) {
                break missingId;
            }
            ItemGalleryFolderBinding binding_viewFolderPick = ItemGalleryFolderBinding.bind(viewFolderPick);

            // Throws ClassCastException if item_native_ads has a root other than a
            // ConstraintLayout.
            return new NativeAdsItemBinding((ConstraintLayout) rootView, binding_viewFolderPick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
