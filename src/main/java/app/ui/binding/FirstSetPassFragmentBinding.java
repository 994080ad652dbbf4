/*
 * Holds typed references to the views of the first password-setup layout, plus a nested binding
 * for the embedded native ad block. Both inflate overloads create the view tree from
 * R.layout.first_set_pass_fragment and pass its root to bind. bind looks up sixteen child views by
 * id and hands them to the constructor, so a binding it returns exists only when every required
 * view was found. If any lookup fails, bind throws instead of returning a partial object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FirstSetPassFragmentBinding implements ViewBinding {
    /** Root layout. */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    @NonNull
    public final TextView contentAppText;

    @NonNull
    public final ConstraintLayout contentEditLayout;

    @NonNull
    public final EditText editConfirmPassword;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final ImageView iconApp;

    @NonNull
    public final ConstraintLayout layoutAds;

    /** Quảng Cáo. */
    @NonNull
    public final LayoutNativeAdFullWidthBinding nativeAd;

    @NonNull
    public final TextView lockPassText;

    @NonNull
    public final TextView nameAppText;

    @NonNull
    public final EditText neverUseEdit;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final ConstraintLayout rootSetPassLayout;

    @NonNull
    public final TextView saveStartText;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final LinearLayout textTitleLayout;

    /**
     * Stores the given references without any checking; bind is the path that verifies each view
     * exists before calling this.
     */
    public FirstSetPassFragmentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextView contentAppText,
            @NonNull ConstraintLayout contentEditLayout, @NonNull EditText editConfirmPassword,
            @NonNull EditText editPassword, @NonNull ImageView iconApp,
            @NonNull ConstraintLayout layoutAds, @NonNull LayoutNativeAdFullWidthBinding nativeAd,
            @NonNull TextView lockPassText, @NonNull TextView nameAppText,
            @NonNull EditText neverUseEdit, @NonNull TextInputLayout passwordLayout,
            @NonNull ConstraintLayout rootSetPassLayout, @NonNull TextView saveStartText,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull LinearLayout textTitleLayout) {
        this.rootLayout = rootLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.contentAppText = contentAppText;
        this.contentEditLayout = contentEditLayout;
        this.editConfirmPassword = editConfirmPassword;
        this.editPassword = editPassword;
        this.iconApp = iconApp;
        this.layoutAds = layoutAds;
        this.nativeAd = nativeAd;
        this.lockPassText = lockPassText;
        this.nameAppText = nameAppText;
        this.neverUseEdit = neverUseEdit;
        this.passwordLayout = passwordLayout;
        this.rootSetPassLayout = rootSetPassLayout;
        this.saveStartText = saveStartText;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.textTitleLayout = textTitleLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root view, which is the same object getRootLayout returns with its narrower
        // ConstraintLayout type.
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FirstSetPassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstSetPassFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build the root's layout
        // params from parent. Attaching is left to the addView call below, and a null parent with
        // attachToParent true fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.first_set_pass_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, on the new root, so a missing view surfaces here as the
        // exception thrown by bind.
        return bind(root);
    }

    @NonNull
    public static FirstSetPassFragmentBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the id of the first missing one is reported.
        int id;
        // Each failed check breaks out of this labeled block and skips the return. Control then
        // reaches the code after the block with id still holding the id that was just tried.
        missingId: {
            id = R.id.confirm_password;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself. The declared type is not checked by the lookup, so a view of another class
            // with this id fails with ClassCastException.
            TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordLayout == null) {
                break missingId;
            }

            id = R.id.content_app;
            TextView contentAppText = ViewBindings.findChildViewById(rootView, id);
            if (contentAppText == null) {
                break missingId;
            }

            id = R.id.content_edit;
            ConstraintLayout contentEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentEditLayout == null) {
                break missingId;
            }

            id = R.id.edit_confirm_password;
            EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (editConfirmPassword == null) {
                break missingId;
            }

            id = R.id.edit_password;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.icon_App;
            ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
            if (iconApp == null) {
                break missingId;
            }

            id = R.id.layout_ads;
            ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layout_native_ad;
            // Taken as a plain View because its typed children are resolved by
            // LayoutNativeAdFullWidthBinding.bind in the next step.
            View nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }
            // The nested bind does its own lookups inside the ad view and can throw its own
            // missing-view exception, which is not caught here and leaves this method.
            LayoutNativeAdFullWidthBinding binding_nativeAd = LayoutNativeAdFullWidthBinding.bind(nativeAd);

            id = R.id.lock_pass;
            TextView lockPassText = ViewBindings.findChildViewById(rootView, id);
            if (lockPassText == null) {
                break missingId;
            }

            id = R.id.name_app;
            TextView nameAppText = ViewBindings.findChildViewById(rootView, id);
            if (nameAppText == null) {
                break missingId;
            }

            id = R.id.never_use;
            EditText neverUseEdit = ViewBindings.findChildViewById(rootView, id);
            if (neverUseEdit == null) {
                break missingId;
            }

            id = R.id.password;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.root_setPass;
            ConstraintLayout rootSetPassLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootSetPassLayout == null) {
                break missingId;
            }

            id = R.id.save_start;
            TextView saveStartText = ViewBindings.findChildViewById(rootView, id);
            if (saveStartText == null) {
                break missingId;
            }

            id = R.id.shimmer_frame_layout_test;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            id = R.id.text_title;
            LinearLayout textTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (textTitleLayout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; rootView is cast to
            // ConstraintLayout here, which throws ClassCastException for any other root type.
            return new FirstSetPassFragmentBinding((ConstraintLayout) rootView, confirmPasswordLayout,
                    contentAppText, contentEditLayout, editConfirmPassword, editPassword, iconApp,
                    layoutAds, binding_nativeAd, lockPassText, nameAppText, neverUseEdit, passwordLayout,
                    rootSetPassLayout, saveStartText, shimmerFrameLayout, textTitleLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, a
        // missing content_app view yields a message ending in id/content_app.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException; a caller that catches it finds the resolved name of
        // the first missing view in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
