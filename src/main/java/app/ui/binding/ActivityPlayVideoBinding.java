/*
 * Binds the activity_play_video layout, which holds a video player, a shimmer layout and an ad
 * area. bind resolves each child by id in a fixed order and wraps the ad child in its own
 * NativeAdsDialogBinding. It reuses the root itself as rootContainer. The first lookup that fails
 * aborts the whole binding with an exception naming that id.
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
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdsDialogBinding adView;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final BetterVideoPlayer player;

  /**
   * This is the same object as rootView under a second name; bind takes it from the root rather
   * than looking it up.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutTest;

  public ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdsDialogBinding adView, @NonNull ConstraintLayout layoutAds,
      @NonNull BetterVideoPlayer player, @NonNull ConstraintLayout rootContainer,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutTest) {
    this.rootView = rootView;
    this.adView = adView;
    this.layoutAds = layoutAds;
    this.player = player;
    this.rootContainer = rootContainer;
    this.shimmerFrameLayoutTest = shimmerFrameLayoutTest;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Nested binding. Its own bind runs on the found child and can throw for views missing from
      // that child before the checks below are reached.
      NativeAdsDialogBinding binding_adView = NativeAdsDialogBinding.bind(adView);

      id = R.id.layout_ads;
      ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.player;
      BetterVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // There is no lookup here, so id is not updated and this step cannot send control to the
      // error path.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerFrameLayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutTest == null) {
        break missingId;
      }

      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, binding_adView, layoutAds,
          player, rootContainer, shimmerFrameLayoutTest);
    }
    // id still holds the lookup that failed. For example, if ad_view and layout_ads are found but
    // player is not, the message names player's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
