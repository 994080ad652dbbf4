/*
 * Binds the thirteen views of the dialog_unhide layout into final typed fields: a RelativeLayout
 * root and twelve children looked up by id, one of which is wrapped as a nested ad binding.
 * inflate builds the view tree from the layout resource and hands its root to bind, and bind may
 * also be given a root inflated elsewhere. bind searches for the children in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names it. A binding returned
 * by bind therefore has every field set to a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnhideDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Wraps the ad_view subtree in its own binding, so its inner views are reached through this
   * object's fields rather than directly.
   */
  @NonNull
  public final NativeAdsDialogBinding adView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final AppCompatImageView ivCircle1;

  @NonNull
  public final AppCompatImageView ivCircle2;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  @NonNull
  public final TextView tvOriginPath;

  @NonNull
  public final TextView tvOtherPath;

  @NonNull
  public final TextView tvOtherPathTitle;

  @NonNull
  public final LinearLayout viewOriginPath;

  @NonNull
  public final LinearLayout viewOtherPath;

  /**
   * Stores the given views without checking them. Only bind ensures they all come from one
   * dialog_unhide tree.
   */
  public UnhideDialogBinding(@NonNull RelativeLayout rootLayout,
      @NonNull NativeAdsDialogBinding adView, @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull AppCompatImageView ivCircle1, @NonNull AppCompatImageView ivCircle2,
      @NonNull ConstraintLayout layoutAds, @NonNull ShimmerFrameLayout shimmerFrame,
      @NonNull TextView tvOriginPath, @NonNull TextView tvOtherPath,
      @NonNull TextView tvOtherPathTitle, @NonNull LinearLayout viewOriginPath,
      @NonNull LinearLayout viewOtherPath) {
    this.rootLayout = rootLayout;
    this.adView = adView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivCircle1 = ivCircle1;
    this.ivCircle2 = ivCircle2;
    this.layoutAds = layoutAds;
    this.shimmerFrame = shimmerFrame;
    this.tvOriginPath = tvOriginPath;
    this.tvOtherPath = tvOtherPath;
    this.tvOtherPathTitle = tvOtherPathTitle;
    this.viewOriginPath = viewOriginPath;
    this.viewOtherPath = viewOtherPath;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout so callers need no cast.
   */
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
  public static UnhideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return UnhideDialogBinding.inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so parent only supplies layout parameters. The root
   * is then added to parent by hand when attachToRoot is true, which needs a non-null parent.
   */
  @NonNull
  public static UnhideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_unhide, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnhideDialogBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id naming that lookup. Checks run in field order, so if
    // ad_view through ivCircle2 resolve but layout_ads does not, id is R.id.layout_ads and none of
    // the later ids are searched.
    missingId: {
      id = R.id.ad_view;
      NativeAdsDialogBinding adView;
      View ad_view;
      ad_view = ViewBindings.findChildViewById(rootView, id);
      if (ad_view == null) {
        break missingId;
      }
      // Only reached with a non-null ad_view, so the nested bind never gets null.
      adView = NativeAdsDialogBinding.bind(ad_view);

      id = R.id.btn_cancel;
      TextView btnCancel;
      btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk;
      btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivCircle1;
      AppCompatImageView ivCircle1;
      ivCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle1 == null) {
        break missingId;
      }

      id = R.id.ivCircle2;
      AppCompatImageView ivCircle2;
      ivCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle2 == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      ConstraintLayout layoutAds;
      layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerFrame;
      shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.tvOriginPath;
      TextView tvOriginPath;
      tvOriginPath = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPath == null) {
        break missingId;
      }

      id = R.id.tvOtherPath;
      TextView tvOtherPath;
      tvOtherPath = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPath == null) {
        break missingId;
      }

      id = R.id.tvOtherPathTitle;
      TextView tvOtherPathTitle;
      tvOtherPathTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPathTitle == null) {
        break missingId;
      }

      id = R.id.viewOriginPath;
      LinearLayout viewOriginPath;
      viewOriginPath = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginPath == null) {
        break missingId;
      }

      id = R.id.viewOtherPath;
      LinearLayout viewOtherPath;
      viewOtherPath = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherPath == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view exception.
      return new UnhideDialogBinding((RelativeLayout) rootView, adView, btnCancel, btnOk, ivCircle1,
          ivCircle2, layoutAds, shimmerFrame, tvOriginPath, tvOtherPath, tvOtherPathTitle,
          viewOriginPath, viewOtherPath);
    }
    // id still holds the failed lookup, and getResourceName turns it into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
