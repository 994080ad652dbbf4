/*
 * Builds the pager's page list, keeps the ViewPager2 and the action buttons in step with it, and
 * rebuilds both after a file disappears. initView checks the album position, loads the list, finds
 * the starting page by file id and shows it; every page change goes through updateTitle, which
 * enables the actions only on a photo page. Share, delete and unhide all start from
 * getCurrentFile, so on an ad page they do nothing. Delete runs on the main thread; unhide copies
 * on an io thread and reports back on the main thread, and pendingTask is disposed when the view
 * goes. Both end in onFileGone, which reloads files and reopens the pager near the old position.
 */
package app.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapters.HiddenPathPagerAdapter;
import app.dialog.DeleteDialog;
import app.dialog.PathSelectDialog;
import app.model.HiddenFile;
import app.model.HiddenFolder;
import app.model.NativeAdItem;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentPhotoViewBinding;
import app.util.AppPreferences;
import app.util.FileUriProvider;
import app.util.MediaStoreHelper;
import app.util.NativeAdUtils;
import app.util.RemoteConfig;
import app.util.ToastHelper;
import app.util.UiUtils;
import app.util.VaultFiles;
import app.vault.db.VaultDatabase;

import com.galleryvault.photohide.calculatorvault.R;
import com.soltara.calculatorvault.MyApplication;
import com.soltara.calculatorvault.activity.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;

/**
 * Pages through the photos of one album (the album at folderPosition in VaultFiles.albums),
 * starting at the file with the given id. Share, unhide and delete act on the shown photo; after
 * an unhide or delete the broadcast HiddenFilesFragment listens for is sent so its list reloads.
 * For free users a native ad page follows every RemoteConfig.numberPhotoShowAd photos.
 */
public class PhotoViewFragment extends BaseFragment implements PathSelectDialog.OnPathSelectedListener {
    public static final String ARG_FILE_ID = "file_id";
    public static final String ARG_FOLDER_POSITION = "folder_position";

    public FragmentPhotoViewBinding binding;
    public HiddenFolder currentFolder;
    public VaultDatabase dao;
    /** The pages: photos, with NativeAdItem entries between them for free users. */
    public List<HiddenFile> files = new ArrayList<>();
    public Disposable pendingTask;

