/*
 * Gives every screen a stored host context and two fan-out points. After the view is created, all
 * view hooks run in a fixed order, and checkPremium runs the ad-removal hooks for premium users.
 * Subclasses override whichever hook names they use, and the rest stay empty. Back handling asks
 * isLoading and isProgressVisible, which subclasses override to report their overlay.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.PremiumAds;

import com.soltara.calculatorvault.MyApplication;
import com.soltara.calculatorvault.activity.PremiumActivity;

/**
 * Base of the app's screens. Subclasses inflate their own binding in onCreateView and override
 * one of the hooks below; several names stand for the same hook.
 */
public abstract class BaseFragment extends Fragment {
    /** The host context, set in onAttach. */
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept in a public field for subclasses and helpers; it is null before onAttach and is not
        // cleared by this class afterwards.
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs before the hooks. The no-argument onViewCreated called below is an overload,
        // not the framework callback. A subclass overriding several hook names gets each one
        // called once, in this order.
        super.onViewCreated(view, savedInstanceState);
        // The "views ready" hook, under each name a subclass uses.
        onViewCreated();
        initViews();
        initView();
        setupView();
        setupViews();
        updatePage();
    }

    public void onViewCreated() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void setupView() {
    }

    public void setupViews() {
    }

    public void updatePage() {
    }

    /** For premium users, runs the "ads removed" hook under each name a subclass uses. */
    public void checkPremium() {
        // Nothing here calls checkPremium on its own: it runs when a subclass calls it or one of
        // the entry points below, and for non-premium users no hook runs.
        if (MyApplication.isPremium()) {
            hideLoading();
            hideLoadingAndRefresh();
            onAdsRemoved();
            onFoldersRefreshed();
            hideAds();
            showAdPlaceholder();
        }
    }

    public void initAds() {
        checkPremium();
    }

    public void onViewInitialized() {
        checkPremium();
    }

    public void onPageUpdated() {
        checkPremium();
    }

    public void initBase() {
        checkPremium();
    }

    public void loadData() {
        checkPremium();
    }

    public void hideLoading() {
    }

    public void hideLoadingAndRefresh() {
    }

    public void onAdsRemoved() {
    }

    public void onFoldersRefreshed() {
    }

    public void hideAds() {
    }

    public void showAdPlaceholder() {
    }

    /** True while a hide, unhide or export runs. */
    public boolean isLoading() {
        return false;
    }

    public boolean isProgressVisible() {
        return false;
    }

    /** Back is swallowed while a busy overlay shows. */
    public boolean onBackPressedHandled() {
        // Both checks return false here, so back is handled only when a subclass reports a visible
        // overlay.
        return isLoading() || isProgressVisible();
    }

    public void onNoop() {
    }

    /** Shows the "back" interstitial. */
    public void onNavigateBack() {
        PremiumAds.showAdWithDialog(getActivity());
    }

    public void upgradePremium() {
        // requireContext throws if the fragment is not attached.
        startActivity(new Intent(requireContext(), PremiumActivity.class));
    }

    public void showUpgradeVip() {
        upgradePremium();
    }
}
