/*
 * Binds the language picker screen. bind fetches nine required children by id in a fixed order,
 * wraps the ad child in its own binding, and creates the holder only when all of them are present.
 * A missing child stops the walk at the first absent id and throws a NullPointerException carrying
 * that id's resource name. inflate inflates detached and attaches to the parent itself when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.galleryvault.photohide.calculatorvault.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_select_language: the language list with its search field, apply and back buttons, and the ad slot.
 */
public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FullNativeAdV2Binding adView;

  @NonNull
  public final View btnApply;

  @NonNull
  public final View btnBack;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutTest;

  @NonNull
  public final View tvEmpty;

  @NonNull
  public final TextView tvSelectLanguage;

  public FragmentSelectLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull FullNativeAdV2Binding adView, @NonNull View btnApply, @NonNull View btnBack, @NonNull EditText edtSearch, @NonNull ConstraintLayout layoutAds, @NonNull RecyclerView rvLanguage, @NonNull ShimmerFrameLayout shimmerFrameLayoutTest, @NonNull View tvEmpty, @NonNull TextView tvSelectLanguage) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.edtSearch = edtSearch;
    this.layoutAds = layoutAds;
    this.rvLanguage = rvLanguage;
    this.shimmerFrameLayoutTest = shimmerFrameLayoutTest;
    this.tvEmpty = tvEmpty;
    this.tvSelectLanguage = tvSelectLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id always holds the last
    // id tried, so the message names the first one missing, e.g. edt_search when both buttons
    // exist but the search field does not.
    missingId: {
      id = R.id.ad_view;
      View adViewView = ViewBindings.findChildViewById(rootView, id);
      if (adViewView == null) {
        break missingId;
      }
      // The nested ad binding is built before the remaining lookups run, so it is created even
      // when a later child is missing and the call throws.
      FullNativeAdV2Binding adView = FullNativeAdV2Binding.bind(adViewView);

      id = R.id.btn_apply;
      View btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // findChildViewById is generic, so the result is cast to EditText by the assignment; a view
      // of another type under this id throws a ClassCastException.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_test;
      ShimmerFrameLayout shimmerFrameLayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutTest == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      View tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_select_language;
      TextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root must be one.
      return new FragmentSelectLanguageBinding((ConstraintLayout) rootView, adView, btnApply, btnBack, edtSearch, layoutAds, rvLanguage, shimmerFrameLayoutTest, tvEmpty, tvSelectLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
