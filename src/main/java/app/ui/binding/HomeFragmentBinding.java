/*
 * Wraps the home screen layout, holding typed references to its toolbar, folder list, empty-folder
 * text, loading views, floating action menu and buttons, and ad containers. bind resolves thirteen
 * children in a fixed order. Two of them are included layouts that are handed to
 * UpgradeVipBinding.bind and LayoutNativeAdFullWidthBinding.bind, so this object holds those
 * bindings rather than raw views. Both inflate overloads end in bind, and a failed lookup ends in
 * a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFolderButton;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton pictureButton;

  @NonNull
  public final FloatingActionButton videoButton;

  @NonNull
  public final ConstraintLayout adsLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Nested binding for the included upgrade layout; views inside it are reached through this
   * object rather than directly from the root.
   */
  @NonNull
  public final UpgradeVipBinding upgradeVipLayout;

  @NonNull
  public final RecyclerView folderList;

  /**
   * Nested binding for the included native-ad layout, built from the view found under
   * native_ad_view.
   */
  @NonNull
  public final LayoutNativeAdFullWidthBinding nativeAdView;

  @NonNull
  public final ProgressBar loadFolderProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView noFolderText;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Parameter order differs from field order: toolBar comes before noFolderText here, so
   * positional callers must follow this signature, not the field list.
   */
  public HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFolderButton,
      @NonNull FloatingActionMenu fabMenu,
      @NonNull FloatingActionButton pictureButton,
      @NonNull FloatingActionButton videoButton,
      @NonNull ConstraintLayout adsLayout, @NonNull FrameLayout loadingLayout,
      @NonNull UpgradeVipBinding upgradeVipLayout, @NonNull RecyclerView folderList,
      @NonNull LayoutNativeAdFullWidthBinding nativeAdView,
      @NonNull ProgressBar loadFolderProgress, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull Toolbar toolBar, @NonNull TextView noFolderText) {
    this.rootView = rootView;
    this.addFolderButton = addFolderButton;
    this.fabMenu = fabMenu;
    this.pictureButton = pictureButton;
    this.videoButton = videoButton;
    this.adsLayout = adsLayout;
    this.loadingLayout = loadingLayout;
    this.upgradeVipLayout = upgradeVipLayout;
    this.folderList = folderList;
    this.nativeAdView = nativeAdView;
    this.loadFolderProgress = loadFolderProgress;
    this.shimmerLayout = shimmerLayout;
    this.noFolderText = noFolderText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent only supplies layout params. The
    // addView below attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order of these assignments; once an earlier child is missing, no later
      // child is searched for.
      id = R.id.fabFolderAdd;
      FloatingActionButton addFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (addFolderButton == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fabPictures;
      FloatingActionButton pictureButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = R.id.fabVideo;
      FloatingActionButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      ConstraintLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The include is first found as a plain View, so its absence is reported under this id
      // before it is passed to UpgradeVipBinding.bind.
      id = R.id.layout_upgrade_vip;
      View upgradeVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeVipLayout == null) {
        break missingId;
      }
      UpgradeVipBinding binding_upgradeVipLayout = UpgradeVipBinding.bind(upgradeVipLayout);

      id = R.id.listFolder;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // Same pattern as the upgrade include: the view under native_ad_view must exist before
      // LayoutNativeAdFullWidthBinding.bind wraps it.
      id = R.id.native_ad_view;
      View nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      LayoutNativeAdFullWidthBinding binding_nativeAdView = LayoutNativeAdFullWidthBinding.bind(nativeAdView);

      id = R.id.progessBarLoadFolder;
      ProgressBar loadFolderProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadFolderProgress == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_no_folder;
      TextView noFolderText = ViewBindings.findChildViewById(rootView, id);
      if (noFolderText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, addFolderButton, fabMenu,
          pictureButton, videoButton, adsLayout, loadingLayout, binding_upgradeVipLayout, folderList,
          binding_nativeAdView, loadFolderProgress, shimmerLayout, toolBar, noFolderText);
    }
    // id still holds the last value assigned before the break; for example, if every lookup
    // through listFolder succeeds but native_ad_view is absent, the message names native_ad_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
