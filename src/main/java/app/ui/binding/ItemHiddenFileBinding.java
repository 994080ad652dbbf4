/*
 * Binds the row layout for a hidden file entry and exposes its thumbnail, selection and options
 * images, its name, size and creation-date texts, the item container and an overlay frame. The
 * inflate overloads build the tree from R.layout.item_hidden_file and delegate to bind. bind
 * checks eight ids in order and throws, naming the first one absent, so a binding it returns has
 * every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHiddenFileBinding implements ViewBinding {
    /** Layout root. */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * Typed AppCompatImageView, not a CheckBox, so it has no checked state of its own.
     */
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
     * Bound as a FrameLayout, so a layout that declares viewOverlay as another view class fails
     * the cast in bind.
     */
    @NonNull
    public final FrameLayout overlayLayout;

    public ItemHiddenFileBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView hiddenFileCheckbox,
            @NonNull TextView dateCreateText, @NonNull AppCompatImageView optionsImage,
            @NonNull TextView nameText, @NonNull TextView sizeText,
            @NonNull LinearLayout itemLayout, @NonNull FrameLayout overlayLayout) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.hiddenFileCheckbox = hiddenFileCheckbox;
        this.dateCreateText = dateCreateText;
        this.optionsImage = optionsImage;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.itemLayout = itemLayout;
        this.overlayLayout = overlayLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ItemHiddenFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root gets no layout params from a
        // parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHiddenFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach here; attaching happens only through addView below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_hidden_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A binding is created for the root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ItemHiddenFileBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the id of the first missing one is reported.
        int id;
        // Breaking out of this block skips the constructor call and leaves id naming the lookup
        // that returned null.
        missingId: {
            id = R.id.avatar;
            // Lookups start below rootView, so the root's own id is not matched here.
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cbEditHiddenFile;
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

            // Because lookups skip the root itself, this is a LinearLayout nested inside the root
            // and is distinct from rootLayout.
            id = R.id.viewItem;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.viewOverlay;
            FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout; with all eight views found, this cast is the last
            // step that can fail.
            return new ItemHiddenFileBinding((LinearLayout) rootView, avatarImage, hiddenFileCheckbox,
                    dateCreateText, optionsImage, nameText, sizeText, itemLayout, overlayLayout);
        }
        // For example, if dateCreate is absent, id still equals R.id.dateCreate, and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
