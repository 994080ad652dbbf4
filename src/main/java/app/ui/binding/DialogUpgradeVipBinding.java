/*
 * Binds the dialog_upgrade_vip layout: a close image, two LinearLayouts named for upgrading and
 * watching ads, and two text views. inflate builds the tree and defers to bind. bind resolves the
 * five children in declaration order and constructs the holder only once all of them are found, so
 * callers either get every view or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUpgradeVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnUpgradeVip;

  @NonNull
  public final LinearLayout btnWatchAds;

  @NonNull
  public final TextView tvBecomeVip;

  @NonNull
  public final TextView tvMessage;

  public DialogUpgradeVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnUpgradeVip, @NonNull LinearLayout btnWatchAds,
      @NonNull TextView tvBecomeVip, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUpgradeVip = btnUpgradeVip;
    this.btnWatchAds = btnWatchAds;
    this.tvBecomeVip = tvBecomeVip;
    this.tvMessage = tvMessage;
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
  public static DialogUpgradeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand. The result matches
    // letting the inflater attach it, and parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_upgrade_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeVipBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records its id before the lookup, so when the block is left early id names
      // exactly the view that was missing.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_vip;
      LinearLayout btnUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeVip == null) {
        break missingId;
      }

      // For example, if btn_close and btn_upgrade_vip resolve but btn_watch_ads does not, control
      // jumps past the constructor with id set to btn_watch_ads.
      id = R.id.btn_watch_ads;
      LinearLayout btnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAds == null) {
        break missingId;
      }

      id = R.id.tv_become_vip;
      TextView tvBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The cast fails if the layout's
      // top-level view is not a ConstraintLayout.
      return new DialogUpgradeVipBinding((ConstraintLayout) rootView, btnClose, btnUpgradeVip,
          btnWatchAds, tvBecomeVip, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the full resource name
    // getResourceName gives for the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
