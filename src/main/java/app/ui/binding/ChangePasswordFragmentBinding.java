/*
 * Connects the change-password screen's layout to typed view references so callers need no id
 * lookups of their own. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and then pass the root to bind. bind looks up each required child by id in a
 * fixed order and builds the instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once by
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for app.ui.binding.ChangePasswordFragmentBinding.
 */
public final class ChangePasswordFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the incoming view to ConstraintLayout only after
     * every child has been found, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view: bind finds the child under R.id.ad_view and passes it
     * to that type's own bind, which applies its own checks.
     */
    @NonNull
    public final LayoutNativeAdFullWidthBinding includedAd;

    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText enterPassEdit;

    @NonNull
    public final ConstraintLayout layoutAds;

    @NonNull
    public final EditText neverUseEdit;

    @NonNull
    public final EditText newPassEdit;

    @NonNull
    public final TextInputLayout newPasswordLayout;

    @NonNull
    public final TextView oldPassText;

    @NonNull
    public final EditText oldPassInput;

    @NonNull
    public final TextInputLayout oldPasswordLayout;

    @NonNull
    public final TextView saveStartText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final TextView textNewPass;

    @NonNull
    public final TextView textRepeatPass;

    @NonNull
    public final Toolbar toolbar;

    public ChangePasswordFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutNativeAdFullWidthBinding includedAd,
            @NonNull TextInputLayout confirmPasswordLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditText enterPassEdit,
            @NonNull ConstraintLayout layoutAds,
            @NonNull EditText neverUseEdit,
            @NonNull EditText newPassEdit,
            @NonNull TextInputLayout newPasswordLayout,
            @NonNull TextView oldPassText,
            @NonNull EditText oldPassInput,
            @NonNull TextInputLayout oldPasswordLayout,
            @NonNull TextView saveStartText,
            @NonNull ScrollView scrollView,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull TextView textNewPass,
            @NonNull TextView textRepeatPass,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.includedAd = includedAd;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.contentLayout = contentLayout;
        this.enterPassEdit = enterPassEdit;
        this.layoutAds = layoutAds;
        this.neverUseEdit = neverUseEdit;
        this.newPassEdit = newPassEdit;
        this.newPasswordLayout = newPasswordLayout;
        this.oldPassText = oldPassText;
        this.oldPassInput = oldPassInput;
        this.oldPasswordLayout = oldPasswordLayout;
        this.saveStartText = saveStartText;
        this.scrollView = scrollView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.textNewPass = textNewPass;
        this.textRepeatPass = textRepeatPass;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root view.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot but keeps the ConstraintLayout type, so callers that
        // need layout-specific methods skip a cast.
        return rootView;
    }

    /**
     * Returns the root view.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Satisfies the ViewBinding contract, which exposes the root only as a plain View.
        return rootView;
    }

    /**
     * Inflates app.ui.binding.ChangePasswordFragmentBinding from the supplied {@code LayoutInflater}.
     *
     * @param inflater must not be {@code null}
     * @return new instance of app.ui.binding.ChangePasswordFragmentBinding
     * @throws NullPointerException if {@code inflater} is {@code null}
     */
    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so LayoutInflater ignores the layout params
        // declared on the XML root and the caller gets a detached view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates app.ui.binding.ChangePasswordFragmentBinding from the supplied {@link LayoutInflater}.
     * Set {@code attachToParent} to {@code true} if the resulting binding's root should be
     * added to {@code parent}'s view hierarchy.
     *
     * @param inflater to pull the layout resources from, must not be {@code null}
     * @param parent for attaching the resulting layout, may be {@code null}
     * @param attachToParent whether to immediately insert the layout below {@code parent}
     * @return new instance of app.ui.binding.ChangePasswordFragmentBinding
     * @throws NullPointerException if {@code inflater} is {@code null}, or if
     * {@code parent} is {@code null} and {@code attachToParent} is true
     */
    @NonNull
    public static ChangePasswordFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params, and it makes inflate
        // return the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException here if attachToParent is true and parent is null,
            // before any binding happens.
            parent.addView(root);
        }
        // Runs after addView, so if a child is missing the exception is thrown while the root
        // stays attached to the parent.
        return bind(root);
    }

    /**
     * Binds app.ui.binding.ChangePasswordFragmentBinding to the given {@code View}.
     *
     * @param rootView the root view to bind to
     * @return the binding for the provided root view
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        // Labeled block: each failed lookup breaks out to the reporting code after it, and success
        // returns from inside, so that code runs only on failure.
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the id that was
            // not found.
            id = R.id.ad_view;
            View adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            LayoutNativeAdFullWidthBinding includedAd = LayoutNativeAdFullWidthBinding.bind(adView);

            // The lookup order decides which id is reported when several are missing. For example,
            // if both confirm_password and tool_bar are absent, the break happens here and the
            // message names confirm_password.
            id = R.id.confirm_password;
            // findChildViewById is generic and its result type is inferred from this variable. A
            // view of another type under this id therefore fails with a ClassCastException rather
            // than the missing-view error.
            TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordLayout == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.enter_pass;
            EditText enterPassEdit = ViewBindings.findChildViewById(rootView, id);
            if (enterPassEdit == null) {
                break missingId;
            }

            id = R.id.layout_ads;
            ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.never_use;
            EditText neverUseEdit = ViewBindings.findChildViewById(rootView, id);
            if (neverUseEdit == null) {
                break missingId;
            }

            id = R.id.new_pass;
            EditText newPassEdit = ViewBindings.findChildViewById(rootView, id);
            if (newPassEdit == null) {
                break missingId;
            }

            id = R.id.new_password;
            TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }

            id = R.id.old_pass;
            TextView oldPassText = ViewBindings.findChildViewById(rootView, id);
            if (oldPassText == null) {
                break missingId;
            }

            id = R.id.old_pass_input;
            EditText oldPassInput = ViewBindings.findChildViewById(rootView, id);
            if (oldPassInput == null) {
                break missingId;
            }

            id = R.id.old_password;
            TextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordLayout == null) {
                break missingId;
            }

            id = R.id.save_start;
            TextView saveStartText = ViewBindings.findChildViewById(rootView, id);
            if (saveStartText == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shimmer_frame_layout_test;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            id = R.id.text_new_pass;
            TextView textNewPass = ViewBindings.findChildViewById(rootView, id);
            if (textNewPass == null) {
                break missingId;
            }

            id = R.id.text_repeat_pass;
            TextView textRepeatPass = ViewBindings.findChildViewById(rootView, id);
            if (textRepeatPass == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all seventeen child lookups returned non-null. The constructor's
            // argument order must match its parameter list, because several arguments share a type
            // and a swap would still compile.
            return new ChangePasswordFragmentBinding((ConstraintLayout) rootView, includedAd,
                    confirmPasswordLayout, contentLayout, enterPassEdit, layoutAds, neverUseEdit,
                    newPassEdit, newPasswordLayout, oldPassText, oldPassInput, oldPasswordLayout,
                    saveStartText, scrollView, shimmerFrameLayout, textNewPass, textRepeatPass,
                    toolbar);
        }
        // Turns the numeric id into its full resource name, in the form package:id/entry, so the
        // message names the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses NullPointerException to match the exception the method's javadoc documents for a
        // missing child view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
