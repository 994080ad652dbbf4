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

/**
 * ViewBinding implementation for app.ui.binding.ItemHiddenFolderBinding.
 */
public final class ItemHiddenFolderBinding implements ViewBinding {
    /**
     * All six fields are set once here; bind() calls this constructor only after every child
     * lookup has returned non-null.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivFolder;

    @NonNull
    public final AppCompatImageView ivOptionFolder;

    @NonNull
    public final TextView tvNameFolder;

    @NonNull
    public final TextView tvSumFileInFolder;

    @NonNull
    public final LinearLayout viewFolder;

    public ItemHiddenFolderBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivFolder,
            @NonNull AppCompatImageView ivOptionFolder,
            @NonNull TextView tvNameFolder,
            @NonNull TextView tvSumFileInFolder,
            @NonNull LinearLayout viewFolder) {
        this.rootView = rootView;
        this.ivFolder = ivFolder;
        this.ivOptionFolder = ivOptionFolder;
        this.tvNameFolder = tvNameFolder;
        this.tvSumFileInFolder = tvSumFileInFolder;
        this.viewFolder = viewFolder;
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
        // Returns the same object as getRootLayout, widened to View for callers that only need
        // that type.
        return rootView;
    }

    /**
     * Inflates app.ui.binding.ItemHiddenFolderBinding from the supplied {@code LayoutInflater}.
     *
     * @param inflater must not be {@code null}
     * @return new instance of app.ui.binding.ItemHiddenFolderBinding
     * @throws NullPointerException if {@code inflater} is {@code null}
     */
    @NonNull
    public static ItemHiddenFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are generated for the root from a parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates app.ui.binding.ItemHiddenFolderBinding from the supplied {@link LayoutInflater}.
     * Set {@code attachToParent} to {@code true} if the resulting binding's root should be
     * added to {@code parent}'s view hierarchy.
     *
     * @param inflater to pull the layout resources from, must not be {@code null}
     * @param parent for attaching the resulting layout, may be {@code null}
     * @param attachToParent whether to immediately insert the layout below {@code parent}
     * @return new instance of app.ui.binding.ItemHiddenFolderBinding
     * @throws NullPointerException if {@code inflater} is {@code null}, or if
     * {@code parent} is {@code null} and {@code attachToParent} is true
     */
    @NonNull
    public static ItemHiddenFolderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root itself, which is
        // what bind() expects. Passing parent still lets its layout params be generated. Attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.item_list_hidden_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds app.ui.binding.ItemHiddenFolderBinding to the given {@code View}.
     *
     * @param rootView the root view to bind to
     * @return the binding for the provided root view
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static ItemHiddenFolderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        // Lookups run in field order. The first null skips the return and reaches the throw, so
        // the error names only the first missing view.
        missingId: {
            id = R.id.ivFolder;
            AppCompatImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivFolder == null) {
                break missingId;
            }

            id = R.id.ivOptionFolder;
            AppCompatImageView ivOptionFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivOptionFolder == null) {
                break missingId;
            }

            id = R.id.tvNameFolder;
            TextView tvNameFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvNameFolder == null) {
                break missingId;
            }

            id = R.id.tvSumFileInFolder;
            TextView tvSumFileInFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvSumFileInFolder == null) {
                break missingId;
            }

            id = R.id.viewFolder;
            LinearLayout viewFolder = ViewBindings.findChildViewById(rootView, id);
            if (viewFolder == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a LinearLayout. The
            // child casts above fail the same way when a view's type does not match.
            return new ItemHiddenFolderBinding((LinearLayout) rootView, ivFolder, ivOptionFolder,
                    tvNameFolder, tvSumFileInFolder, viewFolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
