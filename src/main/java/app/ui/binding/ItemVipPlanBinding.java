/*
 * Binds one VIP plan item layout: a ConstraintLayout root with a selection ImageView and TextViews
 * for the plan name, price and discount. inflate creates the view tree and passes the root to
 * bind. bind resolves the four children and builds the binding only when all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galleryvault.photohide.calculatorvault.R;

public final class ItemVipPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPlanDiscount;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Assigns the views without checks; only bind guarantees they are non-null children of rootView.
   */
  public ItemVipPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvPlanDiscount, @NonNull TextView tvPlanName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvPlanDiscount = tvPlanDiscount;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPlanBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // On the first null lookup control breaks out of this block, and id keeps that child's ID for
    // the error.
    missingId: {
      id = R.id.iv_select;
      // A view with this ID but another type throws ClassCastException here, not the missing-view
      // error.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_plan_discount;
      TextView tvPlanDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDiscount == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemVipPlanBinding((ConstraintLayout) rootView, ivSelect, tvPlanDiscount,
          tvPlanName, tvPrice);
    }
    // Example: if tv_plan_name is absent, iv_select and tv_plan_discount were found, id equals
    // R.id.tv_plan_name, and tv_price is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
