/*
 * Binds the views of the dialog_select_all layout, whose root is a ConstraintLayout, into final
 * typed fields. inflate creates the layout and passes its root to bind. bind finds each child by
 * id, wraps the ad_view subtree in its own NativeAdsDialogBinding, and builds the instance. If a
 * child is absent, it throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectAllDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A nested binding rather than a raw view, so the ad subtree's own children are reached through
   * adView's fields.
   */
  @NonNull
  public final NativeAdsDialogBinding adView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  @NonNull
  public final TextView tvMessage;

  public SelectAllDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull NativeAdsDialogBinding adView, @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull ConstraintLayout layoutAds, @NonNull ShimmerFrameLayout shimmerFrame,
      @NonNull TextView tvMessage) {
    this.rootLayout = rootLayout;
    this.adView = adView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutAds = layoutAds;
    this.shimmerFrame = shimmerFrame;
    this.tvMessage = tvMessage;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return SelectAllDialogBinding.inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only contributes layout parameters. When attachToRoot
   * is true the root is added to parent by hand, so parent must be non-null then.
   */
  @NonNull
  public static SelectAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_select_all, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAllDialogBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every break leaves id set to the lookup that failed. For example, if ad_view and btn_cancel
    // are found but btn_ok is not, id is R.id.btn_ok at the throw, and the later ids are never
    // searched.
    missingId: {
      id = R.id.ad_view;
      NativeAdsDialogBinding adView;
      View ad_view;
      ad_view = ViewBindings.findChildViewById(rootView, id);
      if (ad_view == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view.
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

      id = R.id.tv_message;
      TextView tvMessage;
      tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed. A root of another
      // type throws ClassCastException here instead of the missing-view exception.
      return new SelectAllDialogBinding((ConstraintLayout) rootView, adView, btnCancel, btnOk,
          layoutAds, shimmerFrame, tvMessage);
    }
    // getResourceName converts the numeric id to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
