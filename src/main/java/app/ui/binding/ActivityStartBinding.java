/*
 * Gives typed access to the activity_start layout, whose root is a ConstraintLayout; inflate
 * builds the view tree and hands it to bind, or an existing view can go to bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityStartBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final ConstraintLayout containerLayout;

   public ActivityStartBinding(@NonNull ConstraintLayout rootLayout,
       @NonNull ConstraintLayout containerLayout) {
     this.rootLayout = rootLayout;
     this.containerLayout = containerLayout;
   }

   @NonNull
   public ConstraintLayout getRootLayout() {
     return rootLayout;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootLayout;
   }

   @NonNull
   public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Parent only supplies layout params here; attaching happens below, so attachToParent true
     // with a null parent fails at addView.
     View root = inflater.inflate(R.layout.activity_start, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityStartBinding bind(@NonNull View rootView) {
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // No lookup is made: the container is the root itself, so both fields reference one object,
     // and a root of another type throws ClassCastException.
     ConstraintLayout containerLayout = (ConstraintLayout) rootView;

     return new ActivityStartBinding((ConstraintLayout) rootView, containerLayout);
   }
 }
