/*
 * Binds the grid-cell layout for a hidden file. It uses the same eight child ids as the list row,
 * but has a ConstraintLayout root and an overlay that may be any View. Both inflate overloads
 * build the tree from R.layout.item_hidden_file_grid and pass its root to bind. bind resolves each
 * id in a fixed order and either returns a complete binding or throws with the name of the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHiddenFileGridBinding implements ViewBinding {
    /** Layout root. */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatImageView hiddenFileCheckbox;

    @NonNull
    public final TextView dateCreateText;

    @NonNull
    public final AppCompatImageView optionsImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Typed as plain View, so bind accepts whatever view class carries the viewOverlay id.
     */
    @NonNull
    public final View overlayView;

    /**
     * Stores references without checks; bind supplies them only after every lookup has succeeded.
     */
    public ItemHiddenFileGridBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView hiddenFileCheckbox,
            @NonNull TextView dateCreateText, @NonNull AppCompatImageView optionsImage,
            @NonNull TextView nameText, @NonNull TextView sizeText,
            @NonNull LinearLayout itemLayout, @NonNull View overlayView) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.hiddenFileCheckbox = hiddenFileCheckbox;
        this.dateCreateText = dateCreateText;
        this.optionsImage = optionsImage;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.itemLayout = itemLayout;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout for callers that need that
     * class.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ItemHiddenFileGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHiddenFileGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. Attachment, if requested, is done by addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_hidden_file_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHiddenFileGridBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the id of the first missing one is reported.
        int id;
        // Every null lookup breaks out here with id left at the failing id. Later lookups are
        // skipped, so only the first missing view is reported.
        missingId: {
            id = R.id.avatar;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cbEditHiddenFile;
            // cbEditHiddenFile is typed AppCompatImageView, so a CheckBox under that id fails the
            // cast.
            AppCompatImageView hiddenFileCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (hiddenFileCheckbox == null) {
                break missingId;
            }

            id = R.id.dateCreate;
            TextView dateCreateText = ViewBindings.findChildViewById(rootView, id);
            if (dateCreateText == null) {
                break missingId;
            }

            id = R.id.ivOption;
            AppCompatImageView optionsImage = ViewBindings.findChildViewById(rootView, id);
            if (optionsImage == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.size;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.viewItem;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.viewOverlay;
            // This View-typed lookup fails only when no descendant has this id; the view's class
            // does not matter.
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            // Casting rootView requires a ConstraintLayout root; a LinearLayout root would throw
            // ClassCastException here.
            return new ItemHiddenFileGridBinding((ConstraintLayout) rootView, avatarImage,
                    hiddenFileCheckbox, dateCreateText, optionsImage, nameText, sizeText, itemLayout,
                    overlayView);
        }
        // Resolves the failing id to its resource name. For example, a missing size view yields a
        // name ending in id/size.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
