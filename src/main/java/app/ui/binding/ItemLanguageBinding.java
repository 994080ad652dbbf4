/*
 * Binds one row of the item_language layout, a LinearLayout holding a selection icon and a text
 * label; inflate creates the row and delegates to bind, which looks up both children and throws if
 * either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLanguageBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootLayout;

   @NonNull
   public final AppCompatImageView selectIcon;

   @NonNull
   public final TextView languageText;

   public ItemLanguageBinding(@NonNull LinearLayout rootLayout,
       @NonNull AppCompatImageView selectIcon, @NonNull TextView languageText) {
     this.rootLayout = rootLayout;
     this.selectIcon = selectIcon;
     this.languageText = languageText;
   }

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
   public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent with attachToRoot false lets the inflater give the row the parent's layout
     // params without adding it; only attachToParent true adds it, and then parent must not be
     // null.
     View root = inflater.inflate(R.layout.item_language, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemLanguageBinding bind(@NonNull View rootView) {
     // Each lookup sets id first so that a missing view can be named in the exception.
     int id;
     // A lookup that returns null breaks to the throw after this block; the icon is checked first,
     // so if both children are missing the error names iv_select.
     missingId: {
       id = R.id.iv_select;
       AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
       if (selectIcon == null) {
         break missingId;
       }

       id = R.id.tv_language;
       TextView languageText = ViewBindings.findChildViewById(rootView, id);
       if (languageText == null) {
         break missingId;
       }

       // The root is cast only after both children are found, so a root that is not a LinearLayout
       // surfaces as ClassCastException here.
       return new ItemLanguageBinding((LinearLayout) rootView, selectIcon, languageText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
