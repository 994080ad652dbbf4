/*
 * Gives typed access to the views of the fragment_premium layout: a close button, free-trial and
 * VIP containers, a background image, three linear sections, a plan list and several text labels.
 * inflate builds the tree and passes it to bind, or callers can bind an existing tree. bind
 * resolves all thirteen children in a fixed order and returns a binding only when each one exists;
 * otherwise it throws an exception naming the first missing ID. The root must be a
 * ConstraintLayout. All fields are final references taken at bind time.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * A ConstraintLayout rather than a Button, so click handling for the free trial attaches to this
   * container.
   */
  @NonNull
  public final ConstraintLayout btnFreeTrial;

  /**
   * A LinearLayout used as a tappable area; it is looked up like any other required child.
   */
  @NonNull
  public final LinearLayout btnVip;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * Exposed only as a view reference; the adapter and layout manager for the plan list are set up
   * outside this binding.
   */
  @NonNull
  public final RecyclerView rvVipPlan;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAutoRenewal;

  @NonNull
  public final TextView tvDesTrial;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvIapHint;

  public PremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout btnFreeTrial, @NonNull LinearLayout btnVip,
      @NonNull ImageView ivBg, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull RecyclerView rvVipPlan, @NonNull TextView tvAppName,
      @NonNull TextView tvAutoRenewal, @NonNull TextView tvDesTrial, @NonNull TextView tvFreeTrial,
      @NonNull TextView tvIapHint) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnVip = btnVip;
    this.ivBg = ivBg;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.rvVipPlan = rvVipPlan;
    this.tvAppName = tvAppName;
    this.tvAutoRenewal = tvAutoRenewal;
    this.tvDesTrial = tvDesTrial;
    this.tvFreeTrial = tvFreeTrial;
    this.tvIapHint = tvIapHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own ConstraintLayout root for
    // bind. The manual addView that follows requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups share one failure exit. Each assigns id first, so after a break id holds
    // the first absent view in declaration order. For example, if layout_2 and tv_iap_hint are
    // both missing, the exception names layout_2.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the root's descendants only. A root that is not a ViewGroup
      // makes this first lookup return null, so the error names btn_close.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_free_trial;
      // The generic result is cast to the declared type on assignment. If btn_free_trial is some
      // view other than a ConstraintLayout, or a subclass of one, this throws ClassCastException
      // rather than taking the missing-ID path.
      ConstraintLayout btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      LinearLayout btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.rv_vip_plan;
      // Needs the RecyclerView class from androidx at this ID; a plain list view here would fail
      // the cast.
      RecyclerView rvVipPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPlan == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_auto_renewal;
      TextView tvAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tv_des_trial;
      TextView tvDesTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTrial == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_iap_hint;
      TextView tvIapHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIapHint == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // even when all thirteen children were found.
      return new PremiumBinding((ConstraintLayout) rootView, btnClose, btnFreeTrial, btnVip, ivBg,
          layout1, layout2, layout3, rvVipPlan, tvAppName, tvAutoRenewal, tvDesTrial, tvFreeTrial,
          tvIapHint);
    }
    // The integer ID is converted to its package:type/entry resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
