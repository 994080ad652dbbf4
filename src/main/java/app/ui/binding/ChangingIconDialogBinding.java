/*
 * Gives typed access to the dialog_changing_icon layout, which holds a Lottie animation view and
 * an included ad layout exposed as a nested NativeAdsDialogBinding. Both inflate methods route
 * through bind, which finds both children by id and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangingIconDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdsDialogBinding adView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  public ChangingIconDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdsDialogBinding adView, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.adView = adView;
    this.lottieAnimation = lottieAnimation;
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
  public static ChangingIconDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached for the caller to place,
    // for example in a dialog window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangingIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_changing_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangingIconDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding before the Lottie view is looked up, and
      // that binding is built from the ad_view subtree rather than the whole dialog.
      NativeAdsDialogBinding binding_adView = NativeAdsDialogBinding.bind(adView);

      id = R.id.lottie;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another root type
      // fails with ClassCastException.
      return new ChangingIconDialogBinding((ConstraintLayout) rootView, binding_adView,
          lottieAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
