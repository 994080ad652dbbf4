/*
 * Binds the last-offer fragment layout. It is a ConstraintLayout root with a close icon, a
 * free-trial TextView, five icons, a loading FrameLayout and three text views. inflate builds the
 * view tree and passes its root to bind. bind looks up the eleven children in a fixed order and,
 * only if all of them exist, hands them to the constructor. Callers then read the final fields
 * directly instead of searching the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galleryvault.photohide.calculatorvault.R;

public final class FragmentLastOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as an image view, not a Button, so only View and ImageView members are available through
   * this field.
   */
  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final TextView buttonStartFreeTrial;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final TextView textContent2;

  @NonNull
  public final TextView textContent3;

  @NonNull
  public final TextView textThen;

  /**
   * Stores the views without checking them. bind is the path that ensures none is null, so a
   * direct caller must provide the same guarantee.
   */
  public FragmentLastOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull TextView buttonStartFreeTrial,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull AppCompatImageView icon5, @NonNull FrameLayout layoutLoading,
      @NonNull TextView textContent2, @NonNull TextView textContent3,
      @NonNull TextView textThen) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonStartFreeTrial = buttonStartFreeTrial;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.layoutLoading = layoutLoading;
    this.textContent2 = textContent2;
    this.textContent3 = textContent3;
    this.textThen = textThen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only supplies layout params, and the returned view
    // stays the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_last_offer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastOfferBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup below breaks out of this block on null, so control falls to the error at the
    // end with id set to the failing ID. Later lookups are never tried.
    missingId: {
      id = R.id.buttonClose;
      // A child with this ID but another type throws ClassCastException at this assignment rather
      // than the missing-view error.
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonStartFreeTrial;
      TextView buttonStartFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartFreeTrial == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      // The resource name is layout_loading while the field is layoutLoading; the error message
      // would show the underscore form.
      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.textContent2;
      TextView textContent2 = ViewBindings.findChildViewById(rootView, id);
      if (textContent2 == null) {
        break missingId;
      }

      id = R.id.textContent3;
      TextView textContent3 = ViewBindings.findChildViewById(rootView, id);
      if (textContent3 == null) {
        break missingId;
      }

      id = R.id.textThen;
      TextView textThen = ViewBindings.findChildViewById(rootView, id);
      if (textThen == null) {
        break missingId;
      }

      // Every local here is non-null because each earlier check either passed or left the block.
      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentLastOfferBinding((ConstraintLayout) rootView, buttonClose,
          buttonStartFreeTrial, icon1, icon2, icon3, icon4, icon5, layoutLoading,
          textContent2, textContent3, textThen);
    }
    // Example: with icon3 absent, buttonClose through icon2 were found and id was last set to
    // R.id.icon3. The icon4 lookup and those after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
