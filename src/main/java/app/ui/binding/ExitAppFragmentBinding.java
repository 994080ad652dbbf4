/*
 * Binds the fragment_exit_app layout. Besides plain views, it exposes an embedded ad layout as a
 * nested NativeAdFullWidthResizeBinding. bind looks up the ad container first and wraps it in that
 * nested binding, then looks up the buttons, icon, ad frame, shimmer layout and texts in order. It
 * throws with the first missing id, or builds the binding once all eight are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExitAppFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. Its own root is the view found under ad_view.
   */
  @NonNull
  public final NativeAdFullWidthResizeBinding adView;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final TextView stayButton;

  @NonNull
  public final AppCompatImageView exitIcon;

  @NonNull
  public final ConstraintLayout adsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView exitMessage;

  @NonNull
  public final TextView thankText;

  /**
   * Stores the references without checks. bind has already verified each of them.
   */
  public ExitAppFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdFullWidthResizeBinding adView, @NonNull TextView exitButton,
      @NonNull TextView stayButton, @NonNull AppCompatImageView exitIcon,
      @NonNull ConstraintLayout adsLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView exitMessage, @NonNull TextView thankText) {
    this.rootView = rootView;
    this.adView = adView;
    this.exitButton = exitButton;
    this.stayButton = stayButton;
    this.exitIcon = exitIcon;
    this.adsLayout = adsLayout;
    this.shimmerLayout = shimmerLayout;
    this.exitMessage = exitMessage;
    this.thankText = thankText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root. When attachToParent is true,
    // addView then attaches it, and a null parent would fail there.
    View root = inflater.inflate(R.layout.fragment_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because ad_view is checked first, a missing ad container is reported ahead of any other
    // missing view.
    missingId: {
      id = R.id.ad_view;
      // Typed only as View, because it is used solely as input to the nested bind.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside it surfaces before
      // btn_exit and the later ids are checked.
      NativeAdFullWidthResizeBinding binding_adView = NativeAdFullWidthResizeBinding.bind(adView);

      id = R.id.btn_exit;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.btn_stay;
      TextView stayButton = ViewBindings.findChildViewById(rootView, id);
      if (stayButton == null) {
        break missingId;
      }

      id = R.id.iv_exit_app;
      AppCompatImageView exitIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      ConstraintLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // The field shimmerLayout is filled from the id shimmer_frame_layout_test.
      id = R.id.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.text_msg_exit;
      TextView exitMessage = ViewBindings.findChildViewById(rootView, id);
      if (exitMessage == null) {
        break missingId;
      }

      id = R.id.text_thank;
      TextView thankText = ViewBindings.findChildViewById(rootView, id);
      if (thankText == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw ad_view view, as the constructor's adView argument.
      return new ExitAppFragmentBinding((ConstraintLayout) rootView, binding_adView, exitButton,
          stayButton, exitIcon, adsLayout, shimmerLayout, exitMessage, thankText);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
