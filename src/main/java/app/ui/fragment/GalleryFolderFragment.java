/*
 * Lets the user pick media files from one gallery folder, with candidatesAdapter holding the
 * folder's files and chosenAdapter the picked ones, then hands the picks to the hiding flow.
 * onViewCreated loads free-tier caps from RemoteConfig and the file type and folder index from
 * arguments before building both panes from MediaStoreHelper's static folder data. The select-file
 * action stores the picks in VaultFiles.itemsToHide and checks the caps for non-premium users.
 * Over a cap, a rewarded ad is offered, and a rewarded dismissal retries as premium. A passing
 * selection goes to folder permission, a folder chooser, or a direct hide job.
 */
package app.ui.fragment;

import listeners.GalleryActionListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.model.HiddenFile;

import com.btbapps.core.RewardAd;

import app.analytics.Analytics;

import app.adapters.GalleryAdListAdapter;
import app.adapters.GalleryAdapter;
import app.dialog.ExitDialog;
import app.dialog.LoadingAdsDialog;
import app.dialog.SelectAllDialog;
import app.dialog.VipDialog;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentDetailsSelectFolderBinding;
import app.util.AppPreferences;
import app.util.MediaStoreHelper;
import app.util.NativeAdUtils;
import app.util.PremiumAds;
import app.util.RemoteConfig;
import app.util.ToastHelper;
import app.util.UiUtils;
import app.util.VaultFiles;

import com.btbapps.core.AdManager;
import com.soltara.calculatorvault.MyApplication;
import com.soltara.calculatorvault.activity.MainActivity;
import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.yalantis.multiselection.lib.MultiSelect;
import com.yalantis.multiselection.lib.MultiSelectBuilder;
import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;


public class GalleryFolderFragment extends BaseFragment implements GalleryActionListener {
    /**
     * Static, so every instance shares it. onItemClicked compares each incoming state
     * with it to choose between the two selection calls.
     */
    public static int selectMode;
    public static int defaultMode = 1;
    public FragmentDetailsSelectFolderBinding binding;
    /**
     * Free-tier count caps; these defaults hold only until onViewCreated replaces them with
     * RemoteConfig values.
     */
    public int imageCountLimit = 10, videoCountLimit = 5;
    /**
     * Free-tier size caps in megabytes; exceedsLimit multiplies them by 1,000,000 to get a
     * threshold, and both adapters receive them too.
     */
    public int imageSizeMb = 1, videoSizeMb = 50;
    /**
     * 0 selects the image caps and 1 the video caps in exceedsLimit, while getLimitMessage treats
     * every value other than 1 as images; read from the gallery_file_type argument.
     */
    public int fileType;
    public int folderPos;
    /**
     * Built at the end of setupAdapters, so it stays null when that method returns early.
     */
    public MultiSelect<HiddenFile> selection;
    /**
     * Left pane with the folder's unpicked files; chosenAdapter is the right pane with the picked
     * ones, and both report clicks to onItemClicked.
     */
    public GalleryAdapter candidatesAdapter;
    public GalleryAdListAdapter chosenAdapter;
    public SelectAllDialog selectAllDialog;
    public VipDialog limitDialog;
    public ExitDialog confirmDialog;
    public LoadingAdsDialog loadingDialog;
    public MenuItem selectAllItem;
    public Disposable loadTask;
    public SharedPreferences prefs;
    /**
     * Last loaded rewarded ad; its rewarded flag decides whether dismissing the ad retries the
     * selection.
     */
    public RewardAd rewardAd;


    public GalleryFolderFragment() {

    }

    public static GalleryFolderFragment newInstance() {
        return new GalleryFolderFragment();
    }