    public static PhotoViewFragment newInstance(int fileId, int folderPosition) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FILE_ID, fileId);
        args.putInt(ARG_FOLDER_POSITION, folderPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        int folderPosition = requireArguments().getInt(ARG_FOLDER_POSITION);
        // The position indexes the shared VaultFiles.albums list; if that list is null or the
        // index is out of range the fragment leaves at once instead of failing later.
        if (VaultFiles.albums == null || folderPosition < 0 || folderPosition >= VaultFiles.albums.size()) {
            getParentFragmentManager().popBackStack();
            return;
        }
        // currentFolder is the same object held in VaultFiles.albums, so the file count changes
        // made below show up in that list too.
        currentFolder = VaultFiles.albums.get(folderPosition);
        dao = ((MainActivity) getActivity()).getDatabase();
        ((MainActivity) getActivity()).setBannerVisible(false);

        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        binding.viewDel.setOnClickListener(v -> confirmDelete());
        binding.viewShare.setOnClickListener(v -> shareCurrent());
        binding.viewUnhide.setOnClickListener(v -> showUnhideDialog());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });

        loadFiles();
        int fileId = requireArguments().getInt(ARG_FILE_ID);
        int start = 0;
        // Ad entries are skipped because they carry no file id; if the id is not found the pager
        // starts at page 0.
        for (int i = 0; i < files.size(); i++) {
            if (!(files.get(i) instanceof NativeAdItem) && files.get(i).getId() == fileId) {
                start = i;
                break;
            }
        }
        showPages(start);

        onViewInitialized();
        NativeAdUtils.helper.loadNativeAd(getActivity(), binding.layoutAds, binding.shimmerFrameLayoutTest, binding.adView.rootView, false);
    }

    /** Reads the album's photos from the database, in the order HiddenFilesFragment shows them. */
    public void loadFiles() {
        SharedPreferences prefs = AppPreferences.getPrefs(context);
        List<HiddenFile> photos = new ArrayList<>();
        for (HiddenFile file : dao.getFilesInFolder(currentFolder.getId())) {
            // videos open in PlayVideoActivity, not here
            if (file.getMediaType() != 1) {
                photos.add(file);
            }
        }
        VaultFiles.sortFiles(photos, prefs.getInt("key_sort_by", VaultFiles.SORT_BY_DATE),
                prefs.getInt("key_sort_by_direction", VaultFiles.SORT_DESCENDING));

        files = new ArrayList<>();
        int every = RemoteConfig.getNumberPhotoShowAd();
        for (int i = 0; i < photos.size(); i++) {
            files.add(photos.get(i));
            // An ad follows every every-th photo but never the last one: with every = 3 and 7
            // photos the pages are p1 p2 p3 ad p4 p5 p6 ad p7, and with 6 photos only one ad
            // appears, after p3. Premium, zero or a negative value means no ads.
            if (!MyApplication.isPremium() && every > 0 && (i + 1) % every == 0 && i + 1 < photos.size()) {
                files.add(new NativeAdItem());
            }
        }
    }

    /** A new adapter each time, because the pager's pages are keyed by position. */
    public void showPages(int position) {
        binding.viewPager.setAdapter(new HiddenPathPagerAdapter(this, files));
        // The target is clamped to the list: with 4 pages a request for position 4 opens page 3,
        // and an empty list gives page 0.
        binding.viewPager.setCurrentItem(Math.max(0, Math.min(position, files.size() - 1)), false);
        updateTitle();
    }

    public void showNextPage() {
        int next = binding.viewPager.getCurrentItem() + 1;
        // On the last page this does nothing.
        if (next < files.size()) {
            binding.viewPager.setCurrentItem(next, true);
        }
    }

    /** The photo on screen, or null on an ad page or with no photos. */
    @Nullable
    public HiddenFile getCurrentFile() {
        int position = binding.viewPager.getCurrentItem();
        // Out-of-range positions, such as 0 when files is empty, and ad pages give null, which
        // every action below treats as nothing to act on.
        if (position < 0 || position >= files.size() || files.get(position) instanceof NativeAdItem) {
            return null;
        }
        return files.get(position);
    }

    public void updateTitle() {
        HiddenFile file = getCurrentFile();
        binding.toolbar.setTitle(file != null ? file.getName() : "");
        boolean enabled = file != null;
        binding.viewDel.setEnabled(enabled);
        binding.viewShare.setEnabled(enabled);
        binding.viewUnhide.setEnabled(enabled);
    }

    public void shareCurrent() {
        HiddenFile file = getCurrentFile();
        if (file == null) {
            return;
        }
        // The hidden copy is shared through a content Uri; the read-grant flag lets the chosen app
        // open it through this intent.
        Uri uri = FileUriProvider.getUriForFile(context, new File(file.getHiddenPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }

    public void confirmDelete() {
        HiddenFile file = getCurrentFile();
        if (file == null) {
            return;
        }
        // file is captured now, so the dialog deletes the photo shown when it opened even if the
        // pager moves before confirmation.
        DeleteDialog.newInstance(getString(R.string.message_delete_file), () -> deleteFile(file))
                .show(getChildFragmentManager(), DeleteDialog.class.getSimpleName());
    }

    /**
     * Runs on the main thread: removes the hidden file from disk if present, then its database
     * row, and lowers the album's stored count by one.
     */
    private Unit deleteFile(HiddenFile file) {
        File hidden = new File(file.getHiddenPath());
        if (hidden.exists()) {
            hidden.delete();
        }
        dao.deleteFile(file);
        currentFolder.setFileCount(currentFolder.getFileCount() - 1);
        dao.updateFolder(currentFolder);
        ToastHelper.showMessage(context, R.string.delete_succes);
        onFileGone("action_hidden_file_del");
        return null;
    }

    public void showUnhideDialog() {
        HiddenFile file = getCurrentFile();
        if (file == null) {
            return;
        }
        PathSelectDialog dialog = PathSelectDialog.newInstance(PathSelectDialog.modeNone);
        dialog.setListener(this);
        Bundle bundle = new Bundle();
        // other_path is UNHIDE_DIR/album name/file name, the same target unhide uses when the
        // origin is not chosen.
        bundle.putString("other_path", VaultFiles.UNHIDE_DIR + "/" + currentFolder.getName() + "/" + file.getName());
        bundle.putString("origin_path", file.getOriginPath());
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), PathSelectDialog.class.getSimpleName());
    }

    @Override
    public void onPathSelected(String dialogTag, int requestCode) {
        // The photo is looked up again, so the one on screen when the path is chosen is the one
        // unhidden.
        HiddenFile file = getCurrentFile();
        if (file == null) {
            return;
        }
        // The dialog tag tells which argument the user picked; any tag other than origin_path
        // restores into UNHIDE_DIR.
        boolean toOrigin = dialogTag.equals("origin_path");
        String treeUri = AppPreferences.getPrefs(context).getString("key_root_path", null);
        // An SD-card origin before API 30 needs the tree permission first.
        if (toOrigin && VaultFiles.isOutsideExternalStorage(file.getOriginPath()) && treeUri == null) {
            // Nothing is unhidden on this path; the permission screen is opened in the activity's
            // root container instead.
            UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), FolderPermissionFragment.newInstance(2));
            return;
        }
        // The overlay also makes isLoading report true until onUnhideDone hides it.
        binding.layoutLoading.setVisibility(View.VISIBLE);
        // Any error from the worker is reported as a failed unhide, so the overlay is hidden again
        // unless the task was disposed first.
        pendingTask = Observable.fromCallable(() -> unhide(file, toOrigin, treeUri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnhideDone, error -> onUnhideDone(false));
    }

    private Boolean unhide(HiddenFile file, boolean toOrigin, String treeUri) {
        boolean done;
        // Reaching the tree check means onPathSelected saw a non-null treeUri; if the stored tree
        // no longer exists, the origin path falls through to restoreFile instead.
        if (toOrigin && VaultFiles.isOutsideExternalStorage(file.getOriginPath())
                && DocumentFile.fromTreeUri(context, Uri.parse(treeUri)).exists()) {
            done = VaultFiles.copyToTreeAndDelete(context, file.getRootPath(), file.getHiddenPath(), file.getOriginPath());
            if (done) {
                // Only this branch registers the restored file with MediaStore here.
                MediaStoreHelper.insertMediaFile(context, file.getOriginPath(), file.getMediaType());
            }
        } else {
            String target = toOrigin ? file.getOriginPath()
                    : VaultFiles.UNHIDE_DIR + "/" + currentFolder.getName() + "/" + file.getName();
            done = VaultFiles.restoreFile(context, currentFolder.getName(), file, target);
        }
        // The database row and count change only when the copy succeeded, so a failed unhide
        // leaves the photo listed.
        if (done) {
            dao.deleteFile(file);
            currentFolder.setFileCount(currentFolder.getFileCount() - 1);
            dao.updateFolder(currentFolder);
        }
        return done;
    }

    private void onUnhideDone(Boolean done) {
        binding.layoutLoading.setVisibility(View.GONE);
        if (done) {
            ToastHelper.showMessage(context, R.string.unhide_successfully);
            onFileGone("action_hidden_file_unhide");
        } else {
            ToastHelper.showError(context, R.string.unhide_failed);
        }
    }

    /** Tells HiddenFilesFragment to reload, then shows the neighbour page or leaves when none is left. */
    private void onFileGone(String action) {
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        // The old position is read before the reload, so showPages opens the page that moved into
        // its place, or the new last page.
        int position = binding.viewPager.getCurrentItem();
        loadFiles();
        if (files.isEmpty()) {
            getParentFragmentManager().popBackStack();
            return;
        }
        showPages(position);
    }

    @Override
    public void onAdsRemoved() {
        binding.layoutAds.setVisibility(View.GONE);
    }

    @Override
    public boolean isLoading() {
        // binding is null-checked since this can be asked before onCreateView has run.
        return binding != null && binding.layoutLoading.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing drops the pending onUnhideDone so it never runs against a destroyed binding.
        if (pendingTask != null) {
            pendingTask.dispose();
        }
    }
}
