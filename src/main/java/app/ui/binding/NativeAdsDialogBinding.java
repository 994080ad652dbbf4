/*
 * Wraps the native ad dialog layout, whose root is the NativeAdView itself, so rootView and adView
 * are the same object. bind does no child lookups, only a null check and a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for native_ads_dialog, whose root is the NativeAdView an ad is filled into; adView is that root.
 */
public final class NativeAdsDialogBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final NativeAdView adView;

  public NativeAdsDialogBinding(@NonNull NativeAdView rootView) {
    this.rootView = rootView;
    // Both fields point at one view, so changes made through adView show in the view getRoot
    // returns.
    this.adView = rootView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ads_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws a ClassCastException here; DialogExportBinding passes its
    // ad_view child through this cast.
    return new NativeAdsDialogBinding((NativeAdView) rootView);
  }
}
