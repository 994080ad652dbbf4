/*
 * Binds the fragment_intro layout: a ViewPager2 with a DotsIndicator, a continue button, an ad
 * container with a shimmer placeholder, and an included full-width native ad layout wrapped in
 * LayoutNativeAdFullWidthBinding. Inflation routes through bind, which checks the six children in
 * order and throws naming the first one absent; the resulting fields are final, so the binding
 * keeps these references for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.soltara.calculatorvault.indicator.DotsIndicator;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final LayoutNativeAdFullWidthBinding layoutNativeAd;

  /**
   * Held under the name shimmerFrame but looked up by id shimmer_frame_layout_test.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  @NonNull
  public final ViewPager2 viewPager;

  public IntroFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull DotsIndicator indicator, @NonNull ConstraintLayout layoutAds,
      @NonNull LayoutNativeAdFullWidthBinding layoutNativeAd,
      @NonNull ShimmerFrameLayout shimmerFrame, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.indicator = indicator;
    this.layoutAds = layoutAds;
    this.layoutNativeAd = layoutNativeAd;
    this.shimmerFrame = shimmerFrame;
    this.viewPager = viewPager;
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
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the fragment layout's root; any attaching
    // happens below by addView.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the view it sought, so a layout missing both
    // indicator and view_pager reports only indicator.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_native_ad;
      View layoutNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAd == null) {
        break missingId;
      }
      // The included ad layout is wrapped in its own binding before shimmer_frame_layout_test is
      // looked up.
      LayoutNativeAdFullWidthBinding binding_layoutNativeAd = LayoutNativeAdFullWidthBinding.bind(layoutNativeAd);

      id = R.id.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new IntroFragmentBinding((ConstraintLayout) rootView, btnContinue, indicator,
          layoutAds, binding_layoutNativeAd, shimmerFrame, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, for example one ending in
    // id/view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
