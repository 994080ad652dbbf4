/*
 * Binds the file-details dialog layout: a RelativeLayout root with five TextViews for the name,
 * the two paths, the size and the added time. inflate builds the view tree and hands its root to
 * bind. bind resolves each child by ID and passes them to the constructor, which stores them in
 * final fields, so callers use the views without further lookups. A binding is returned only when
 * every child exists; otherwise an exception is thrown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galleryvault.photohide.calculatorvault.R;

public final class DialogDetailsFileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddedTime;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvHidePath;

  @NonNull
  public final TextView tvNameFileOrigin;

  @NonNull
  public final TextView tvOriginPath;

  public DialogDetailsFileBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAddedTime,
      @NonNull TextView tvFileSize, @NonNull TextView tvHidePath,
      @NonNull TextView tvNameFileOrigin, @NonNull TextView tvOriginPath) {
    this.rootView = rootView;
    this.tvAddedTime = tvAddedTime;
    this.tvFileSize = tvFileSize;
    this.tvHidePath = tvHidePath;
    this.tvNameFileOrigin = tvNameFileOrigin;
    this.tvOriginPath = tvOriginPath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_details_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsFileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed null check breaks out of this labeled block, skipping the constructor call. At
    // that point id still holds the ID that was being looked up.
    missingId: {
      id = R.id.tvAddedTime;
      // findChildViewById searches below rootView, skips the root itself and returns null when no
      // descendant has the ID. If a child with this ID has another type, the assignment throws
      // ClassCastException instead of the missing-view error.
      TextView tvAddedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedTime == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvHidePath;
      TextView tvHidePath = ViewBindings.findChildViewById(rootView, id);
      if (tvHidePath == null) {
        break missingId;
      }

      id = R.id.tvNameFileOrigin;
      TextView tvNameFileOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFileOrigin == null) {
        break missingId;
      }

      id = R.id.tvOriginPath;
      TextView tvOriginPath = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPath == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DialogDetailsFileBinding((RelativeLayout) rootView, tvAddedTime, tvFileSize,
          tvHidePath, tvNameFileOrigin, tvOriginPath);
    }
    // For example, if tvHidePath is absent, tvAddedTime and tvFileSize were found and id equals
    // R.id.tvHidePath. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
