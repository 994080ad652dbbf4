/*
 * Binds the setting_fragment layout: inflate creates the view tree and passes it to bind, which
 * resolves every required child in a fixed order and builds one immutable holder of typed
 * references. Two included blocks, the full-width native ad and the upgrade prompt, are wrapped in
 * their own nested bindings, and the lock-screenshot toggle is a custom SwitchButton view. bind
 * either returns a complete object or throws naming the first missing view; the root must be a
 * LinearLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltara.calculatorvault.views.SwitchButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingFragmentBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootLayout;

   @NonNull
   public final LinearLayout btnChangeIconApp;

   @NonNull
   public final LinearLayout btnLanguage;

   @NonNull
   public final LinearLayout btnLockScreenshot;

   @NonNull
   public final LinearLayout btnPolicy;

   @NonNull
   public final LinearLayout changePassBtn;

   @NonNull
   public final LinearLayout feedbackBtn;

   @NonNull
   public final AppCompatImageView iconApp;

   @NonNull
   public final ConstraintLayout layoutAds;

   /**
    * Nested bindings expose the included layouts' children; their roots come from the
    * layout_native_ad and layout_upgrade_vip lookups in bind.
    */
   @NonNull
   public final LayoutNativeAdFullWidthBinding layoutNativeAd;

   @NonNull
   public final UpgradeVipBinding layoutUpgradeVip;

   @NonNull
   public final LinearLayout shareBtn;

   @NonNull
   public final ShimmerFrameLayout shimmerFrameLayoutTest;

   /**
    * Typed as SwitchButton, so the view with id sw_lock_screenshot must be that class or a
    * subclass; any other view type fails with ClassCastException at the assignment in bind.
    */
   @NonNull
   public final SwitchButton swLockScreenshot;

   @NonNull
   public final Toolbar toolBar;

   @NonNull
   public final LinearLayout versionLayout;

   @NonNull
   public final TextView versionName;

   /**
    * Takes views already resolved by bind; the constructor does no lookup or null checking of its
    * own, so callers normally go through bind or inflate.
    */
   public SettingFragmentBinding(@NonNull LinearLayout rootLayout,
       @NonNull LinearLayout btnChangeIconApp, @NonNull LinearLayout btnLanguage,
       @NonNull LinearLayout btnLockScreenshot, @NonNull LinearLayout btnPolicy,
       @NonNull LinearLayout changePassBtn, @NonNull LinearLayout feedbackBtn,
       @NonNull AppCompatImageView iconApp, @NonNull ConstraintLayout layoutAds,
       @NonNull LayoutNativeAdFullWidthBinding layoutNativeAd,
       @NonNull UpgradeVipBinding layoutUpgradeVip, @NonNull LinearLayout shareBtn,
       @NonNull ShimmerFrameLayout shimmerFrameLayoutTest, @NonNull SwitchButton swLockScreenshot,
       @NonNull Toolbar toolBar, @NonNull LinearLayout versionLayout,
       @NonNull TextView versionName) {
     this.rootLayout = rootLayout;
     this.btnChangeIconApp = btnChangeIconApp;
     this.btnLanguage = btnLanguage;
     this.btnLockScreenshot = btnLockScreenshot;
     this.btnPolicy = btnPolicy;
     this.changePassBtn = changePassBtn;
     this.feedbackBtn = feedbackBtn;
     this.iconApp = iconApp;
     this.layoutAds = layoutAds;
     this.layoutNativeAd = layoutNativeAd;
     this.layoutUpgradeVip = layoutUpgradeVip;
     this.shareBtn = shareBtn;
     this.shimmerFrameLayoutTest = shimmerFrameLayoutTest;
     this.swLockScreenshot = swLockScreenshot;
     this.toolBar = toolBar;
     this.versionLayout = versionLayout;
     this.versionName = versionName;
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
   public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot false keeps the inflater from attaching, so parent only supplies layout
     // params; the branch below attaches by hand and needs a non-null parent when attachToParent
     // is true.
     View root = inflater.inflate(R.layout.setting_fragment, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static SettingFragmentBinding bind(@NonNull View rootView) {
     // Each lookup sets id first so that a missing view can be named in the exception.
     int id;
     // Sixteen lookups run inside this labeled block; any null breaks out to the throw, so the
     // constructor call at the end is reached only when all are found, and the id reported is the
     // first one missing in this order.
     missingId: {
       id = R.id.btn_change_icon_app;
       LinearLayout btnChangeIconApp = ViewBindings.findChildViewById(rootView, id);
       if (btnChangeIconApp == null) {
         break missingId;
       }

       id = R.id.btn_language;
       LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
       if (btnLanguage == null) {
         break missingId;
       }

       id = R.id.btn_lock_screenshot;
       LinearLayout btnLockScreenshot = ViewBindings.findChildViewById(rootView, id);
       if (btnLockScreenshot == null) {
         break missingId;
       }

       id = R.id.btn_policy;
       LinearLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
       if (btnPolicy == null) {
         break missingId;
       }

       id = R.id.change_pass_btn;
       LinearLayout changePassBtn = ViewBindings.findChildViewById(rootView, id);
       if (changePassBtn == null) {
         break missingId;
       }

       id = R.id.feedback_btn;
       LinearLayout feedbackBtn = ViewBindings.findChildViewById(rootView, id);
       if (feedbackBtn == null) {
         break missingId;
       }

       id = R.id.icon_app;
       AppCompatImageView iconApp = ViewBindings.findChildViewById(rootView, id);
       if (iconApp == null) {
         break missingId;
       }

       id = R.id.layout_ads;
       ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
       if (layoutAds == null) {
         break missingId;
       }

       id = R.id.layout_native_ad;
       // Found as a plain View because only its nested binding is stored; the wrapping on the next
       // line happens before the later lookups.
       View layoutNativeAd = ViewBindings.findChildViewById(rootView, id);
       if (layoutNativeAd == null) {
         break missingId;
       }
       LayoutNativeAdFullWidthBinding binding_layoutNativeAd = LayoutNativeAdFullWidthBinding.bind(layoutNativeAd);

       id = R.id.layout_upgrade_vip;
       View layoutUpgradeVip = ViewBindings.findChildViewById(rootView, id);
       if (layoutUpgradeVip == null) {
         break missingId;
       }
       // Same pattern as the ad block: the raw view is not kept, only the UpgradeVipBinding built
       // from it.
       UpgradeVipBinding binding_layoutUpgradeVip = UpgradeVipBinding.bind(layoutUpgradeVip);

       id = R.id.share_btn;
       LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
       if (shareBtn == null) {
         break missingId;
       }

       id = R.id.shimmer_frame_layout_test;
       ShimmerFrameLayout shimmerFrameLayoutTest = ViewBindings.findChildViewById(rootView, id);
       if (shimmerFrameLayoutTest == null) {
         break missingId;
       }

       id = R.id.sw_lock_screenshot;
       SwitchButton swLockScreenshot = ViewBindings.findChildViewById(rootView, id);
       if (swLockScreenshot == null) {
         break missingId;
       }

       id = R.id.tool_bar;
       Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
       if (toolBar == null) {
         break missingId;
       }

       // The field versionLayout comes from the id version, so field name and id differ; search by
       // id when matching this to the XML.
       id = R.id.version;
       LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
       if (versionLayout == null) {
         break missingId;
       }

       id = R.id.version_name;
       TextView versionName = ViewBindings.findChildViewById(rootView, id);
       if (versionName == null) {
         break missingId;
       }

       // The root cast is deferred until all children exist, so a wrong root type fails here as
       // ClassCastException rather than as a missing-view error.
       return new SettingFragmentBinding((LinearLayout) rootView, btnChangeIconApp, btnLanguage,
           btnLockScreenshot, btnPolicy, changePassBtn, feedbackBtn, iconApp, layoutAds,
           binding_layoutNativeAd, binding_layoutUpgradeVip, shareBtn, shimmerFrameLayoutTest,
           swLockScreenshot, toolBar, versionLayout, versionName);
     }
     // Runs only after a break; id still holds the failed lookup's value, and getResourceName
     // turns it into the package:type/entry form, so a missing share button is reported by its
     // share_btn name.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
