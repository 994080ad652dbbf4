/*
 * Wraps the tree inflated from calculator_pass_fragment in one object that holds typed references
 * to its root and its child views. Callers either go through inflate, which builds the tree and
 * passes it to bind, or hand an existing tree to bind directly. bind looks up each child id in a
 * fixed order. It throws with the resource name of the first required view that is absent, and
 * otherwise builds the binding through the constructor. All fields are final, so a binding keeps
 * pointing at the views of the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

/**
 * Holds one reference per child of interest plus the root. Two buttons are nullable and every
 * other view is required by bind.
 */
public final class CalculatorPassFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView acButton;

  /**
   * May be null. bind looks up btn17 but never checks the result, so any caller must null-check
   * this field before using it.
   */
  @Nullable
  public final ImageView button17;

  /**
   * May be null for the same reason as button17: the btn18 lookup in bind is never checked.
   */
  @Nullable
  public final ImageView button18;

  @NonNull
  public final ImageView commaButton;

  @NonNull
  public final ImageView delButton;

  @NonNull
  public final ImageView divideButton;

  @NonNull
  public final ImageView eightButton;

  @NonNull
  public final ImageView equalsButton;

  @NonNull
  public final AutofitTextView expressionField;

  @NonNull
  public final AutofitTextView expressionResult;

  @NonNull
  public final ImageView fiveButton;

  @NonNull
  public final ImageView fourButton;

  @NonNull
  public final ConstraintLayout groupNumber;

  @NonNull
  public final RelativeLayout inputArea;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ImageView multiplyButton;

  @NonNull
  public final ImageView nineButton;

  @NonNull
  public final ImageView oneButton;

  @NonNull
  public final ImageView percentageButton;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final ImageView sevenButton;

  @NonNull
  public final ImageView sixButton;

  @NonNull
  public final ImageView threeButton;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView twoButton;

  @NonNull
  public final ImageView valueSwitchButton;

  @NonNull
  public final ImageView zeroButton;

  public CalculatorPassFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acButton, @Nullable ImageView button17, @Nullable ImageView button18,
      @NonNull ImageView commaButton, @NonNull ImageView delButton,
      @NonNull ImageView divideButton, @NonNull ImageView eightButton,
      @NonNull ImageView equalsButton, @NonNull AutofitTextView expressionField,
      @NonNull AutofitTextView expressionResult, @NonNull ImageView fiveButton,
      @NonNull ImageView fourButton, @NonNull ConstraintLayout groupNumber,
      @NonNull RelativeLayout inputArea, @NonNull View line, @NonNull ImageView minusButton,
      @NonNull ImageView multiplyButton, @NonNull ImageView nineButton,
      @NonNull ImageView oneButton, @NonNull ImageView percentageButton,
      @NonNull ImageView plusButton, @NonNull ImageView sevenButton, @NonNull ImageView sixButton,
      @NonNull ImageView threeButton, @NonNull Toolbar toolBar, @NonNull ImageView twoButton,
      @NonNull ImageView valueSwitchButton, @NonNull ImageView zeroButton) {
    this.rootView = rootView;
    this.acButton = acButton;
    this.button17 = button17;
    this.button18 = button18;
    this.commaButton = commaButton;
    this.delButton = delButton;
    this.divideButton = divideButton;
    this.eightButton = eightButton;
    this.equalsButton = equalsButton;
    this.expressionField = expressionField;
    this.expressionResult = expressionResult;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.groupNumber = groupNumber;
    this.inputArea = inputArea;
    this.line = line;
    this.minusButton = minusButton;
    this.multiplyButton = multiplyButton;
    this.nineButton = nineButton;
    this.oneButton = oneButton;
    this.percentageButton = percentageButton;
    this.plusButton = plusButton;
    this.sevenButton = sevenButton;
    this.sixButton = sixButton;
    this.threeButton = threeButton;
    this.toolBar = toolBar;
    this.twoButton = twoButton;
    this.valueSwitchButton = valueSwitchButton;
    this.zeroButton = zeroButton;
  }

  /**
   * Returns the same root instance that bind received, so it is the view to place into a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CalculatorPassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced by addView, so it must be non-null in that
   * case.
   */
  @NonNull
  public static CalculatorPassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. A non-null parent still lets inflate generate layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.calculator_pass_fragment, parent, false);
    if (attachToParent) {
      // Adding the view afterwards attaches it as attachToRoot true would, while root stays the
      // value that is passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing required view. The final cast throws
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static CalculatorPassFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so after a break id names exactly the
    // view that failed. Example: if ac_btn is found but comma_button is not, id still holds
    // R.id.comma_button. The message is then "Missing required view with ID: " followed by a name
    // of the form package:id/comma_button.
    missingId: {
      id = R.id.ac_btn;
      // findChildViewById searches the descendants of rootView, so the root's own id is never
      // matched by these lookups.
      ImageView acButton = ViewBindings.findChildViewById(rootView, id);
      if (acButton == null) {
        break missingId;
      }

      // Optional: no null check follows, so an absent btn17 leaves button17 null instead of
      // failing the bind. It also leaves id pointing at btn17 until the next lookup overwrites it.
      id = R.id.btn17;
      ImageView button17 = ViewBindings.findChildViewById(rootView, id);

      // Optional like btn17. A missing btn18 is passed to the constructor as null.
      id = R.id.btn18;
      ImageView button18 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.comma_button;
      ImageView commaButton = ViewBindings.findChildViewById(rootView, id);
      if (commaButton == null) {
        break missingId;
      }

      id = R.id.del_button;
      ImageView delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
        break missingId;
      }

      id = R.id.divide_button;
      ImageView divideButton = ViewBindings.findChildViewById(rootView, id);
      if (divideButton == null) {
        break missingId;
      }

      id = R.id.eight_button;
      ImageView eightButton = ViewBindings.findChildViewById(rootView, id);
      if (eightButton == null) {
        break missingId;
      }

      id = R.id.equals_button;
      ImageView equalsButton = ViewBindings.findChildViewById(rootView, id);
      if (equalsButton == null) {
        break missingId;
      }

      id = R.id.expression_field;
      AutofitTextView expressionField = ViewBindings.findChildViewById(rootView, id);
      if (expressionField == null) {
        break missingId;
      }

      id = R.id.expression_result;
      AutofitTextView expressionResult = ViewBindings.findChildViewById(rootView, id);
      if (expressionResult == null) {
        break missingId;
      }

      id = R.id.five_button;
      ImageView fiveButton = ViewBindings.findChildViewById(rootView, id);
      if (fiveButton == null) {
        break missingId;
      }

      id = R.id.four_button;
      ImageView fourButton = ViewBindings.findChildViewById(rootView, id);
      if (fourButton == null) {
        break missingId;
      }

      id = R.id.group_number;
      ConstraintLayout groupNumber = ViewBindings.findChildViewById(rootView, id);
      if (groupNumber == null) {
        break missingId;
      }

      id = R.id.input_area;
      RelativeLayout inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.minus_button;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.multiply_button;
      ImageView multiplyButton = ViewBindings.findChildViewById(rootView, id);
      if (multiplyButton == null) {
        break missingId;
      }

      id = R.id.nine_button;
      ImageView nineButton = ViewBindings.findChildViewById(rootView, id);
      if (nineButton == null) {
        break missingId;
      }

      id = R.id.one_button;
      ImageView oneButton = ViewBindings.findChildViewById(rootView, id);
      if (oneButton == null) {
        break missingId;
      }

      id = R.id.percentage_button;
      ImageView percentageButton = ViewBindings.findChildViewById(rootView, id);
      if (percentageButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.seven_button;
      ImageView sevenButton = ViewBindings.findChildViewById(rootView, id);
      if (sevenButton == null) {
        break missingId;
      }

      id = R.id.six_button;
      ImageView sixButton = ViewBindings.findChildViewById(rootView, id);
      if (sixButton == null) {
        break missingId;
      }

      id = R.id.three_button;
      ImageView threeButton = ViewBindings.findChildViewById(rootView, id);
      if (threeButton == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.two_button;
      ImageView twoButton = ViewBindings.findChildViewById(rootView, id);
      if (twoButton == null) {
        break missingId;
      }

      id = R.id.value_switch_button;
      ImageView valueSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (valueSwitchButton == null) {
        break missingId;
      }

      // This is the last required lookup, so a null here is the only way the block can end by
      // break after all the earlier views were found.
      id = R.id.zero_button;
      ImageView zeroButton = ViewBindings.findChildViewById(rootView, id);
      if (zeroButton == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The argument order must match the
      // constructor's parameter order exactly, because most parameters share the type ImageView
      // and a swap would still compile.
      return new CalculatorPassFragmentBinding((ConstraintLayout) rootView, acButton, button17,
          button18, commaButton, delButton, divideButton, eightButton, equalsButton,
          expressionField, expressionResult, fiveButton, fourButton, groupNumber, inputArea, line,
          minusButton, multiplyButton, nineButton, oneButton, percentageButton, plusButton,
          sevenButton, sixButton, threeButton, toolBar, twoButton, valueSwitchButton, zeroButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
