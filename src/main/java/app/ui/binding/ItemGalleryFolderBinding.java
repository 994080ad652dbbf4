/*
 * Binds the item_gallery_folder layout: an image, the tvNameFolder and tvSumFileInFolder text
 * views, and the root LinearLayout exposed a second time as viewFolder. inflate builds the tree
 * and defers to bind. bind looks the children up in order and throws with the first missing id's
 * name rather than returning a partial holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGalleryFolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final TextView tvNameFolder;

  @NonNull
  public final TextView tvSumFileInFolder;

  /**
   * Holds the same object as rootView; it is not looked up on its own.
   */
  @NonNull
  public final LinearLayout viewFolder;

  public ItemGalleryFolderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFolder, @NonNull TextView tvNameFolder,
      @NonNull TextView tvSumFileInFolder, @NonNull LinearLayout viewFolder) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.tvNameFolder = tvNameFolder;
    this.tvSumFileInFolder = tvSumFileInFolder;
    this.viewFolder = viewFolder;
  }

  /**
   * A typed view of the root: the same object that getRoot returns.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params. Attaching happens
    // below, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryFolderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivFolder;
      AppCompatImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.tvNameFolder;
      TextView tvNameFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFolder == null) {
        break missingId;
      }

      id = R.id.tvSumFileInFolder;
      TextView tvSumFileInFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSumFileInFolder == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the missing view and it leaves id
      // unchanged.
      LinearLayout viewFolder = (LinearLayout) rootView;

      return new ItemGalleryFolderBinding((LinearLayout) rootView, ivFolder, tvNameFolder,
          tvSumFileInFolder, viewFolder);
    }
    // id is the last one assigned. For example, it is tvNameFolder when ivFolder was found but
    // tvNameFolder was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
