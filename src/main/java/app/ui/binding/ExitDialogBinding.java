/*
 * Holds typed references to the views of the dialog_exit layout: the cancel and OK buttons, the
 * message text, the ad container, the shimmer placeholder and the nested ad subtree. Callers get
 * an instance from inflate, which builds the view tree and passes it to bind, or they call bind
 * directly on a tree that already exists. bind looks up every required child in a fixed order and
 * either returns a fully populated binding or throws. Every field is final and set once, so the
 * binding reflects the tree as it was at bind time.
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

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as another binding rather than a plain View, so callers reach the nested ad views
   * through adView's own fields.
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
  public final ShimmerFrameLayout shimmerFrameLayoutTest;

  @NonNull
  public final TextView tvMessage;

  public ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdsDialogBinding adView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull ConstraintLayout layoutAds,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutTest, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutAds = layoutAds;
    this.shimmerFrameLayoutTest = shimmerFrameLayoutTest;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container; use the three-argument
    // overload when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind expects. The parent is still used to build layout params.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out leaves id naming the first
    // missing view. For example, if btn_ok and tv_message are both absent, id is still R.id.btn_ok
    // when the break fires, and only that name is reported.
    missingId: {
      id = R.id.ad_view;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when rootView is not a ViewGroup.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested binding is resolved here, before any of the remaining IDs of this layout are
      // checked.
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

      id = R.id.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerFrameLayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutTest == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException, even after every lookup has succeeded.
      return new ExitDialogBinding((ConstraintLayout) rootView, binding_adView, btnCancel, btnOk,
          layoutAds, shimmerFrameLayoutTest, tvMessage);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
