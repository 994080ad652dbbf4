/*
 * Wraps a layout holding the same ad slots as NativeAdFullWidthResizeBinding except the body text,
 * under a ConstraintLayout root instead of a NativeAdView. bind looks up six children in a fixed
 * order, throwing for the first missing one, and both inflate overloads end there. containerLayout
 * is the root itself, so it and rootView refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.gms.ads.nativead.MediaView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdFullWidthResizeShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageFilterView adIcon;

  /**
   * MediaView from the ads SDK, bound here like the other slots; this class does not tie it to any
   * ad object.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  /**
   * Not a separate child: bind fills it with the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  public NativeAdFullWidthResizeShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull AppCompatButton adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageFilterView adIcon, @NonNull MediaView adMedia,
      @NonNull RatingBar adStars, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdFullWidthResizeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdFullWidthResizeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies layout params only; the view is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_ad_full_width_resize_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdFullWidthResizeShimmerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      // There is no ad_body lookup here, so a layout without one still binds; the checks go
      // straight from advertiser to call-to-action.
      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageFilterView adIcon = ViewBindings.findChildViewById(rootView, id);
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

      // Cast rather than looked up; a root that is not a ConstraintLayout fails with
      // ClassCastException here, after all six children were found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new NativeAdFullWidthResizeShimmerBinding((ConstraintLayout) rootView, adAdvertiser,
          adCallToAction, adHeadline, adIcon, adMedia, adStars, containerLayout);
    }
    // Example: if ad_advertiser, ad_call_to_action and ad_headline resolve but ad_icon does not,
    // id last held ad_icon and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
