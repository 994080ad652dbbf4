/*
 * Wraps the item_native_ads_hidden_list layout, whose one required child is an included
 * hidden-file list item held as a nested ItemHiddenFileBinding. bind finds layout_item, wraps it
 * and returns the binding, or throws naming layout_item; both inflate methods end there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HiddenListNativeAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemHiddenFileBinding layoutItem;

  public HiddenListNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHiddenFileBinding layoutItem) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenListNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenListNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root, not the parent, is returned; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_native_ads_hidden_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenListNativeAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup the block either returns or breaks with id equal to layout_item.
    missingId: {
      id = R.id.layout_item;
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      ItemHiddenFileBinding binding_layoutItem = ItemHiddenFileBinding.bind(layoutItem);

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new HiddenListNativeAdBinding((ConstraintLayout) rootView, binding_layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
