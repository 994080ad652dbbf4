package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for app.ui.binding.FilesSelectFolderFragmentBinding.
 */
public final class FilesSelectFolderFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutAds;

    @NonNull
    public final LayoutNativeAdFullWidthBinding includedNativeAd;

    @NonNull
    public final RecyclerView listFolder;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final Toolbar toolbar;

    /**
     * layoutAds comes before includedNativeAd in both fields and parameters. Two ConstraintLayout
     * parameters lead, so swapping them still compiles.
     */
    public FilesSelectFolderFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutAds,
            @NonNull LayoutNativeAdFullWidthBinding includedNativeAd,
            @NonNull RecyclerView listFolder,
            @NonNull ProgressBar progressBar,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull TextView textEmpty,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.layoutAds = layoutAds;
        this.includedNativeAd = includedNativeAd;
        this.listFolder = listFolder;
        this.progressBar = progressBar;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.textEmpty = textEmpty;
        this.toolbar = toolbar;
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
        return rootView;
    }

    /**
     * Inflates app.ui.binding.FilesSelectFolderFragmentBinding from the supplied {@code LayoutInflater}.
     *
     * @param inflater must not be {@code null}
     * @return new instance of app.ui.binding.FilesSelectFolderFragmentBinding
     * @throws NullPointerException if {@code inflater} is {@code null}
     */
    @NonNull
    public static FilesSelectFolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates app.ui.binding.FilesSelectFolderFragmentBinding from the supplied {@link LayoutInflater}.
     * Set {@code attachToParent} to {@code true} if the resulting binding's root should be
     * added to {@code parent}'s view hierarchy.
     *
     * @param inflater to pull the layout resources from, must not be {@code null}
     * @param parent for attaching the resulting layout, may be {@code null}
     * @param attachToParent whether to immediately insert the layout below {@code parent}
     * @return new instance of app.ui.binding.FilesSelectFolderFragmentBinding
     * @throws NullPointerException if {@code inflater} is {@code null}, or if
     * {@code parent} is {@code null} and {@code attachToParent} is true
     */
    @NonNull
    public static FilesSelectFolderFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so bind() receives the layout root itself; parent only
        // supplies layout params. Attaching happens by hand below.
        View root = inflater.inflate(R.layout.fragment_files_select_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds app.ui.binding.FilesSelectFolderFragmentBinding to the given {@code View}.
     *
     * @param rootView the root view to bind to
     * @return the binding for the provided root view
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static FilesSelectFolderFragmentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        // Lookups run in field order, and only the first missing view is named in the error.
        missingId: {
            id = R.id.layout_ads;
            ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layout_native_ad;
            // Kept as a plain View, since only the nested binding below uses it.
            View layoutNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeAd == null) {
                break missingId;
            }
            // If a child is missing inside the included layout, this throws with that child's id
            // rather than layout_native_ad, and the lookups below are skipped.
            LayoutNativeAdFullWidthBinding includedNativeAd = LayoutNativeAdFullWidthBinding.bind(layoutNativeAd);

            id = R.id.listFolder;
            RecyclerView listFolder = ViewBindings.findChildViewById(rootView, id);
            if (listFolder == null) {
                break missingId;
            }

            // The field is progressBar but the id is progessBarLoadFolder; renaming one side does
            // not change the other.
            id = R.id.progessBarLoadFolder;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // shimmer_frame_layout_test and tool_bar are also looked up by
            // ChangePasswordFragmentBinding, so renaming either id affects both bindings.
            id = R.id.shimmer_frame_layout_test;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            id = R.id.text_empty;
            TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new FilesSelectFolderFragmentBinding((ConstraintLayout) rootView, layoutAds,
                    includedNativeAd, listFolder, progressBar, shimmerFrameLayout, textEmpty,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
