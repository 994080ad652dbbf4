/*
 * Collects the views of the permission-request layout: the grant text, folder and permission
 * icons, the ad container with its shimmer placeholder, a content LinearLayout, the explanation
 * text, and the native ad block wrapped in LayoutNativeAdFullWidthBinding. inflate builds the tree
 * from R.layout.permission_fragment and calls bind. bind looks the ids up in order and either
 * constructs the binding from all eight or throws with the resource name of the first id that had
 * no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionFragmentBinding implements ViewBinding {
    /** Layout root. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from grant_btn as a TextView; a Button also satisfies this type, since Button extends
     * TextView.
     */
    @NonNull
    public final TextView grantButtonText;

    @NonNull
    public final ImageView folderIconImage;

    @NonNull
    public final ImageView permissionIconImage;

    @NonNull
    public final ConstraintLayout layoutAds;

    /** Quảng Cáo. */
    @NonNull
    public final LayoutNativeAdFullWidthBinding nativeAd;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final TextView textPermissionText;

    /**
     * Only assigns fields; bind is where each view is verified to exist.
     */
    public PermissionFragmentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView grantButtonText, @NonNull ImageView folderIconImage,
            @NonNull ImageView permissionIconImage, @NonNull ConstraintLayout layoutAds,
            @NonNull LayoutNativeAdFullWidthBinding nativeAd,
            @NonNull LinearLayout contentLayout, @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull TextView textPermissionText) {
        this.rootLayout = rootLayout;
        this.grantButtonText = grantButtonText;
        this.folderIconImage = folderIconImage;
        this.permissionIconImage = permissionIconImage;
        this.layoutAds = layoutAds;
        this.nativeAd = nativeAd;
        this.contentLayout = contentLayout;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.textPermissionText = textPermissionText;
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
    public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build the root's layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach. Attaching happens only through addView, and only
        // when attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.permission_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionFragmentBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the id of the first missing one is reported.
        int id;
        // A null lookup breaks out with id holding the failing id, which the code after the block
        // turns into the error message.
        missingId: {
            id = R.id.grant_btn;
            TextView grantButtonText = ViewBindings.findChildViewById(rootView, id);
            if (grantButtonText == null) {
                break missingId;
            }

            id = R.id.icon_folder;
            ImageView folderIconImage = ViewBindings.findChildViewById(rootView, id);
            if (folderIconImage == null) {
                break missingId;
            }

            id = R.id.iv_permission;
            ImageView permissionIconImage = ViewBindings.findChildViewById(rootView, id);
            if (permissionIconImage == null) {
                break missingId;
            }

            id = R.id.layout_ads;
            ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layout_native_ad;
            // The ad root is taken as a plain View, and LayoutNativeAdFullWidthBinding.bind binds
            // its inner views. Any failure from that call is not caught here and leaves this
            // method.
            View nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }
            LayoutNativeAdFullWidthBinding binding_nativeAd = LayoutNativeAdFullWidthBinding.bind(nativeAd);

            id = R.id.linearLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_frame_layout_test;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            id = R.id.text_permission;
            TextView textPermissionText = ViewBindings.findChildViewById(rootView, id);
            if (textPermissionText == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException in the cast.
            return new PermissionFragmentBinding((ConstraintLayout) rootView, grantButtonText,
                    folderIconImage, permissionIconImage, layoutAds, binding_nativeAd, contentLayout,
                    shimmerFrameLayout, textPermissionText);
        }
        // For example, with icon_folder absent, id equals R.id.icon_folder, and its
        // package:type/entry name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException that carries the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
