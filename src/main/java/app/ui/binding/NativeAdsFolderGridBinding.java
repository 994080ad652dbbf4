/*
 * Binds the layout for a folder-grid item that also carries native ad asset views, gathering the
 * folder views and the ad views into one immutable object. inflate creates the layout and hands
 * its root to bind, which looks up fifteen child ids in a fixed order and throws at the first one
 * missing, so any returned instance has every field filled. The ad group and the folder group sit
 * side by side in the same tree; this class only stores references and does not change which group
 * is visible.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdsFolderGridBinding implements ViewBinding {
  /**
   * Root of the item layout; bind casts to ConstraintLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  /**
   * Media area of the ad, typed by the mobile ads library rather than as a plain view.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  /**
   * Container for the ad asset views held in the fields above; this class keeps the assets as
   * separate references and does not register them with the container.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final AppCompatImageView ivOptionFolder;

  /**
   * A ConstraintLayout beneath the root, distinct from rootView even though both share the type.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvNameFolder;

  @NonNull
  public final TextView tvSumFileInFolder;

  @NonNull
  public final LinearLayout viewAds;

  /**
   * Typed only as View, so using any subclass behaviour needs a cast.
   */
  @NonNull
  public final View viewEffect;

  @NonNull
  public final LinearLayout viewFolder;

  /**
   * Assigns all sixteen references without checks; non-null values are guaranteed only on the bind
   * path.
   */
  public NativeAdsFolderGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull NativeAdView adView, @NonNull AppCompatImageView ivFolder,
      @NonNull AppCompatImageView ivOptionFolder, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvNameFolder, @NonNull TextView tvSumFileInFolder,
      @NonNull LinearLayout viewAds, @NonNull View viewEffect, @NonNull LinearLayout viewFolder) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.ivFolder = ivFolder;
    this.ivOptionFolder = ivOptionFolder;
    this.layoutItem = layoutItem;
    this.tvNameFolder = tvNameFolder;
    this.tvSumFileInFolder = tvSumFileInFolder;
    this.viewAds = viewAds;
    this.viewEffect = viewEffect;
    this.viewFolder = viewFolder;
  }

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
   * Inflates {@link NativeAdsFolderGridBinding} from LayoutInflater, optionally attaching to parent
   * view.
   *
   * @param inflater LayoutInflater instance
   * @param parent optional parent ViewGroup to attach this instance to
   * @param attachToParent boolean to indicate whether to attach to parent view
   *
   * @return an instance of {@link NativeAdsFolderGridBinding}
   */
  @NonNull
  public static NativeAdsFolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from the parent
    // while still returning the item root itself.
    View root = inflater.inflate(R.layout.item_native_ads_folder_grid, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates {@link NativeAdsFolderGridBinding} from LayoutInflater, with no parent view option.
   *
   * @param inflater LayoutInflater instance
   *
   * @return an instance of {@link NativeAdsFolderGridBinding}
   */
  @NonNull
  public static NativeAdsFolderGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached; as a grid item it would normally be attached later by its
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing layout for {@link NativeAdsFolderGridBinding}.
   *
   * @param rootView the root view of the inflated layout
   * @return an instance of {@link NativeAdsFolderGridBinding}
   */
  @NonNull
  public static NativeAdsFolderGridBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after a break names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, skipping construction and reaching the throw.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      AppCompatImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ivOptionFolder;
      AppCompatImageView ivOptionFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionFolder == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvNameFolder;
      TextView tvNameFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFolder == null) {
        break missingId;
      }

      id = R.id.tvSumFileInFolder;
      TextView tvSumFileInFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSumFileInFolder == null) {
        break missingId;
      }

      id = R.id.view_ads;
      LinearLayout viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      id = R.id.viewEffect;
      View viewEffect = ViewBindings.findChildViewById(rootView, id);
      if (viewEffect == null) {
        break missingId;
      }

      id = R.id.viewFolder;
      LinearLayout viewFolder = ViewBindings.findChildViewById(rootView, id);
      if (viewFolder == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so no field is ever null here.
      return new NativeAdsFolderGridBinding((ConstraintLayout) rootView, adAdvertiser,
          adCallToAction, adHeadline, adIcon, adMedia, adStars, adView, ivFolder, ivOptionFolder,
          layoutItem, tvNameFolder, tvSumFileInFolder, viewAds, viewEffect, viewFolder);
    }
    // Example: if every ad view is found but ivFolder is not, id holds R.id.ivFolder and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
