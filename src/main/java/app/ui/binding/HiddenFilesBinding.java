/*
 * Wraps the inflated hidden-files screen layout in one object that holds a typed, non-null
 * reference to each required child view, so callers never look views up by id. Either inflate
 * overload creates the layout and passes its root to bind, or bind can be called on a root that
 * already exists; both paths end in the single constructor. bind looks up each id in a fixed
 * order, wraps two included sub-layouts in their own binding types, and throws at the first id
 * that is absent, so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so an instance reflects the view tree as
 * it was when bind ran.
 */
public final class HiddenFilesBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the cast in bind requires it to be a ConstraintLayout, and
   * getRoot and getRootLayout both return this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnCloseSearch;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  /**
   * Not a view but the binding of the included sub-layout found under R.id.content_edit; its child
   * views are reached through this object.
   */
  @NonNull
  public final EditHiddenFileBottomBinding contentEdit;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView expandedImage;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabPictures;

  @NonNull
  public final FloatingActionButton fabVideo;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Also a nested binding, wrapping the view found under R.id.layout_native_ad.
   */
  @NonNull
  public final NativeAdFullWidthResizeBinding layoutNativeAd;

  @NonNull
  public final RecyclerView listFiles;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutTest;

  @NonNull
  public final Toolbar toolbarHideFiles;

  @NonNull
  public final Toolbar toolbarHideFilesEdit;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView tvNoFile;

  @NonNull
  public final TextView tvSumFile;

  @NonNull
  public final TextView tvTitleFileEdit;

  @NonNull
  public final FrameLayout viewOverlayEditBottom;

  /**
   * Typed only as View, so a caller needs a cast to use any subclass methods.
   */
  @NonNull
  public final View viewOverlayExpandedImage;

  public HiddenFilesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnCloseSearch, @NonNull CollapsingToolbarLayout collapse,
      @NonNull EditHiddenFileBottomBinding contentEdit, @NonNull EditText edtSearch,
      @NonNull AppCompatImageView expandedImage, @NonNull FloatingActionMenu fabMenu,
      @NonNull FloatingActionButton fabPictures, @NonNull FloatingActionButton fabVideo,
      @NonNull ConstraintLayout layoutAds, @NonNull FrameLayout layoutLoading,
      @NonNull NativeAdFullWidthResizeBinding layoutNativeAd, @NonNull RecyclerView listFiles,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutTest, @NonNull Toolbar toolbarHideFiles,
      @NonNull Toolbar toolbarHideFilesEdit, @NonNull Toolbar toolbarSearch,
      @NonNull TextView tvNoFile, @NonNull TextView tvSumFile, @NonNull TextView tvTitleFileEdit,
      @NonNull FrameLayout viewOverlayEditBottom, @NonNull View viewOverlayExpandedImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCloseSearch = btnCloseSearch;
    this.collapse = collapse;
    this.contentEdit = contentEdit;
    this.edtSearch = edtSearch;
    this.expandedImage = expandedImage;
    this.fabMenu = fabMenu;
    this.fabPictures = fabPictures;
    this.fabVideo = fabVideo;
    this.layoutAds = layoutAds;
    this.layoutLoading = layoutLoading;
    this.layoutNativeAd = layoutNativeAd;
    this.listFiles = listFiles;
    this.shimmerFrameLayoutTest = shimmerFrameLayoutTest;
    this.toolbarHideFiles = toolbarHideFiles;
    this.toolbarHideFilesEdit = toolbarHideFilesEdit;
    this.toolbarSearch = toolbarSearch;
    this.tvNoFile = tvNoFile;
    this.tvSumFile = tvSumFile;
    this.tvTitleFileEdit = tvTitleFileEdit;
    this.viewOverlayEditBottom = viewOverlayEditBottom;
    this.viewOverlayExpandedImage = viewOverlayExpandedImage;
  }

  /**
   * Meets the ViewBinding contract with the root typed as plain View; getRootLayout returns the
   * same object as a ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the root view as its layout type.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates {@link HiddenFilesBinding} from LayoutInflater, optionally attaching to parent view.
   *
   * @param inflater LayoutInflater instance
   * @param parent optional parent ViewGroup to attach this instance to
   * @param attachToParent boolean to indicate whether to attach to parent view
   *
   * @return an instance of {@link HiddenFilesBinding}
   */
  @NonNull
  public static HiddenFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // the parent, yet returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_hidden_files, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so freshly inflated layouts get the same missing-view check
    // as roots bound directly.
    return bind(root);
  }

  /**
   * Inflates {@link HiddenFilesBinding} from LayoutInflater, with no parent view option.
   *
   * @param inflater LayoutInflater instance
   *
   * @return an instance of {@link HiddenFilesBinding}
   */
  @NonNull
  public static HiddenFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not derived from one, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing layout for {@link HiddenFilesBinding}.
   *
   * @param rootView the root view of the inflated layout
   * @return an instance of {@link HiddenFilesBinding}
   */
  @NonNull
  public static HiddenFilesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so after a break it names exactly the view that was
    // not found.
    int id;
    // The labeled block is one exit for every failed lookup: each break skips the constructor call
    // and falls through to the throw below.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_close_search;
      ImageView btnCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSearch == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.content_edit;
      View contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then handed to the nested binding's bind;
      // this runs before the remaining lookups, so if a later id is missing this nested binding is
      // simply discarded.
      EditHiddenFileBottomBinding binding_contentEdit = EditHiddenFileBottomBinding.bind(contentEdit);

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.expandedImage;
      AppCompatImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fabPictures;
      FloatingActionButton fabPictures = ViewBindings.findChildViewById(rootView, id);
      if (fabPictures == null) {
        break missingId;
      }

      id = R.id.fabVideo;
      FloatingActionButton fabVideo = ViewBindings.findChildViewById(rootView, id);
      if (fabVideo == null) {
        break missingId;
      }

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
      // Same two steps as content_edit: null check on the found view, then the nested binding
      // wraps it.
      NativeAdFullWidthResizeBinding binding_layoutNativeAd = NativeAdFullWidthResizeBinding.bind(layoutNativeAd);

      id = R.id.listFiles;
      RecyclerView listFiles = ViewBindings.findChildViewById(rootView, id);
      if (listFiles == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerFrameLayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutTest == null) {
        break missingId;
      }

      id = R.id.toolbarHideFiles;
      Toolbar toolbarHideFiles = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHideFiles == null) {
        break missingId;
      }

      id = R.id.toolbarHideFilesEdit;
      Toolbar toolbarHideFilesEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHideFilesEdit == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tvNoFile;
      TextView tvNoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFile == null) {
        break missingId;
      }

      id = R.id.tvSumFile;
      TextView tvSumFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSumFile == null) {
        break missingId;
      }

      id = R.id.tvTitleFileEdit;
      TextView tvTitleFileEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFileEdit == null) {
        break missingId;
      }

      id = R.id.viewOverlayEditBottom;
      FrameLayout viewOverlayEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayEditBottom == null) {
        break missingId;
      }

      id = R.id.viewOverlayExpandedImage;
      View viewOverlayExpandedImage = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayExpandedImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child id was found.
      return new HiddenFilesBinding((ConstraintLayout) rootView, appBar, btnCloseSearch, collapse,
          binding_contentEdit, edtSearch, expandedImage, fabMenu, fabPictures, fabVideo, layoutAds,
          layoutLoading, binding_layoutNativeAd, listFiles, shimmerFrameLayoutTest,
          toolbarHideFiles, toolbarHideFilesEdit, toolbarSearch, tvNoFile, tvSumFile,
          tvTitleFileEdit, viewOverlayEditBottom, viewOverlayExpandedImage);
    }
    // Example: if app_bar and btn_close_search are found but collapse is not, id still holds
    // R.id.collapse and the message ends with that id's full resource name, of the form
    // package:id/collapse.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception at bind time instead of as a null field
    // discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
