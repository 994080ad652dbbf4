/*
 * Wraps the item_native_ads_item_galery layout, whose only required child is an included gallery
 * item exposed as a nested GalleryItemBinding. Both inflate methods delegate to bind, which finds
 * item_view, wraps it, and throws naming item_view if it is absent.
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

public final class GalleryItemNativeAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GalleryItemBinding itemView;

  public GalleryItemNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalleryItemBinding itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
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
  public static GalleryItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the item root even when a parent is passed; the
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.item_native_ads_item_galery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemNativeAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_view;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }
      GalleryItemBinding binding_itemView = GalleryItemBinding.bind(itemView);

      return new GalleryItemNativeAdBinding((ConstraintLayout) rootView, binding_itemView);
    }
    // The only way here is a missing item_view, since id is set once; the message then ends with
    // id/item_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
