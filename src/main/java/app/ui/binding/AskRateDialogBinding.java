package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds dialog_ask_rate. The root field and rootView refer to the same ConstraintLayout, so the
 * layout root is also reachable as root.
 */
public final class AskRateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout root;

  public AskRateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnOk, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.root = root;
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
   * Inflates {@link AskRateDialogBinding} from LayoutInflater, optionally attaching to parent view.
   *
   * @param inflater LayoutInflater instance
   * @param parent optional parent ViewGroup to attach this instance to
   * @param attachToParent boolean to indicate whether to attach to parent view
   *
   * @return an instance of {@link AskRateDialogBinding}
   */
  @NonNull
  public static AskRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the dialog layout's root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_ask_rate, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates {@link AskRateDialogBinding} from LayoutInflater, with no parent view option.
   *
   * @param inflater LayoutInflater instance
   *
   * @return an instance of {@link AskRateDialogBinding}
   */
  @NonNull
  public static AskRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing layout for {@link AskRateDialogBinding}.
   *
   * @param rootView the root view of the inflated layout
   * @return an instance of {@link AskRateDialogBinding}
   */
  @NonNull
  public static AskRateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_no;
      // btn_no and btn_ok are bound as TextView, so any TextView subclass under these ids is
      // accepted.
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // root needs no lookup because it is the root view itself. It can never be missing, so only
      // the two buttons can trigger the error below.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new AskRateDialogBinding((ConstraintLayout) rootView, btnNo, btnOk, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
