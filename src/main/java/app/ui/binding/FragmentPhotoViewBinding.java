/*
 * Binds the photo-viewer fragment layout: a ConstraintLayout root with a ViewPager2, a toolbar,
 * three ImageViews, a bottom LinearLayout, a loading frame, a shimmer container and an ad area.
 * bind looks up ten children in a fixed order. The child with ID ad_view is not stored as a view;
 * it is wrapped in its own NativeAdMediumDarkBinding, and this binding exposes it through adView.
 * Both inflate overloads feed the inflated root into the same bind path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

public final class FragmentPhotoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, built from the child whose ID is ad_view.
   */
  @NonNull
  public final NativeAdMediumDarkBinding adView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutTest;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewDel;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView viewShare;

  @NonNull
  public final ImageView viewUnhide;

  public FragmentPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdMediumDarkBinding adView, @NonNull LinearLayout bottomLine,
      @NonNull ConstraintLayout layoutAds, @NonNull FrameLayout layoutLoading,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutTest,
      @NonNull Toolbar toolbar, @NonNull ImageView viewDel, @NonNull ViewPager2 viewPager,
      @NonNull ImageView viewShare, @NonNull ImageView viewUnhide) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomLine = bottomLine;
    this.layoutAds = layoutAds;
    this.layoutLoading = layoutLoading;
    this.shimmerFrameLayoutTest = shimmerFrameLayoutTest;
    this.toolbar = toolbar;
    this.viewDel = viewDel;
    this.viewPager = viewPager;
    this.viewShare = viewShare;
    this.viewUnhide = viewUnhide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A null from any lookup breaks out of this block. id then still names that child, and every
    // later lookup is skipped.
    missingId: {
      id = R.id.ad_view;
      // Typed as View because it is only passed on to the nested binding's bind.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws leaves this
      // method first, and bottom_line and the later IDs are never checked.
      NativeAdMediumDarkBinding binding_adView = NativeAdMediumDarkBinding.bind(adView);

      id = R.id.bottom_line;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // Same resource name as the loading frame in the last-offer layout, but looked up only
      // inside this root.
      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_test;
      // A child with this ID of another type throws ClassCastException at this assignment, not the
      // missing-view error.
      ShimmerFrameLayout shimmerFrameLayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutTest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDel;
      ImageView viewDel = ViewBindings.findChildViewById(rootView, id);
      if (viewDel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewShare;
      ImageView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewUnhide;
      ImageView viewUnhide = ViewBindings.findChildViewById(rootView, id);
      if (viewUnhide == null) {
        break missingId;
      }

      // All ten lookups passed. The root cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new FragmentPhotoViewBinding((ConstraintLayout) rootView, binding_adView, bottomLine,
          layoutAds, layoutLoading, shimmerFrameLayoutTest, toolbar, viewDel, viewPager,
          viewShare, viewUnhide);
    }
    // For example, if view_pager is missing, the toolbar and viewDel were already found and id is
    // R.id.view_pager when the resource name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
