/*
 * Lists the hidden albums in a vertical RecyclerView and hides the pending gallery selection into
 * the album the user taps. initViews builds HiddenFolderAdapter and registers this fragment as its
 * click listener, so a tap arrives at onFolderClick with the album's list position. That position
 * goes straight to VaultFiles.startHideFiles along with MainActivity's database and the
 * layoutLoading overlay, and the returned Disposable is kept in hideTask. The overlay's visibility
 * is the only busy flag: isProgressVisible reads it, and onFolderClick will not start while it is
 * shown.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.HiddenFolderAdapter;
import app.analytics.Analytics;
import app.ui.base.BaseFragment;
import app.ui.binding.HiddenFolderSelectFragmentBinding;
import app.util.NativeAdUtils;
import app.util.VaultFiles;

import com.galleryvault.photohide.calculatorvault.R;
import com.soltara.calculatorvault.activity.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Picks the album that the gallery selection (VaultFiles.itemsToHide) is hidden into. A tap on an
 * album starts the hide; when it ends, VaultFiles opens the album list (openAs 0).
 */
public class HiddenFolderSelectFragment extends BaseFragment implements HiddenFolderAdapter.OnFolderClickListener {
    public HiddenFolderSelectFragmentBinding binding;
    public HiddenFolderAdapter adapter;
    public Disposable hideTask;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HiddenFolderSelectFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        adapter = new HiddenFolderAdapter(getContext());
        adapter.setOnFolderClickListener(this);
        binding.listHiddenFolder.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listHiddenFolder.setAdapter(adapter);
        checkPremium();
        // The native ad loads into layoutAds behind a shimmer placeholder; hideAds later collapses
        // the whole layoutAds container.
        NativeAdUtils.helper.loadNativeAdWithId(getActivity(), binding.layoutAds, binding.shimmerFrame,
                binding.layoutNativeAd.adView, true, getString(R.string.native_home_id));
        Analytics.logEvent("on_hidden_folder_select_screen");
    }

    @Override
    public void hideAds() {
        binding.layoutAds.setVisibility(View.GONE);
    }

    /**
     * A second tap while a hide runs is ignored.
     */
    @Override
    public void onFolderClick(int folderPos) {
        if (isProgressVisible()) {
            return;
        }
        // getActivity() is cast to MainActivity, so this fragment works only inside that activity;
        // folderPos is the adapter position, passed unchanged as the target album.
        hideTask = VaultFiles.startHideFiles(getActivity(), 0, folderPos,
                ((MainActivity) getActivity()).getDatabase(), binding.layoutLoading);
    }

    @Override
    public boolean isProgressVisible() {
        return binding.layoutLoading.getVisibility() == View.VISIBLE;
    }
}
