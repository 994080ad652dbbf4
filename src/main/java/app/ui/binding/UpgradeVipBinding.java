/*
 * Binds the layout_upgrade_vip views into final typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up four children by id and returns the binding, or throws a
 * NullPointerException naming the first missing child. The root ConstraintLayout is stored twice,
 * as rootLayout and as contentLayout.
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

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpgradeVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnTryItNow;

  @NonNull
  public final AppCompatImageView ivStar;

  /**
   * Set by bind from the root itself, not from a child lookup, so it is the same object as
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvUpgradeVip;

  public UpgradeVipBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView btnTryItNow,
      @NonNull AppCompatImageView ivStar, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvDetails, @NonNull TextView tvUpgradeVip) {
    this.rootLayout = rootLayout;
    this.btnTryItNow = btnTryItNow;
    this.ivStar = ivStar;
    this.contentLayout = contentLayout;
    this.tvDetails = tvDetails;
    this.tvUpgradeVip = tvUpgradeVip;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UpgradeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return UpgradeVipBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root by hand only when attachToRoot is true, so parent must
   * be non-null then.
   */
  @NonNull
  public static UpgradeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_upgrade_vip, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeVipBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the lookup that failed. For example, with btn_try_it_now found and
    // iv_star absent, id is R.id.iv_star at the throw.
    missingId: {
      id = R.id.btn_try_it_now;
      TextView btnTryItNow;
      btnTryItNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTryItNow == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar;
      ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // The root is cast before tv_details and tv_upgrade_vip are looked up, so a root that is not
      // a ConstraintLayout throws ClassCastException even if those children are missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_details;
      TextView tvDetails;
      tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip;
      TextView tvUpgradeVip;
      tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip == null) {
        break missingId;
      }

      return new UpgradeVipBinding((ConstraintLayout) rootView, btnTryItNow, ivStar, contentLayout,
          tvDetails, tvUpgradeVip);
    }
    // Converts the numeric id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
