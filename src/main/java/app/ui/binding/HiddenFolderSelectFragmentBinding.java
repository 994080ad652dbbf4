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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

import v4.c_2;
import v4.d_2;

/**
 * Typed handles for fragment_hidden_folder_select. Its root is a RelativeLayout, so getRootView
 * returns that type.
 */
public final class HiddenFolderSelectFragmentBinding implements c_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * This holds the binding of the included full-width ad layout, not the included view.
   */
  @NonNull
  public final LayoutNativeAdFullWidthBinding layoutNativeAd;

  @NonNull
  public final RecyclerView listHiddenFolder;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  @NonNull
  public final Toolbar toolbar;

  public HiddenFolderSelectFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layoutAds, @NonNull FrameLayout layoutLoading,
      @NonNull LayoutNativeAdFullWidthBinding layoutNativeAd,
      @NonNull RecyclerView listHiddenFolder, @NonNull ShimmerFrameLayout shimmerFrame,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutAds = layoutAds;
    this.layoutLoading = layoutLoading;
    this.layoutNativeAd = layoutNativeAd;
    this.listHiddenFolder = listHiddenFolder;
    this.shimmerFrame = shimmerFrame;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenFolderSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenFolderSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is always the layout's own view. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_hidden_folder_select, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenFolderSelectFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.layout_ads;
      ConstraintLayout layoutAds = (ConstraintLayout) d_2.a(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.ViewIds.layout_loading;
      FrameLayout layoutLoading = (FrameLayout) d_2.a(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.ViewIds.layout_native_ad;
      View layoutNativeAd = d_2.a(rootView, id);
      if (layoutNativeAd == null) {
        break missingId;
      }
      // The include's children are looked up under layoutNativeAd by its own bind.
      LayoutNativeAdFullWidthBinding binding_layoutNativeAd = LayoutNativeAdFullWidthBinding.bind(layoutNativeAd);

      id = R.ViewIds.listHiddenFolder;
      RecyclerView listHiddenFolder = (RecyclerView) d_2.a(rootView, id);
      if (listHiddenFolder == null) {
        break missingId;
      }

      // The field shimmerFrame maps to id shimmer_frame_layout_test. Renaming that id in the
      // layout means changing this line.
      id = R.ViewIds.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) d_2.a(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      // This id comes from com.ironsource.sdk.mediation.R, not the app's R class. The lookup finds
      // the toolbar only while that constant equals the toolbar's id in this layout.
      id = com.ironsource.sdk.mediation.R.id_2.toolbar;
      Toolbar toolbar = (Toolbar) d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new HiddenFolderSelectFragmentBinding((RelativeLayout) rootView, layoutAds,
          layoutLoading, binding_layoutNativeAd, listHiddenFolder, shimmerFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
