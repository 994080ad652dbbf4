/*
 * Binds the item_gird_hidden_folder layout: a ConstraintLayout holding two images, two text views,
 * a plain View named viewEffect and a LinearLayout named viewFolder. bind resolves all six
 * children by id in declaration order. It constructs the holder only when every one is present;
 * the first absence stops the lookups and throws with that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGirdHiddenFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final AppCompatImageView ivOptionFolder;

  @NonNull
  public final TextView tvNameFolder;

  @NonNull
  public final TextView tvSumFileInFolder;

  /**
   * Typed only as View, so any view class in the layout satisfies it.
   */
  @NonNull
  public final View viewEffect;

  /**
   * A child found by the viewFolder id, separate from rootView.
   */
  @NonNull
  public final LinearLayout viewFolder;

  public ItemGirdHiddenFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFolder, @NonNull AppCompatImageView ivOptionFolder,
      @NonNull TextView tvNameFolder, @NonNull TextView tvSumFileInFolder, @NonNull View viewEffect,
      @NonNull LinearLayout viewFolder) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.ivOptionFolder = ivOptionFolder;
    this.tvNameFolder = tvNameFolder;
    this.tvSumFileInFolder = tvSumFileInFolder;
    this.viewEffect = viewEffect;
    this.viewFolder = viewFolder;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGirdHiddenFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGirdHiddenFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent true adds it here and so requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gird_hidden_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGirdHiddenFolderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after an early break id identifies the view that
      // failed.
      id = R.id.ivFolder;
      AppCompatImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ivOptionFolder;
      AppCompatImageView ivOptionFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionFolder == null) {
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

      // For example, if the four views above resolve but viewEffect does not, control leaves the
      // block with id set to viewEffect, and viewFolder is never searched.
      id = R.id.viewEffect;
      View viewEffect = ViewBindings.findChildViewById(rootView, id);
      if (viewEffect == null) {
        break missingId;
      }

      id = R.id.viewFolder;
      LinearLayout viewFolder = ViewBindings.findChildViewById(rootView, id);
      if (viewFolder == null) {
        break missingId;
      }

      // This is reached only when all six are found. The cast requires a ConstraintLayout root.
      return new ItemGirdHiddenFolderBinding((ConstraintLayout) rootView, ivFolder, ivOptionFolder,
          tvNameFolder, tvSumFileInFolder, viewEffect, viewFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name getResourceName gives for the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
