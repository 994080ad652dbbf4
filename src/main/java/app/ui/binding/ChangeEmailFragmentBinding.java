/*
 * Binds the change_email_fragment layout to one object with a typed field for each of its thirteen
 * required child views and its ConstraintLayout root. inflate creates the tree and calls bind.
 * bind looks up the children in a fixed order and either throws, naming the first absent one, or
 * passes all of them to the constructor. Unlike some other bindings, this one has no optional
 * views, so every field is non-null after a successful bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only. It reads no text from the fields and holds no state beyond the views
 * themselves.
 */
public final class ChangeEmailFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  /**
   * Filled from the layout id content, not from an id named after the field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText enterPass;

  @NonNull
  public final EditText neverUse;

  @NonNull
  public final EditText newEmail;

  @NonNull
  public final EditText oldEmail;

  @NonNull
  public final TextView oldTextEmail;

  @NonNull
  public final TextView saveStart;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CheckBox showPass;

  @NonNull
  public final TextView textEnterPass;

  @NonNull
  public final TextView textNewEmail;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Stores the references without checking them. bind guarantees they are non-null.
   */
  public ChangeEmailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText enterPass, @NonNull EditText neverUse, @NonNull EditText newEmail,
      @NonNull EditText oldEmail, @NonNull TextView oldTextEmail, @NonNull TextView saveStart,
      @NonNull ScrollView scrollView, @NonNull CheckBox showPass, @NonNull TextView textEnterPass,
      @NonNull TextView textNewEmail, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.contentLayout = contentLayout;
    this.enterPass = enterPass;
    this.neverUse = neverUse;
    this.newEmail = newEmail;
    this.oldEmail = oldEmail;
    this.oldTextEmail = oldTextEmail;
    this.saveStart = saveStart;
    this.scrollView = scrollView;
    this.showPass = showPass;
    this.textEnterPass = textEnterPass;
    this.textNewEmail = textNewEmail;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a tree with no parent. Attaching getRoot() to a hierarchy is left to the caller.
   */
  @NonNull
  public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.change_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing view in lookup order, and ClassCastException
   * if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ChangeEmailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides which id is reported when several views are missing. For
    // example, if both ad_view and tool_bar are absent, only ad_view is named, because its check
    // breaks out first.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.enter_pass;
      EditText enterPass = ViewBindings.findChildViewById(rootView, id);
      if (enterPass == null) {
        break missingId;
      }

      id = R.id.never_use;
      EditText neverUse = ViewBindings.findChildViewById(rootView, id);
      if (neverUse == null) {
        break missingId;
      }

      id = R.id.new_email;
      EditText newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.old_email;
      EditText oldEmail = ViewBindings.findChildViewById(rootView, id);
      if (oldEmail == null) {
        break missingId;
      }

      id = R.id.old_text_email;
      TextView oldTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (oldTextEmail == null) {
        break missingId;
      }

      id = R.id.save_start;
      TextView saveStart = ViewBindings.findChildViewById(rootView, id);
      if (saveStart == null) {
        break missingId;
      }

      // The id is spelled scrollView, in camel case, unlike the snake case ids around it. A rename
      // in the layout has to be mirrored at this reference.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_pass;
      CheckBox showPass = ViewBindings.findChildViewById(rootView, id);
      if (showPass == null) {
        break missingId;
      }

      id = R.id.text_enter_pass;
      TextView textEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (textEnterPass == null) {
        break missingId;
      }

      id = R.id.text_new_email;
      TextView textNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textNewEmail == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The argument order must follow the constructor. Several neighbouring parameters share the
      // type EditText or TextView, so a swap would still compile.
      return new ChangeEmailFragmentBinding((ConstraintLayout) rootView, adView, contentLayout,
          enterPass, neverUse, newEmail, oldEmail, oldTextEmail, saveStart, scrollView, showPass,
          textEnterPass, textNewEmail, toolBar);
    }
    // getResourceName reports the id as package:id/entry. It throws Resources.NotFoundException if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
