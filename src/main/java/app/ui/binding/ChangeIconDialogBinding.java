/*
 * Gives typed access to the three required views of the dialog_change_icon layout: a cancel
 * button, a restart button and an icon image. Both inflate methods end in bind, which looks up
 * each child by id and throws with the resource name of the first one absent, so an object
 * returned by bind or inflate has every field found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeIconDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final ImageFilterView iconAppChange;

  public ChangeIconDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnRestart, @NonNull ImageFilterView iconAppChange) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRestart = btnRestart;
    this.iconAppChange = iconAppChange;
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
  public static ChangeIconDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root instead of the
    // parent, while a non-null parent still supplies layout params; any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_change_icon, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeIconDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves id at the lookup that failed, so the message below names that view; with
    // both buttons absent only btn_cancel is reported, as it is checked first.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.icon_app_change;
      ImageFilterView iconAppChange = ViewBindings.findChildViewById(rootView, id);
      if (iconAppChange == null) {
        break missingId;
      }

      return new ChangeIconDialogBinding((ConstraintLayout) rootView, btnCancel, btnRestart,
          iconAppChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
