/*
 * Holds the root of the delete-folder dialog layout, which has no child views with IDs, so the
 * binding keeps only that root. Both inflate overloads end in bind, which casts the root to
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galleryvault.photohide.calculatorvault.R;

public final class DialogDeleteFolderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogDeleteFolderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root while a non-null parent still
    // supplies layout params; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_delete_folder, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteFolderBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogDeleteFolderBinding((RelativeLayout) rootView);
  }
}
