/*
 * Holds typed references to the views of the item_gallery layout so callers avoid repeated
 * lookups. inflate builds the layout and hands its root to bind, or a caller passes an already
 * inflated root straight to bind. bind resolves each child id and constructs the binding, or
 * throws naming the first id it could not find. All fields are final and set once, and rootLayout
 * and contentLayout hold the same root view.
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

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final TextView dateCreated;

  /**
   * Assigned by bind from the root view itself rather than from a child lookup, so it is the same
   * object as rootLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  public GalleryItemBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView avatar,
      @NonNull ImageView btnRemove, @NonNull TextView dateCreated,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView ivVip,
      @NonNull TextView name, @NonNull TextView size) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.btnRemove = btnRemove;
    this.dateCreated = dateCreated;
    this.contentLayout = contentLayout;
    this.ivVip = ivVip;
    this.name = name;
    this.size = size;
  }

  /**
   * Returns the same view as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return GalleryItemBinding.inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so parent only supplies layout parameters. The
   * view is then added by hand when attachToRoot is true, so parent must be non-null in that case.
   */
  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource being
    // searched for. For example, if avatar is found but btn_remove is not, id equals
    // R.id.btn_remove when control reaches the throw below.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar;
      avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageView btnRemove;
      btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.dateCreate;
      TextView dateCreated;
      dateCreated = ViewBindings.findChildViewById(rootView, id);
      if (dateCreated == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs after the dateCreate lookup but before
      // iv_vip, name and size, so a root of another type throws ClassCastException even if those
      // later children are missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.iv_vip;
      AppCompatImageView ivVip;
      ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name;
      name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size;
      size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new GalleryItemBinding((LinearLayout) rootView, avatar, btnRemove, dateCreated,
          contentLayout, ivVip, name, size);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName turns it into
    // its package:type/name form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
