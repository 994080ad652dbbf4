package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * References to the views of fragment_guide_request_sdcard. Here ad_view is bound as a
 * FrameLayout, unlike the NativeAdView bound under the same id name in the folder grid layout.
 */
public final class GuideRequestSdcardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewOk;

  public GuideRequestSdcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull FrameLayout layoutLoading, @NonNull TextView textView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout viewOk) {
    this.rootView = rootView;
    this.adView = adView;
    this.layoutLoading = layoutLoading;
    this.textView = textView;
    this.toolbar = toolbar;
    this.viewOk = viewOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the root view as its layout type.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates {@link GuideRequestSdcardBinding} from LayoutInflater, optionally attaching to parent
   * view.
   *
   * @param inflater LayoutInflater instance
   * @param parent optional parent ViewGroup to attach this instance to
   * @param attachToParent boolean to indicate whether to attach to parent view
   *
   * @return an instance of {@link GuideRequestSdcardBinding}
   */
  @NonNull
  public static GuideRequestSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; attaching, if asked, is done
    // below.
    View root = inflater.inflate(R.layout.fragment_guide_request_sdcard, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates {@link GuideRequestSdcardBinding} from LayoutInflater, with no parent view option.
   *
   * @param inflater LayoutInflater instance
   *
   * @return an instance of {@link GuideRequestSdcardBinding}
   */
  @NonNull
  public static GuideRequestSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing layout for {@link GuideRequestSdcardBinding}.
   *
   * @param rootView the root view of the inflated layout
   * @return an instance of {@link GuideRequestSdcardBinding}
   */
  @NonNull
  public static GuideRequestSdcardBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error path reports the first missing id; lookups after
    // it are skipped.
    int id;
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewOk;
      FrameLayout viewOk = ViewBindings.findChildViewById(rootView, id);
      if (viewOk == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new GuideRequestSdcardBinding((ConstraintLayout) rootView, adView, layoutLoading,
          textView, toolbar, viewOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
