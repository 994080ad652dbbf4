/*
 * Binds the fragment_details_select_folder layout: inflate creates the view tree and hands it to
 * bind, which finds each required child and builds an immutable holder of typed references,
 * including a nested binding for the embedded native ad block. The root must be a RelativeLayout.
 * bind either returns a complete object or throws, so callers never get a half-filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDetailsSelectFolderBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootLayout;

   @NonNull
   public final ConstraintLayout layoutAds;

   @NonNull
   public final FrameLayout layoutLoading;

   /**
    * Holds a nested binding rather than a raw view, so the ad block's own children are reached
    * through it.
    */
   @NonNull
   public final LayoutNativeAdFullWidthBinding layoutNativeAd;

   @NonNull
   public final ShimmerFrameLayout shimmerFrameLayoutTest;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final FrameLayout selectFolderContainer;

   public FragmentDetailsSelectFolderBinding(@NonNull RelativeLayout rootLayout,
       @NonNull ConstraintLayout layoutAds, @NonNull FrameLayout layoutLoading,
       @NonNull LayoutNativeAdFullWidthBinding layoutNativeAd,
       @NonNull ShimmerFrameLayout shimmerFrameLayoutTest, @NonNull Toolbar toolbar,
       @NonNull FrameLayout selectFolderContainer) {
     this.rootLayout = rootLayout;
     this.layoutAds = layoutAds;
     this.layoutLoading = layoutLoading;
     this.layoutNativeAd = layoutNativeAd;
     this.shimmerFrameLayoutTest = shimmerFrameLayoutTest;
     this.toolbar = toolbar;
     this.selectFolderContainer = selectFolderContainer;
   }

   @NonNull
   public RelativeLayout getRootLayout() {
     return rootLayout;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootLayout;
   }

   @NonNull
   public static FragmentDetailsSelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDetailsSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false here, so the inflater uses parent only for layout params; the
     // addView below does the attaching, which makes parent required when attachToParent is true.
     View root = inflater.inflate(R.layout.fragment_details_select_folder, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentDetailsSelectFolderBinding bind(@NonNull View rootView) {
     // Each lookup sets id first so that a missing view can be named in the exception.
     int id;
     // Each failed lookup breaks out of this labeled block to the throw below, so only a full set
     // of views reaches the constructor; the first missing id in lookup order is the one reported,
     // and later ids are not checked.
     missingId: {
       id = R.id.layout_ads;
       ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
       if (layoutAds == null) {
         break missingId;
       }

       id = R.id.layout_loading;
       FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
       if (layoutLoading == null) {
         break missingId;
       }

       id = R.id.layout_native_ad;
       View layoutNativeAd = ViewBindings.findChildViewById(rootView, id);
       if (layoutNativeAd == null) {
         break missingId;
       }
       // The found view is wrapped in its own binding at once, before the remaining lookups below
       // run.
       LayoutNativeAdFullWidthBinding binding_layoutNativeAd = LayoutNativeAdFullWidthBinding.bind(layoutNativeAd);

       id = R.id.shimmer_frame_layout_test;
       ShimmerFrameLayout shimmerFrameLayoutTest = ViewBindings.findChildViewById(rootView, id);
       if (shimmerFrameLayoutTest == null) {
         break missingId;
       }

       id = R.id.toolbar;
       Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = R.id.viewDetailsSelectFolder;
       FrameLayout selectFolderContainer = ViewBindings.findChildViewById(rootView, id);
       if (selectFolderContainer == null) {
         break missingId;
       }

       // The root is cast only after every child is found, so a root that is not a RelativeLayout
       // fails with ClassCastException rather than the missing-view error.
       return new FragmentDetailsSelectFolderBinding((RelativeLayout) rootView, layoutAds, layoutLoading,
           binding_layoutNativeAd, shimmerFrameLayoutTest, toolbar, selectFolderContainer);
     }
     // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
     // name, so a missing toolbar is reported by the toolbar entry name instead of a raw integer.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
