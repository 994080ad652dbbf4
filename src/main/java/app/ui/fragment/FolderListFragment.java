/*
 * Lists image or video folders for the chosen media type and opens GalleryFolderFragment for a
 * tapped folder. initViews reads mediaType from the arguments, binds FolderAdapter to the shared
 * folders list and starts loadFoldersAsync. That method queries MediaStoreHelper on an IO thread,
 * then returns to the main thread to refresh the adapter and the empty view. The subscription is
 * kept in loadDisposable and disposed in onDestroyView.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FolderAdapter;
import app.analytics.Analytics;
import app.model.FolderItem;
import app.ui.base.BaseFragment;
import app.ui.binding.FilesSelectFolderFragmentBinding;
import app.util.MediaStoreHelper;
import app.util.NativeAdUtils;
import app.util.PremiumAds;

import com.galleryvault.photohide.calculatorvault.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FolderListFragment extends BaseFragment implements FolderAdapter.OnFolderClickListener {
    public FilesSelectFolderFragmentBinding binding;
    public FolderAdapter adapter;
    // 0: image folders, 1: video folders
    public int mediaType;
    /**
     * Held so onDestroyView can cancel the query and its main-thread callback once the view is
     * gone.
     */
    public Disposable loadDisposable;
    /**
     * The same list instance is handed to the adapter, so filling it and then calling
     * notifyDataSetChanged is how rows appear.
     */
    public final List<FolderItem> folders = new ArrayList<>();

    /**
     * Runs on an IO thread and appends to folders without clearing it. Any mediaType other than 0
     * or 1 adds nothing; the Boolean only signals completion.
     */
    private Boolean loadFolders() throws Exception {
        if (mediaType == 0) {
            folders.addAll(MediaStoreHelper.loadImageFolders(getContext()));
        } else if (mediaType == 1) {
            folders.addAll(MediaStoreHelper.loadVideoFolders(getContext()));
        }
        return true;
    }

    private void onFoldersLoaded(Boolean loaded) throws Throwable {
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * mediaType is stored in both the field and the arguments. initViews rereads the argument, so
     * the value survives the fragment being recreated from its arguments.
     */
    public static FolderListFragment newInstance(int mediaType) {
        FolderListFragment fragment = new FolderListFragment();
        fragment.mediaType = mediaType;
        Bundle args = new Bundle();
        args.putInt("media_type", mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the ad container and refreshes the list.
     */
    @Override
    public void hideLoading() {
        binding.layoutAds.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Serves both the success and the error path. It always hides the progress bar and shows the
     * empty text only when no folders were loaded; any type other than 0 gets the video message.
     */
    public final void updateEmptyView() {
        binding.progressBar.setVisibility(View.GONE);
        if (folders.isEmpty()) {
            binding.textEmpty.setVisibility(View.VISIBLE);
            if (mediaType == 0) {
                binding.textEmpty.setText(R.string.no_image_folder);
            } else {
                binding.textEmpty.setText(R.string.no_video_folder);
            }
        }
    }

    public final void loadFoldersAsync() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // An error skips the adapter refresh and goes straight to updateEmptyView.
        loadDisposable = Observable
                .fromCallable(() -> loadFolders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFoldersLoaded, e -> updateEmptyView());
    }

    /**
     * The folder position and media type travel in the new fragment's arguments. It is added over
     * R.id.root rather than replacing, so this list stays underneath and comes back on back.
     */
    @Override
    public void onFolderClick(int folderPos) {
        Fragment fragment = GalleryFolderFragment.newInstance();
        Bundle params = new Bundle();
        params.putInt("gallery_file_type", mediaType);
        params.putInt("gallery_folder_pos", folderPos);
        fragment.setArguments(params);

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.root, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
        PremiumAds.showAdWithDialog(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FilesSelectFolderFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    @Override
    public void initViews() {
        // mediaType must be read before the adapter is built and the load starts, because
        // loadFolders and updateEmptyView branch on it.
        if (getArguments() != null) mediaType = getArguments().getInt("media_type");
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        adapter = new FolderAdapter(getContext(), folders);
        adapter.setOnFolderClickListener(this);
        binding.listFolder.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.listFolder.setAdapter(adapter);
        loadFoldersAsync();
        checkPremium();

        NativeAdUtils.helper.loadNativeAdWithId(getActivity(), binding.layoutAds,
                binding.shimmerFrameLayout,
                binding.includedNativeAd.adView, true, getString(R.string.native_gallery_folder_id));

        Analytics.logEvent("on_gallery_folder_screen");
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }

}