    private void onNavigationClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Returns true only for select-all; the select-file branch acts on the click but still reports
     * false.
     */
    private boolean handleMenuItem(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == R.id.action_select_file) {
            proceedWithSelection(MyApplication.isPremium());
        } else if (item.getItemId() == R.id.action_select_all) {
            // An empty candidatesAdapter means every item already sits in chosenAdapter, so the
            // dialog offers to move them back.
            if (candidatesAdapter.getItemCount() == 0) {
                selectAllDialog = SelectAllDialog.newInstance(getString(R.string.msg_deselect_all), () -> deselectAll());
            } else {
                selectAllDialog = SelectAllDialog.newInstance(getString(R.string.msg_select_all), () -> selectAll());
            }
            selectAllDialog.show(getActivity().getSupportFragmentManager(), SelectAllDialog.class.getSimpleName());
            result = true;
        }
        return result;
    }

    private Unit setRewardAd(RewardAd ad) {
        rewardAd = ad;
        return null;
    }

    /**
     * Moves every item from chosenAdapter back to candidatesAdapter. Removing from the end keeps
     * indices valid, and inserting at 0 keeps the order: [A,B,C] removes C, B, A and builds
     * [A,B,C]. The null return only fits the callback's type.
     */
    private Unit deselectAll() {
        ArrayList<HiddenFile> selectItems = new ArrayList<>();
        for (int i = chosenAdapter.getItems().size() - 1; i >= 0; i--) {
            selectItems.add(0, chosenAdapter.getItems().remove(i));
        }
        chosenAdapter.notifyDataSetChanged();
        candidatesAdapter.addItems(selectItems);
        candidatesAdapter.notifyDataSetChanged();
        binding.toolbar.setTitle(R.string.select_file);
        selectAllItem.setIcon(R.drawable.ic_select_all);
        return null;
    }

    private Unit loadRewardAd() {
        showRewardAd();
        return null;
    }

    /**
     * Mirror of deselectAll: moves every candidate into chosenAdapter in the same order. The title
     * count comes from selection.getSelectedItems(), not from selectItems.
     */
    private Unit selectAll() {
        ArrayList<HiddenFile> selectItems = new ArrayList<>();
        for (int i = candidatesAdapter.getItemList().size() - 1; i >= 0; i--) {
            selectItems.add(0, candidatesAdapter.getItemList().removeItemAt(i));
        }
        candidatesAdapter.notifyDataSetChanged();
        chosenAdapter.addItems(selectItems);
        chosenAdapter.notifyDataSetChanged();
        binding.toolbar.setTitle(selection.getSelectedItems().size() + " " + getString(R.string.file));
        selectAllItem.setIcon(R.drawable.ic_deselect);
        return null;
    }

    /**
     * Runs when the exit dialog is confirmed: leaves this screen, then shows the premium ad flow;
     * nothing happens once the fragment is detached.
     */
    private Unit popBackStack() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
            PremiumAds.showAdWithDialog(getActivity());
        }
        return null;
    }

    @Override
    public void hideLoadingAndRefresh() {
        binding.layoutAds.setVisibility(View.GONE);
        candidatesAdapter.notifyDataSetChanged();
        chosenAdapter.notifyDataSetChanged();
    }

    /**
     * Example with imageCountLimit 10 and imageSizeMb 1: 11 images fail on count, and 3 images
     * fail if one has a size of 1,200,000, above the 1,000,000 threshold. Any file type other than
     * 0 or 1 is never limited.
     */
    public final boolean exceedsLimit(List<HiddenFile> files, boolean isPremium) {
        if (isPremium) return false;

        if (fileType == 0) { // Image
            if (files.size() > imageCountLimit) return true;
            for (HiddenFile f : files) {
                // The long cast comes before the multiplications, so a remote cap such as 3000
                // gives 3,000,000,000 instead of overflowing int.
                if (f.getSize() > (long) imageSizeMb * 1000 * 1000) return true;
            }
        }
        if (fileType == 1) { // Video
            if (files.size() > videoCountLimit) return true;
            for (HiddenFile f : files) {
                if (f.getSize() > (long) videoSizeMb * 1000 * 1000) return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for a non-empty selection within the caps. itemsToHide is overwritten
     * first, so even a rejected call replaces what the hiding code reads.
     */
    public boolean prepareSelection(boolean isPremium) {
        VaultFiles.itemsToHide = selection.getSelectedItems();

        if (VaultFiles.itemsToHide == null) return false;

        if (VaultFiles.itemsToHide.size() == 0) {
            selection.showNotSelectedPage();
            ToastHelper.showWarningToast(getContext(), R.string.nothing_selected);
            return false;
        }

        selection.showSelectedPage();

        if (exceedsLimit(VaultFiles.itemsToHide, isPremium)) {
            showLimitDialog();
            return false;
        }

        return true;
    }

    /**
     * Shared entry for the menu action and the post-reward retry; every step after
     * prepareSelection relies on itemsToHide being non-empty.
     */
    public final void proceedWithSelection(boolean isPremium) {
        if (!prepareSelection(isPremium)) return;

        // Stored hide mode: 0 opens a folder chooser, 1 hides straight into the stored default
        // folder, and any other value does nothing.
        int selectFolder = prefs.getInt("key_hidden_folder_select", 0);
        String rootUri = prefs.getString("key_root_path", null);
        boolean permission = false;
        // permission is true only when a stored tree URI still resolves to an existing document;
        // with no stored URI it stays false.
        if (rootUri != null) {
            permission = DocumentFile.fromTreeUri(getActivity(), Uri.parse(rootUri)).exists();
        }

        // Only the first picked file's path decides whether folder access is needed; get(0) cannot
        // fail because prepareSelection rejected empty selections.
        if (VaultFiles.isOutsideExternalStorage(VaultFiles.itemsToHide.get(0).getPath()) && (rootUri == null || !permission)) {
            UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), FolderPermissionFragment.newInstance(1));
        } else {
            if (selectFolder == 0) {
                if (getActivity() != null) {
                    UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), new HiddenFolderSelectFragment());
                    PremiumAds.showAdWithDialog(getActivity());
                }
            }
            if (selectFolder == 1) {
                if (getActivity() != null) {
                    int defaultFolder = prefs.getInt("key_hidden_folder_position", 0);
                    // The job reports into layoutLoading, which isProgressVisible reads, and its
                    // disposable is kept so onDestroyView can dispose it; the cast assumes
                    // MainActivity hosts this fragment.
                    loadTask = VaultFiles.startHideFiles(
                            getActivity(),
                            1,
                            defaultFolder,
                            ((MainActivity) getActivity()).getDatabase(),
                            binding.layoutLoading);
                }
            }
        }
    }

    public final void showLimitDialog() {
        limitDialog = VipDialog.newInstance(getLimitMessage(), () -> {
            showRewardAd();
            return null;
        });
        limitDialog.show(getActivity().getSupportFragmentManager(), VipDialog.class.getSimpleName());
    }

    @SuppressLint("StringFormatInvalid")
    public final String getLimitMessage() {
        if (fileType == 1) {
            return getString(R.string.msg_video_limited, videoCountLimit, videoSizeMb);
        }
        return getString(R.string.msg_image_limited, imageCountLimit, imageSizeMb);
    }

    /**
     * Shows a loading dialog unless one is already added, then asks AdManager for a rewarded ad
     * whose last callback stores the loaded ad. A rewarded dismissal retries proceedWithSelection
     * with premium forced to true, which skips exceedsLimit.
     */
    public final void showRewardAd() {
        final FragmentActivity activity = getActivity();

        if (loadingDialog == null || !loadingDialog.isAdded()) {
            loadingDialog = new LoadingAdsDialog();
            loadingDialog.show(getActivity().getSupportFragmentManager(), LoadingAdsDialog.class.getSimpleName());
        }

        // Cleared so that a reward from an earlier ad cannot trigger the retry.
        rewardAd = null;

        AdManager.showRewardAd(activity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (rewardAd != null && rewardAd.rewarded) {
                    // Posted to the main thread with a 200 ms delay instead of being called inline
                    // from the ad callback.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> proceedWithSelection(true), 200);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // The callback can arrive after the fragment is detached, so nothing is shown
                // then; the toast tells a network outage apart from other failures.
                if (GalleryFolderFragment.this.getContext() != null) {
                    dismissLoadingDialog();
                    if (isNetworkAvailable()) {
                        Toast.makeText(GalleryFolderFragment.this.getContext(), R.string.msg_load_reward_ad_fail, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GalleryFolderFragment.this.getContext(), R.string.msg_no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                dismissLoadingDialog();
            }
        },  ad -> {
            rewardAd = ad;
            return null;
        });
    }

    /**
     * dismissAllowingStateLoss lets this run from ad callbacks even after the activity has saved
     * its state, where a plain dismiss would throw.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * selectAllItem is captured here, and later handlers change its icon; onViewCreated calls this
     * before setupAdapters.
     */
    public final void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.toolbar.inflateMenu(R.menu.menu_details_gallery_folder);
        selectAllItem = binding.toolbar.getMenu().findItem(R.id.action_select_all);
        binding.toolbar.setOnMenuItemClickListener(this::handleMenuItem);
    }

    /**
     * A network that is still connecting counts as available; returns false when detached or when
     * no network is active.
     */
    public final boolean isNetworkAvailable() {
        boolean result = false;
        if (getActivity() != null) {
            ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            result = info != null && info.isConnectedOrConnecting();
        }
        return result;
    }


    /**
     * With a selection, asks before leaving and shows the premium ad on confirm; with none, pops
     * back at once without an ad.
     */
    public void onConfirmSelection() {
        if (selection.getSelectedItems() != null && !selection.getSelectedItems().isEmpty()) {
            if (getActivity() != null) {
                confirmDialog = ExitDialog.newInstance(() -> {
                    popBackStack();
                    return null;
                });
                confirmDialog.show(getActivity().getSupportFragmentManager(), ExitDialog.class.getSimpleName());
            }
        } else if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onItemClicked(int position, int selectState) {
        if (selectState == selectMode) {
            selection.select(position);
        } else {
            selection.deselect(position);
        }
        // The title shows the picked count, for example 3 followed by the file string; no picks or
        // a null list restore the default title.
        if (selection.getSelectedItems() != null) {
            if (selection.getSelectedItems().isEmpty()) {
                binding.toolbar.setTitle(R.string.select_file);
            } else {
                binding.toolbar.setTitle(selection.getSelectedItems().size() + " " + getString(R.string.file));
                // An empty candidatesAdapter means everything is selected, so the icon offers
                // deselect.
                if (candidatesAdapter.getItemCount() == 0) {
                    selectAllItem.setIcon(R.drawable.ic_deselect);
                } else {
                    selectAllItem.setIcon(R.drawable.ic_select_all);
                }
            }
        } else {
            binding.toolbar.setTitle(R.string.select_file);
        }
    }

    /**
     * Builds the panes only when MediaStoreHelper's lists exist and folderPos is in range;
     * otherwise the adapters and selection stay null. The candidates are the list stored under the
     * path at folderPos.
     */
    public final void setupAdapters() {
        if (MediaStoreHelper.folderPaths == null || MediaStoreHelper.folderItems == null || MediaStoreHelper.folderPaths.isEmpty() || folderPos >= MediaStoreHelper.folderPaths.size()) {
            return;
        }
        MultiSelectBuilder<HiddenFile> selectionBuilder = new MultiSelectBuilder<>(HiddenFile.class).withContext(getActivity()).mountOn(binding.selectFolderContainer);
        selectionBuilder.withSidebarWidth(62f);
        candidatesAdapter = new GalleryAdapter(getContext(), fileType, imageSizeMb, videoSizeMb);
        candidatesAdapter.setListener(this);
        chosenAdapter = new GalleryAdListAdapter(getContext(), fileType, imageSizeMb, videoSizeMb);
        chosenAdapter.setListener(this);
        String path = MediaStoreHelper.folderPaths.get(folderPos);
        List<HiddenFile> hiddenFiles = MediaStoreHelper.folderItems.get(path);
        // A path with no list leaves candidatesAdapter empty.
        if (hiddenFiles != null) candidatesAdapter.addItems(hiddenFiles);
        selectionBuilder.withLeftAdapter(candidatesAdapter)
                .withRightAdapter(chosenAdapter);

        selection = selectionBuilder.build();
    }

    @Override
    public boolean isProgressVisible() {
        return binding.layoutLoading.getVisibility() == View.VISIBLE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDetailsSelectFolderBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadTask != null) {
            loadTask.dispose();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (limitDialog != null && limitDialog.isAdded()) {
            limitDialog.dismiss();
        }
        if (selectAllDialog != null && selectAllDialog.isAdded()) {
            selectAllDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isAdded()) {
            confirmDialog.dismiss();
        }
    }


    @Override
    public void onViewCreated() {
        prefs = AppPreferences.getPrefs(getContext());
        imageCountLimit = RemoteConfig.getFreeMaxImage();
        videoCountLimit = RemoteConfig.getFreeMaxVideo();
        imageSizeMb = RemoteConfig.getFreeMaxImageSize();
        videoSizeMb = RemoteConfig.getFreeMaxVideoSize();
        setupToolbar();
        if (getArguments() != null) {
            fileType = getArguments().getInt("gallery_file_type");
            folderPos = getArguments().getInt("gallery_folder_pos");
        }
        setupAdapters();
        setupViews();
        NativeAdUtils.helper.loadNativeAdWithId(getActivity(), binding.layoutAds, binding.shimmerFrameLayoutTest, binding.layoutNativeAd.adView, true, getString(R.string.native_detail_gallery_folder_id));

        Analytics.logEvent("on_gallery_folder_detail_screen");
    }
}
