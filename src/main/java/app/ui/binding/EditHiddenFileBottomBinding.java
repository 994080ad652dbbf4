package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galleryvault.photohide.calculatorvault.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for app.ui.binding.EditHiddenFileBottomBinding.
 */
public final class EditHiddenFileBottomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout viewDelEdit;

    @NonNull
    public final FrameLayout viewUnhideEdit;

    /**
     * Both children are FrameLayout, so swapping viewDelEdit and viewUnhideEdit here still
     * compiles but makes each field point at the other view.
     */
    public EditHiddenFileBottomBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout viewDelEdit, @NonNull FrameLayout viewUnhideEdit) {
        this.rootView = rootView;
        this.viewDelEdit = viewDelEdit;
        this.viewUnhideEdit = viewUnhideEdit;
    }

    /**
     * Returns the root view.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the root view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates app.ui.binding.EditHiddenFileBottomBinding from the supplied {@code LayoutInflater}.
     *
     * @param inflater must not be {@code null}
     * @return new instance of app.ui.binding.EditHiddenFileBottomBinding
     * @throws NullPointerException if {@code inflater} is {@code null}
     */
    @NonNull
    public static EditHiddenFileBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates app.ui.binding.EditHiddenFileBottomBinding from the supplied {@link LayoutInflater}.
     * Set {@code attachToParent} to {@code true} if the resulting binding's root should be
     * added to {@code parent}'s view hierarchy.
     *
     * @param inflater to pull the layout resources from, must not be {@code null}
     * @param parent for attaching the resulting layout, may be {@code null}
     * @param attachToParent whether to immediately insert the layout below {@code parent}
     * @return new instance of app.ui.binding.EditHiddenFileBottomBinding
     * @throws NullPointerException if {@code inflater} is {@code null}, or if
     * {@code parent} is {@code null} and {@code attachToParent} is true
     */
    @NonNull
    public static EditHiddenFileBottomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so bind() receives the layout root itself; parent only
        // supplies layout params. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.content_edit_hidden_file_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds app.ui.binding.EditHiddenFileBottomBinding to the given {@code View}.
     *
     * @param rootView the root view to bind to
     * @return the binding for the provided root view
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static EditHiddenFileBottomBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        // viewDelEdit is checked first, so when both views are missing the error names
        // viewDelEdit.
        missingId: {
            id = R.id.viewDelEdit;
            FrameLayout viewDelEdit = ViewBindings.findChildViewById(rootView, id);
            if (viewDelEdit == null) {
                break missingId;
            }

            id = R.id.viewUnhideEdit;
            FrameLayout viewUnhideEdit = ViewBindings.findChildViewById(rootView, id);
            if (viewUnhideEdit == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new EditHiddenFileBottomBinding((LinearLayout) rootView, viewDelEdit, viewUnhideEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
