/*
 * Binds the dialog_delete layout: an OK and a cancel button, a message text, an ad container with
 * a shimmer placeholder, and an included native ad layout held as a nested NativeAdsDialogBinding.
 * Inflation goes through bind, which checks the six children in a fixed order and throws on the
 * first one absent; the constructor only stores what it is given.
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

public final class DeleteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public DeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdsDialogBinding adView, @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull ConstraintLayout layoutAds, @NonNull ShimmerFrameLayout shimmerFrame,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutAds = layoutAds;
    this.shimmerFrame = shimmerFrame;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root rather than the
    // parent; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    // An attachToParent of true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup writes id first, so a break carries the failing id out of the block; for
    // instance, a layout lacking only tv_message passes five checks and reports tv_message.
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The included ad layout gets its own binding before the buttons are searched.
      NativeAdsDialogBinding binding_adView = NativeAdsDialogBinding.bind(adView);

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The field shimmerFrame is filled from the view with id shimmer_frame_layout_test; the two
      // names differ.
      id = R.id.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DeleteDialogBinding((ConstraintLayout) rootView, binding_adView, btnCancel, btnOk,
          layoutAds, shimmerFrame, tvMessage);
    }
    // Reached only through a break, so id is always one of the six ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
