/*
 * Binds the export dialog's layout. bind looks up each required child by id in a fixed order,
 * wraps the ad child in its own binding, and builds the holder only when every child is found. The
 * first id not found is turned into its resource name and thrown as a NullPointerException.
 * inflate always inflates detached and attaches to the parent itself when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_export: OK and cancel buttons, an ad container with shimmer, and the included ad layout.
 */
public final class DialogExportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdsDialogBinding adView;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnOk;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutTest;

  public DialogExportBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdsDialogBinding adView, @NonNull View btnCancel, @NonNull View btnOk, @NonNull ConstraintLayout layoutAds, @NonNull ShimmerFrameLayout shimmerFrameLayoutTest) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutAds = layoutAds;
    this.shimmerFrameLayoutTest = shimmerFrameLayoutTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.ad_view;
      View adViewView = ViewBindings.findChildViewById(rootView, id);
      if (adViewView == null) {
        break missingId;
      }
      // The ad child is a separate layout whose root must be a NativeAdView, since
      // NativeAdsDialogBinding.bind casts it.
      NativeAdsDialogBinding adView = NativeAdsDialogBinding.bind(adViewView);

      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      View btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerFrameLayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutTest == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a ConstraintLayout fails here with
      // a ClassCastException.
      return new DialogExportBinding((ConstraintLayout) rootView, adView, btnCancel, btnOk, layoutAds, shimmerFrameLayoutTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
