/*
 * Binds the toast_view layout, whose root is a single TextView that also serves as the message
 * view; inflate delegates to bind, which needs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;

public final class ToastViewBinding implements ViewBinding {
   @NonNull
   public final TextView rootTextView;

   @NonNull
   public final TextView messageText;

   public ToastViewBinding(@NonNull TextView rootTextView, @NonNull TextView messageText) {
     this.rootTextView = rootTextView;
     this.messageText = messageText;
   }

   @NonNull
   public TextView getRootLayout() {
     return rootTextView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootTextView;
   }

   @NonNull
   public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Parent only supplies layout params here; attaching is manual below, so attachToParent true
     // with a null parent fails at addView.
     View root = inflater.inflate(R.layout.toast_view, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ToastViewBinding bind(@NonNull View rootView) {
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // messageText and rootTextView are the same object, so setting text through either changes
     // the one view; a root of any other type throws ClassCastException here.
     TextView messageText = (TextView) rootView;

     return new ToastViewBinding((TextView) rootView, messageText);
   }
 }
