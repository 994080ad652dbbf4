/*
 * Gives typed access to the views of the change-app-icon layout: two icon images, the ad container
 * with its shimmer placeholder, the icon list, the toolbar, and the native ad block wrapped in its
 * own NativeAdMediumBinding. Inflation goes through R.layout.fragment_change_app_icon and ends in
 * bind. bind resolves eight ids in a fixed order and either builds the binding from all of them or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChangeAppIconBinding implements ViewBinding {
    /** Layout root. */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageFilterView currentIconImage;

    @NonNull
    public final ImageFilterView iconSetImage;

    @NonNull
    public final ConstraintLayout layoutAds;

    @NonNull
    public final LinearLayout layoutChangeIcon;

    /** Quảng Cáo. */
    @NonNull
    public final NativeAdMediumBinding nativeAd;

    /**
     * The RecyclerView comes from the rcv_fake_icon_category id and is handed out as found, with
     * no adapter or layout manager set here.
     */
    @NonNull
    public final RecyclerView fakeIconRecycler;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only assigns fields; bind checks the views before this is called.
     */
    public FragmentChangeAppIconBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageFilterView currentIconImage, @NonNull ImageFilterView iconSetImage,
            @NonNull ConstraintLayout layoutAds, @NonNull LinearLayout layoutChangeIcon,
            @NonNull NativeAdMediumBinding nativeAd, @NonNull RecyclerView fakeIconRecycler,
            @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.currentIconImage = currentIconImage;
        this.iconSetImage = iconSetImage;
        this.layoutAds = layoutAds;
        this.layoutChangeIcon = layoutChangeIcon;
        this.nativeAd = nativeAd;
        this.fakeIconRecycler = fakeIconRecycler;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FragmentChangeAppIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach, so the caller adds the root to a
        // container later if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeAppIconBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; attachToParent is applied by hand below, and parent must
        // be non-null whenever it is true.
        View root = inflater.inflate(R.layout.fragment_change_app_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeAppIconBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the id of the first missing one is reported.
        int id;
        // A failed check breaks out of this block with id set to the lookup that failed. For
        // example, a missing tool_bar leaves id at R.id.tool_bar, the last one tried.
        missingId: {
            id = R.id.current_icon;
            ImageFilterView currentIconImage = ViewBindings.findChildViewById(rootView, id);
            if (currentIconImage == null) {
                break missingId;
            }

            id = R.id.icon_set;
            ImageFilterView iconSetImage = ViewBindings.findChildViewById(rootView, id);
            if (iconSetImage == null) {
                break missingId;
            }

            id = R.id.layout_ads;
            ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layout_change_icon;
            LinearLayout layoutChangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangeIcon == null) {
                break missingId;
            }

            id = R.id.layout_native_ad;
            // Kept as a plain View so NativeAdMediumBinding.bind can resolve its inner views. Any
            // missing-view exception from that call is not caught here and leaves this method.
            View nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }
            NativeAdMediumBinding binding_nativeAd = NativeAdMediumBinding.bind(nativeAd);

            id = R.id.rcv_fake_icon_category;
            RecyclerView fakeIconRecycler = ViewBindings.findChildViewById(rootView, id);
            if (fakeIconRecycler == null) {
                break missingId;
            }

            id = R.id.shimmer_frame_layout_test;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            // Typed as the androidx Toolbar, so a platform android.widget.Toolbar with this id
            // would fail the cast.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeed; the cast needs rootView to be a
            // ConstraintLayout.
            return new FragmentChangeAppIconBinding((ConstraintLayout) rootView, currentIconImage,
                    iconSetImage, layoutAds, layoutChangeIcon, binding_nativeAd, fakeIconRecycler,
                    shimmerFrameLayout, toolbar);
        }
        // Converts the failing numeric id to its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
