/*
 * Binds the fragment_hidden_folder_select layout under a RelativeLayout root: a toolbar, the
 * listHiddenFolder RecyclerView, a loading FrameLayout, an ad container with a shimmer
 * placeholder, and an included full-width native ad layout wrapped in
 * LayoutNativeAdFullWidthBinding. Callers inflate through the two inflate methods or call bind on
 * an existing view; bind checks the six children in order and throws naming the first missing one,
 * so a binding it returns has all of them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HiddenFolderSelectFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final FrameLayout layoutLoading;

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
    // The layout is inflated unattached so the returned view is its own root; a non-null parent
    // still sets its layout params.
    View root = inflater.inflate(R.layout.fragment_hidden_folder_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenFolderSelectFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup share one error path, with id telling which
    // lookup failed.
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
      // The included ad view is bound as a nested binding right after it is found, before the list
      // is looked up.
      LayoutNativeAdFullWidthBinding binding_layoutNativeAd = LayoutNativeAdFullWidthBinding.bind(layoutNativeAd);

      // This id uses camel case, unlike the snake-case ids around it; the resource name in an
      // error would end in id/listHiddenFolder.
      id = R.id.listHiddenFolder;
      RecyclerView listHiddenFolder = ViewBindings.findChildViewById(rootView, id);
      if (listHiddenFolder == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with another root type passes every
      // lookup and then fails here with ClassCastException.
      return new HiddenFolderSelectFragmentBinding((RelativeLayout) rootView, layoutAds,
          layoutLoading, binding_layoutNativeAd, listHiddenFolder, shimmerFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
