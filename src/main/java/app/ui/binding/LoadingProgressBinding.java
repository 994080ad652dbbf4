package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.calculatorvault.dialogloading.AVLoadingIndicatorView;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the indicator and message views of the custom_progress_loading layout plus its
 * LinearLayout root. It is built only when both child views exist.
 */
public final class LoadingProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avloadingIndicators;

  @NonNull
  public final TextView textMessage;

  public LoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avloadingIndicators, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.avloadingIndicators = avloadingIndicators;
    this.textMessage = textMessage;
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
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates {@link LoadingProgressBinding} from LayoutInflater, optionally attaching to parent
   * view.
   *
   * @param inflater LayoutInflater instance
   * @param parent optional parent ViewGroup to attach this instance to
   * @param attachToParent boolean to indicate whether to attach to parent view
   *
   * @return an instance of {@link LoadingProgressBinding}
   */
  @NonNull
  public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.custom_progress_loading, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates {@link LoadingProgressBinding} from LayoutInflater, with no parent view option.
   *
   * @param inflater LayoutInflater instance
   *
   * @return an instance of {@link LoadingProgressBinding}
   */
  @NonNull
  public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing layout for {@link LoadingProgressBinding}.
   *
   * @param rootView the root view of the inflated layout
   * @return an instance of {@link LoadingProgressBinding}
   */
  @NonNull
  public static LoadingProgressBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first missing view, and the exception below names that id. If
    // the indicator is missing, text_message is never looked up.
    missingId: {
      id = R.id.avloading_indicators;
      AVLoadingIndicatorView avloadingIndicators = ViewBindings.findChildViewById(rootView, id);
      if (avloadingIndicators == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LoadingProgressBinding((LinearLayout) rootView, avloadingIndicators, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
