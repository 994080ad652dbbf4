package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for app.ui.binding.FullNativeAdV2Binding.
 */
public final class FullNativeAdV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final AppCompatButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final AppCompatImageView adIcon;

    @NonNull
    public final CardView adInfo;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final AppCompatImageView closeAd;

    @NonNull
    public final AppCompatImageView ivAd;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final TextView tvLoading;

    /**
     * Typed as a plain View because the lookup result is never cast, so any view type with this id
     * is accepted.
     */
    @NonNull
    public final View view;

    /**
     * There are fourteen parameters with repeated types, including three TextView and three
     * AppCompatImageView. Argument order must follow the field list, because a swap still
     * compiles.
     */
    public FullNativeAdV2Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView adAdvertiser,
            @NonNull AppCompatButton adCallToAction,
            @NonNull TextView adHeadline,
            @NonNull AppCompatImageView adIcon,
            @NonNull CardView adInfo,
            @NonNull MediaView adMedia,
            @NonNull RatingBar adStars,
            @NonNull AppCompatImageView closeAd,
            @NonNull AppCompatImageView ivAd,
            @NonNull LinearLayout loadingView,
            @NonNull NativeAdView nativeAdView,
            @NonNull TextView tvLoading,
            @NonNull View view) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adInfo = adInfo;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.closeAd = closeAd;
        this.ivAd = ivAd;
        this.loadingView = loadingView;
        this.nativeAdView = nativeAdView;
        this.tvLoading = tvLoading;
        this.view = view;
    }

    /**
     * Returns the root view.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the root view.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootLayout, typed as View.
        return rootView;
    }

    /**
     * Inflates app.ui.binding.FullNativeAdV2Binding from the supplied {@code LayoutInflater}.
     *
     * @param inflater must not be {@code null}
     * @return new instance of app.ui.binding.FullNativeAdV2Binding
     * @throws NullPointerException if {@code inflater} is {@code null}
     */
    @NonNull
    public static FullNativeAdV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates app.ui.binding.FullNativeAdV2Binding from the supplied {@link LayoutInflater}.
     * Set {@code attachToParent} to {@code true} if the resulting binding's root should be
     * added to {@code parent}'s view hierarchy.
     *
     * @param inflater to pull the layout resources from, must not be {@code null}
     * @param parent for attaching the resulting layout, may be {@code null}
     * @param attachToParent whether to immediately insert the layout below {@code parent}
     * @return new instance of app.ui.binding.FullNativeAdV2Binding
     * @throws NullPointerException if {@code inflater} is {@code null}, or if
     * {@code parent} is {@code null} and {@code attachToParent} is true
     */
    @NonNull
    public static FullNativeAdV2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so bind() receives the layout root itself; parent only
        // supplies layout params. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_full_native_ad_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds app.ui.binding.FullNativeAdV2Binding to the given {@code View}.
     *
     * @param rootView the root view to bind to
     * @return the binding for the provided root view
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static FullNativeAdV2Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        // Thirteen lookups run in field order. The first one to return null ends the block, and
        // only that id is reported.
        missingId: {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_icon;
            AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_info;
            CardView adInfo = ViewBindings.findChildViewById(rootView, id);
            if (adInfo == null) {
                break missingId;
            }

            id = R.id.ad_media;
            // MediaView and NativeAdView are Google Mobile Ads classes. The cast throws
            // ClassCastException if the view under this id is not one of them.
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.closeAd;
            AppCompatImageView closeAd = ViewBindings.findChildViewById(rootView, id);
            if (closeAd == null) {
                break missingId;
            }

            id = R.id.iv_ad;
            AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
            if (ivAd == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // native_ad_view is bound like any other child; the root handed to bind() stays the
            // ConstraintLayout.
            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new FullNativeAdV2Binding((ConstraintLayout) rootView, adAdvertiser,
                    adCallToAction, adHeadline, adIcon, adInfo, adMedia, adStars, closeAd, ivAd,
                    loadingView, nativeAdView, tvLoading, view);
        }
        // getResourceName returns the package:type/entry form, so the message shows which package
        // the missing id comes from.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
