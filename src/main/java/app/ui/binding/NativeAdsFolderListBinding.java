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

/**
 * Wraps the item_native_ads_folder_list layout. Its only bound child is an included folder item,
 * exposed as a nested binding rather than as a plain view.
 */
public final class NativeAdsFolderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemHiddenFolderBinding folderItem;

  public NativeAdsFolderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHiddenFolderBinding folderItem) {
    this.rootView = rootView;
    this.folderItem = folderItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the root view as its layout type.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates {@link NativeAdsFolderListBinding} from LayoutInflater, optionally attaching to parent
   * view.
   *
   * @param inflater LayoutInflater instance
   * @param parent optional parent ViewGroup to attach this instance to
   * @param attachToParent boolean to indicate whether to attach to parent view
   *
   * @return an instance of {@link NativeAdsFolderListBinding}
   */
  @NonNull
  public static NativeAdsFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_ads_folder_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates {@link NativeAdsFolderListBinding} from LayoutInflater, with no parent view option.
   *
   * @param inflater LayoutInflater instance
   *
   * @return an instance of {@link NativeAdsFolderListBinding}
   */
  @NonNull
  public static NativeAdsFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing layout for {@link NativeAdsFolderListBinding}.
   *
   * @param rootView the root view of the inflated layout
   * @return an instance of {@link NativeAdsFolderListBinding}
   */
  @NonNull
  public static NativeAdsFolderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_item;
      // The included item is found by its root id layout_item and then bound as a whole. Its inner
      // views are checked by ItemHiddenFolderBinding.bind, not here.
      View folderItem = ViewBindings.findChildViewById(rootView, id);
      if (folderItem == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out. The missing-id message below
      // covers only layout_item itself.
      ItemHiddenFolderBinding binding_folderItem = ItemHiddenFolderBinding.bind(folderItem);

      return new NativeAdsFolderListBinding((ConstraintLayout) rootView, binding_folderItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
