/*
 * Wraps the inflated premium-screen layout so callers can reach its root through the ViewBinding
 * interface. Both inflate overloads create the view tree and hand it to bind, which builds the
 * holder from that root alone.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ActivityPremiumBinding implements ViewBinding {
    /** Layout root. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bind sets this to the same view object as rootLayout, so both fields point at the root.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    public ActivityPremiumBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached, so the only way it gets attached is through addView
        // below. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // This cast throws ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        return new ActivityPremiumBinding((ConstraintLayout) rootView, containerLayout);
    }
}
