/*
 * Binds the item_list_hidden_folder_ad layout, a ConstraintLayout root holding one embedded item
 * layout. bind finds the item_view child and wraps it in an ItemHiddenFolderBinding, so the inner
 * views are reached through itemView. If that child is absent, it throws naming the id.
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

public final class HiddenFolderAdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding whose root is the child with id item_view, not a plain view.
   */
  @NonNull
  public final ItemHiddenFolderBinding itemView;

  public HiddenFolderAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHiddenFolderBinding itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenFolderAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenFolderAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_hidden_folder_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenFolderAdItemBinding bind(@NonNull View rootView) {
    int id = R.id.item_view;
    // findChildViewById searches below rootView, so the root itself can never satisfy item_view.
    View itemView = ViewBindings.findChildViewById(rootView, id);
    if (itemView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The found child becomes the root of the inner binding. Any checks on the inner views happen
    // in that class's bind.
    ItemHiddenFolderBinding binding_itemView = ItemHiddenFolderBinding.bind(itemView);

    // The cast assumes the layout's root is a ConstraintLayout, and throws ClassCastException
    // otherwise.
    return new HiddenFolderAdItemBinding((ConstraintLayout) rootView, binding_itemView);
  }
}
