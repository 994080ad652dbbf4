/*
 * Gives typed access to the views of the fragment_premium_2 layout. This layout has two selectable
 * plan rows, each with price and offer labels and a selected-state image, alongside the close
 * button, free-trial container, background, three linear sections and text labels. It shares many
 * IDs with the fragment_premium layout but has no btn_vip or rv_vip_plan, and it adds the plan,
 * price, offer and selection views. inflate creates the tree and hands it to bind. bind resolves
 * nineteen children in a fixed order and returns a populated binding or throws an exception naming
 * the first missing ID. The root must be a ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout btnFreeTrial;

  @NonNull
  public final ImageView ivBg;

  /**
   * AppCompatImageView for the monthly selection marker; the lookup casts to this type, so the
   * layout must declare a compatible view at iv_selected_monthly.
   */
  @NonNull
  public final AppCompatImageView ivSelectedMonthly;

  /**
   * Counterpart marker for the yearly option, typed and looked up in the same way as
   * ivSelectedMonthly.
   */
  @NonNull
  public final AppCompatImageView ivSelectedYearly;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final TextView offerFirst;

  @NonNull
  public final TextView offerSecond;

  /**
   * First plan row container. Together with priceFirst and offerFirst it forms one plan's views,
   * so a layout change must keep all three IDs present.
   */
  @NonNull
  public final LinearLayout planFirst;

  /**
   * Second plan row container, paired with priceSecond and offerSecond in the same way as the
   * first row.
   */
  @NonNull
  public final LinearLayout planSecond;

  @NonNull
  public final TextView priceFirst;

  @NonNull
  public final TextView priceSecond;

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

  public PremiumV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout btnFreeTrial, @NonNull ImageView ivBg,
      @NonNull AppCompatImageView ivSelectedMonthly, @NonNull AppCompatImageView ivSelectedYearly,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull TextView offerFirst, @NonNull TextView offerSecond, @NonNull LinearLayout planFirst,
      @NonNull LinearLayout planSecond, @NonNull TextView priceFirst,
      @NonNull TextView priceSecond, @NonNull TextView tvAppName, @NonNull TextView tvAutoRenewal,
      @NonNull TextView tvDesTrial, @NonNull TextView tvFreeTrial, @NonNull TextView tvIapHint) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.ivBg = ivBg;
    this.ivSelectedMonthly = ivSelectedMonthly;
    this.ivSelectedYearly = ivSelectedYearly;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.offerFirst = offerFirst;
    this.offerSecond = offerSecond;
    this.planFirst = planFirst;
    this.planSecond = planSecond;
    this.priceFirst = priceFirst;
    this.priceSecond = priceSecond;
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
  public static PremiumV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the ConstraintLayout root itself, which is what
    // bind and the root cast expect. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_premium_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumV2Binding bind(@NonNull View rootView) {
    int id;
    // All nineteen checks exit through this label. id is set immediately before each lookup, so
    // after a break it identifies the earliest missing view in this order. For example, a layout
    // lacking both price_second and tv_iap_hint reports price_second, because price_second is
    // checked first.
    missingId: {
      id = R.id.btn_close;
      // Only descendants of rootView are searched. If the root is not a ViewGroup, every lookup
      // returns null, and the first one, btn_close, is the ID reported.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_free_trial;
      ConstraintLayout btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_selected_monthly;
      // The generic result is cast on assignment, so a view at this ID that is not an
      // AppCompatImageView throws ClassCastException instead of reaching the missing-ID branch.
      AppCompatImageView ivSelectedMonthly = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMonthly == null) {
        break missingId;
      }

      id = R.id.iv_selected_yearly;
      AppCompatImageView ivSelectedYearly = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedYearly == null) {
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

      id = R.id.offer_first;
      TextView offerFirst = ViewBindings.findChildViewById(rootView, id);
      if (offerFirst == null) {
        break missingId;
      }

      id = R.id.offer_second;
      TextView offerSecond = ViewBindings.findChildViewById(rootView, id);
      if (offerSecond == null) {
        break missingId;
      }

      id = R.id.plan_first;
      // plan_first is required as a LinearLayout; changing its type in the layout needs a matching
      // change to the field and the constructor parameter.
      LinearLayout planFirst = ViewBindings.findChildViewById(rootView, id);
      if (planFirst == null) {
        break missingId;
      }

      id = R.id.plan_second;
      LinearLayout planSecond = ViewBindings.findChildViewById(rootView, id);
      if (planSecond == null) {
        break missingId;
      }

      id = R.id.price_first;
      TextView priceFirst = ViewBindings.findChildViewById(rootView, id);
      if (priceFirst == null) {
        break missingId;
      }

      id = R.id.price_second;
      TextView priceSecond = ViewBindings.findChildViewById(rootView, id);
      if (priceSecond == null) {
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

      // The root cast requires a ConstraintLayout. The constructor argument order must match the
      // parameter list exactly, since many arguments share a type and a swap would compile but
      // bind the wrong views.
      return new PremiumV2Binding((ConstraintLayout) rootView, btnClose, btnFreeTrial, ivBg,
          ivSelectedMonthly, ivSelectedYearly, layout1, layout2, layout3, offerFirst, offerSecond,
          planFirst, planSecond, priceFirst, priceSecond, tvAppName, tvAutoRenewal, tvDesTrial,
          tvFreeTrial, tvIapHint);
    }
    // getResourceName maps the integer ID to its package:type/entry name, giving a readable
    // message for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
