/*
 * Shows the vault's album list on the home screen and runs the album actions: create, rename,
 * delete, export and unhide. Album data lives in the static collections of VaultFiles, which
 * loadFolders fills on an IO thread and the adapter then displays. Actions on one album first
 * record its position in selectedIndex, and the dialogs and background jobs that follow read that
 * index instead of taking the album as a parameter. Export and unhide run through RxJava on
 * Schedulers.io(), show loadingLayout while working, and report back on the main thread. The
 * screen also gates the in-app rating prompt, loads a native ad, and sends back presses to the
 * exit screen and paywalls.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapters.FolderListAdapter;
import app.adapters.OptionArrayAdapter;
import app.analytics.Analytics;
import app.dialog.BaseBindingDialog;
import app.dialog.DeleteDialog;
import app.dialog.ExportDialog;
import app.dialog.PathSelectDialog;
import listeners.FolderActionListener;
import app.model.HiddenFile;
import app.model.HiddenFolder;
import app.rate.StorePage;
import app.rate.RateDialogHelper;
import app.rate.RatingPrefs;
import app.ui.base.BaseFragment;
import app.ui.binding.HomeFragmentBinding;
import app.util.AppPreferences;
import app.util.MediaStoreHelper;
import app.util.NativeAdUtils;
import app.util.PremiumAds;
import app.util.ToastHelper;
import app.util.UiUtils;
import app.util.VaultFiles;
import app.vault.db.VaultDatabase;

import com.soltara.calculatorvault.MyApplication;
import com.soltara.calculatorvault.MyApplicationKT;
import com.soltara.calculatorvault.activity.MainActivity;
import com.github.clans.fab.FloatingActionMenu;
import com.galleryvault.photohide.calculatorvault.R;

import iap.BillingManager;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;


public class HiddenFolderFragment extends BaseFragment implements View.OnClickListener, FolderActionListener, PathSelectDialog.OnPathSelectedListener {
    /**
     * Mode values passed to showFolderNameDialog and openMediaPicker. onFolderNameConfirmed treats
     * MODE_FOLDER as a rename of the selected album and MODE_FILE as creating a new album, while
     * openMediaPicker forwards the value unchanged to FolderListFragment.newInstance.
     */
    public static final int MODE_FOLDER = 0;
    public static final int MODE_PICTURE = 1;
    public static final int MODE_VIDEO = 2;
    public static final int MODE_AUDIO = 3;
    public static final int MODE_FILE = 4;

    public SharedPreferences prefs;
    public HomeFragmentBinding binding;
    public FolderListAdapter adapter;
    public AlertDialog alertDialog;
    public View askRateLayout, rateAppLayout;
    /**
     * Holds either FolderListAdapter.TYPE_FOLDER_LIST or TYPE_FOLDER_GRID. It is read from
     * key_type_list on view creation and written back by setupRecyclerView, so the chosen layout
     * survives restarts.
     */
    public int viewType;
    /**
     * Position in VaultFiles.albums of the album whose options dialog was opened last. Rename,
     * delete, export and unhide all act on the album at this index, so it must be set by
     * onFolderOptionClick before any of them starts.
     */
    public int selectedIndex;
    public VaultDatabase folderStore;
    /**
     * Holds only the most recent load, export or unhide subscription; each start overwrites it,
     * and onDestroyView disposes whichever one is current at that moment.
     */
    public Disposable disposable;
    /**
     * Alternate unhide destination. It is first set to UNHIDE_DIR/<album name> for the path
     * dialog, then overwritten for each file during unhide with the original file name appended.
     */
    public String otherPath;
    public PathSelectDialog folderSheet;
    /**
     * Files that failed to restore in the current unhide run. startUnhide resets it, unhideFiles
     * increments it on the IO thread, and onUnhideSuccess reads it to choose the result toast.
     */
    public int errorCount;
    public BaseBindingDialog promptDialog;

    public static HiddenFolderFragment newInstance() {
        return new HiddenFolderFragment();
    }


    private void onUpgradeVipClick(View v) {
        showUpgradeVip();
    }

    @Override
    public boolean isLoading() {
        // Busy only while the export or unhide overlay is showing; the folder-list progress
        // indicator is a separate view and is not checked here.
        return binding.loadingLayout.getVisibility() == View.VISIBLE;
    }


    @Override
    public void onNoop() {

    }


    @SuppressLint("NewApi")
    public final void setupScrollListener() {
        binding.folderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A zero delta, as on layout passes, falls through both branches and leaves the
                // menu in its current state.
                if (dy > 0) {
                    // scrolling down -> hide fab
                    binding.fabMenu.hideMenu(true);
                } else if (dy < 0) {
                    // scrolling up -> show fab
                    binding.fabMenu.showMenu(true);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
    }


    @Override
    public void onPathSelected(String path, int mode) {
        // Called by PathSelectDialog once the user picks a destination, and the chosen path string
        // goes to startUnhide unchanged. If the file map or this album's list is missing, nothing
        // starts.
        HiddenFolder currentAlbum = VaultFiles.albums.get(selectedIndex);
        if (VaultFiles.filesByAlbumId != null) {
            List<HiddenFile> files = VaultFiles.filesByAlbumId.get(currentAlbum.getId());
            String currentRootPath = prefs.getString("key_root_path", null);

            if (files != null) {
                // Only the first file decides whether storage access is needed
                for (HiddenFile file : files) {
                    boolean isOutside = VaultFiles.isOutsideExternalStorage(file.getOriginPath());
                    if (isOutside) {
                        // A file outside external storage needs a saved tree root under
                        // key_root_path. Without one, the user is sent to FolderPermissionFragment
                        // and no unhide starts.
                        if (currentRootPath != null) {
                            startUnhide(path);
                        } else {
                            UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), FolderPermissionFragment.newInstance(2));
                        }
                    } else {
                        startUnhide(path);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onFolderClick(int position) {
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true);
        }
        // A 1 under key_hidden_folder_select marks that the next screen was opened from a folder,
        // and openMediaPicker writes 0 to the same key. HiddenFilesFragment is created without
        // arguments; the clicked position is recorded under key_hidden_folder_position.
        prefs.edit().putInt("key_hidden_folder_select", 1).apply();
        prefs.edit().putInt("key_hidden_folder_position", position).apply();
        HiddenFilesFragment fragment = new HiddenFilesFragment();
        UiUtils.commitFragment(getActivity().getSupportFragmentManager(), fragment, 1, true);
        PremiumAds.showAdWithDialog(getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing keeps a pending background job from delivering its result to views that have
        // already been torn down.
        if (disposable != null) {
            disposable.dispose();
        }
    }


    public void onBackPressed() {
        // Back presses are consumed in this order: the rating question, then the rating panel,
        // then an open FAB menu. The exit flow starts only when none of these applies. Closing a
        // rating panel this way counts as "later" and restarts the one-day wait checked in
        // onViewCreated.
        if (askRateLayout.getVisibility() == View.VISIBLE) {
            askRateLayout.setVisibility(View.GONE);
            AppPreferences.setLaterRateAppTime(getContext(), System.currentTimeMillis());
            return;
        }
        if (rateAppLayout.getVisibility() == View.VISIBLE) {
            rateAppLayout.setVisibility(View.GONE);
            AppPreferences.setLaterRateAppTime(getContext(), System.currentTimeMillis());
            return;
        }
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true);
        } else {
            if (getActivity() instanceof MainActivity) {

                // The exit screen goes in first. For non-premium users a paywall is then placed in
                // the same container on top of it.
                ExitAppFragment exitFragment = new ExitAppFragment();
                // The screens are added, not replaced, and each goes on the back stack, so backing
                // out of a paywall reveals the exit screen beneath it and then this list.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.layout_container, exitFragment).addToBackStack(null).commit();

                if (!MyApplication.isPremium()) {
                    if (BillingManager.getInstance().isSpecialOfferActive()) {
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.layout_container, LastOfferFragment.newInstance("exit_app")).addToBackStack(null).commit();
                    } else {
                        // Pick one of two paywalls by the parity of the current time
                        if (System.currentTimeMillis() % 2 == 0) {
                            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.layout_container, PremiumFragment.newInstance("exit_app")).addToBackStack(null).commit();
                        } else {
                            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.layout_container, new PremiumV2Fragment()).addToBackStack(null).commit();
                        }
                    }
                }
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The binding is not attached to the container because the fragment manager adds the
        // returned root view itself.
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon is re-applied on every resume. This relies on the list/grid action being the
        // second item of R.menu.home_menu. The icon shows the layout a tap switches to, so it is a
        // grid icon while in list mode.
        if (viewType == FolderListAdapter.TYPE_FOLDER_LIST) {
            binding.toolBar.getMenu().getItem(1).setIcon(R.drawable.ic_grid);
        } else {
            binding.toolBar.getMenu().getItem(1).setIcon(R.drawable.ic_list);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog fragments are dismissed with state loss allowed because onStop can run after
        // the fragment's state has been saved. The plain AlertDialog is not a fragment and is
        // simply dismissed.
        if (folderSheet != null && folderSheet.isAdded()) {
            folderSheet.dismissAllowingStateLoss();
        }
        if (promptDialog != null && promptDialog.isAdded()) {
            promptDialog.dismissAllowingStateLoss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyApplicationKT.getAppOpenAdState().set(MyApplicationKT.STATE_FOREGROUND);
        // prefs must be set first: viewType is read from it on the next lines, and
        // setupRecyclerView writes the layout type back through it.
        prefs = AppPreferences.getPrefs(context);
        askRateLayout = view.findViewById(R.id.layout_ask_rate);
        rateAppLayout = view.findViewById(R.id.layout_rate_app);
        viewType = prefs.getInt("key_type_list", FolderListAdapter.TYPE_FOLDER_LIST);
        // Order matters here. setupToolbar and setupRecyclerView both read viewType, and
        // setupRecyclerView creates the adapter before setupActivity starts loadFolders, whose
        // main-thread callback calls adapter.notifyDataSetChanged.
        setupToolbar();
        setupRecyclerView();
        setupActivity();
        setClickListeners();
        setupScrollListener();
        binding.fabMenu.setClosedOnTouchOutside(true);
        binding.upgradeVipLayout.rootLayout.setOnClickListener(view1 -> showUpgradeVip());

        // The rating prompt is considered only from the second recorded use onward, and only after
        // both cool-downs have passed.
        if (AppPreferences.getUseCount(getContext()) >= 2) {
            long notRateTime = AppPreferences.getNoRateAppTime(getContext());
            long laterRateTime = AppPreferences.getLaterRateAppTime(getContext());
            // 1000*60*60*24 is 86,400,000 ms and is computed in int, which fits; threeDays is
            // 259,200,000 ms. Example: "later" tapped 30 hours ago and "no" tapped 2 days ago
            // passes the first test but fails the three-day test, so no prompt appears.
            long oneDay = 1000 * 60 * 60 * 24;
            long threeDays = oneDay * 3;
            if (((System.currentTimeMillis() - laterRateTime) >= oneDay) && (System.currentTimeMillis() - notRateTime) >= threeDays) {
                RateDialogHelper.show(getActivity(), this::showAskRateDialog);
            }
        }
        initAds();
        NativeAdUtils.helper.loadNativeAdWithId(getActivity(), binding.adsLayout, binding.shimmerLayout, binding.nativeAdView.adView, true, getString(R.string.native_home_id));

        Analytics.logEvent("on_home_screen");
    }

    @Override
    public void onFolderOptionClick(int position) {
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true);
        }
        // These checks guard against a click delivered for a position that the current album list
        // no longer has.
        if (VaultFiles.albums == null) {
            return;
        }
        if (position < 0 || position >= VaultFiles.albums.size()) {
            return;
        }
        selectedIndex = position;
        HiddenFolder folder = VaultFiles.albums.get(position);
        final int EDIT_NAME_INDEX = 0;
        final int DELETE_INDEX = 1;
        final int UNHIDE_INDEX = 2;
        final int EXPORT_INDEX = 3;
        // The album count is captured when the dialog opens. deleteFolderOrPrompt later uses it to
        // refuse deleting the last album.
        final int size = VaultFiles.albums.size();
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(folder.getName());
        String[] types;
        int[] imageVector;
        // Empty albums offer only rename and delete. The index constants match the option
        // constants in onFolderMenuClick, so "which" means the same thing in both menu shapes, and
        // 2 or 3 can only arrive for albums that hold files.
        if (folder.getFileCount() > 0) {
            types = new String[4];
            imageVector = new int[4];
            types[EDIT_NAME_INDEX] = getString(R.string.rename);
            types[DELETE_INDEX] = getString(R.string.delete);
            types[UNHIDE_INDEX] = getString(R.string.unhide);
            types[EXPORT_INDEX] = getString(R.string.export);

            imageVector[EDIT_NAME_INDEX] = R.drawable.ic_rename;
            imageVector[DELETE_INDEX] = R.drawable.ic_delete;
            imageVector[UNHIDE_INDEX] = R.drawable.ic_unhide;
            imageVector[EXPORT_INDEX] = R.drawable.ic_export_file;
        } else {
            types = new String[2];
            imageVector = new int[2];
            types[EDIT_NAME_INDEX] = getString(R.string.rename);
            types[DELETE_INDEX] = getString(R.string.delete);

            imageVector[EDIT_NAME_INDEX] = R.drawable.ic_rename;
            imageVector[DELETE_INDEX] = R.drawable.ic_delete;
        }
        OptionArrayAdapter optionAdapter = new OptionArrayAdapter(getContext(), types, imageVector);
        dialog.setAdapter(optionAdapter, (dialog1, which) -> onFolderMenuClick(folder, size, dialog1, which));
        alertDialog = dialog.create();
        alertDialog.show();
    }

    private void onFolderMenuClick(HiddenFolder folder, int size, DialogInterface dialog, int which) {
        final int RENAME_OPTION = 0;
        final int DELETE_OPTION = 1;
        final int UNHIDE_OPTION = 2;
        final int EXPORT_OPTION = 3;

        switch (which) {
            case RENAME_OPTION:
                // Rename reuses the name dialog, pre-filled with the current name, in MODE_FOLDER;
                // the actual rename happens in onFolderNameConfirmed.
                showFolderNameDialog(getString(R.string.rename), folder.getName(), MODE_FOLDER);
                break;
            case DELETE_OPTION:
                // Deletion needs one confirmation here, and a second one in showDeleteFolderDialog
                // when the album still holds files.
                promptDialog = DeleteDialog.newInstance(getString(R.string.msg_delete_folder),
                        () -> deleteFolderOrPrompt(size, folder));
                promptDialog.show(getActivity().getSupportFragmentManager(), DeleteDialog.class.getSimpleName());
                break;
            case EXPORT_OPTION:
                showExportDialog();
                break;
            case UNHIDE_OPTION:
                showUnhideDialog();
                break;
        }
    }

    /**
     * Returns Unit to fit the Kotlin function type DeleteDialog takes; the value returned is null.
     * Example: with one album, size is 1 and only a warning shows. With three albums, a non-empty
     * one goes to a second confirmation and an empty one is deleted at once.
     */
    private Unit deleteFolderOrPrompt(int size, HiddenFolder folder) {
        if (size == 1) {
            ToastHelper.showWarningText(getContext(), getString(R.string.can_not_delete_folder));
        } else {
            if (folder.getFileCount() > 0) {
                showDeleteFolderDialog(folder);
            } else {
                deleteFolder(folder);
            }
        }
        return null;
    }


    public final void setupToolbar() {
        // The menu is inflated once per view here; onResume and updateViewTypeIcon later only
        // change the toggle item's icon.
        binding.toolBar.inflateMenu(R.menu.home_menu);
        if (viewType == FolderListAdapter.TYPE_FOLDER_LIST) {
            binding.toolBar.getMenu().getItem(1).setIcon(R.drawable.ic_grid);
        } else {
            binding.toolBar.getMenu().getItem(1).setIcon(R.drawable.ic_list);
        }
        binding.toolBar.setOnMenuItemClickListener(this::onMenuItemSelected);
    }

    public final void setupRecyclerView() {
        // A new adapter is built on every call, so each toggle replaces the previous one. Grid
        // mode uses three staggered vertical columns, and its gap strategy moves items between
        // spans to close gaps. The chosen type is saved to key_type_list at the end.
        adapter = new FolderListAdapter(getActivity(), viewType);
        adapter.setListener(this);
        binding.fabMenu.showMenu(true);
        if (viewType == FolderListAdapter.TYPE_FOLDER_LIST) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.folderList.setLayoutManager(layoutManager);
            binding.folderList.setAdapter(adapter);
        } else {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            binding.folderList.setLayoutManager(layoutManager);
            binding.folderList.setAdapter(adapter);
        }
        prefs.edit().putInt("key_type_list", viewType).apply();
    }

    /**
     * Toggles only between TYPE_FOLDER_LIST and TYPE_FOLDER_GRID. Returns false so the menu
     * item is not reported as consumed.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_list) {
            // viewType is flipped first because updateViewTypeIcon and setupRecyclerView both read
            // the new value.
            if (viewType == FolderListAdapter.TYPE_FOLDER_LIST) {
                viewType = FolderListAdapter.TYPE_FOLDER_GRID;
            } else {
                viewType = FolderListAdapter.TYPE_FOLDER_LIST;
            }
            updateViewTypeIcon(item);
            setupRecyclerView();
            binding.folderList.setAdapter(adapter);
        } else if (id == R.id.action_setting) {
            openSettings();
        }
        return false;
    }

    public final void setupActivity() {
        // The host is cast to MainActivity to reach its database, so this fragment expects to be
        // hosted there.
        folderStore = ((MainActivity) getActivity()).getDatabase();
        loadFolders();
    }

    public final void loadFolders() {
        binding.loadFolderProgress.setVisibility(View.VISIBLE);
        // The load runs on Schedulers.io() and its result arrives on the main thread, where the
        // views are touched. The callable returns true only to give the Observable a value to
        // emit.
        disposable = Observable.fromCallable(this::loadVaultFiles).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFoldersLoaded, this::onFoldersLoadError);
    }

    private Boolean loadVaultFiles() throws Exception {
        // With no database, the load is skipped and the success callback works from whatever
        // VaultFiles already holds.
        if (folderStore != null) {
            VaultFiles.loadFiles(getContext(), folderStore);
        }
        return true;
    }

    private void onFoldersLoaded(Boolean b) throws Throwable {
        binding.loadFolderProgress.setVisibility(View.GONE);

        // A null or empty album list shows the empty message. The adapter is refreshed only when
        // there is something to show.
        if (VaultFiles.albums == null || VaultFiles.albums.isEmpty()) {
            binding.noFolderText.setVisibility(View.VISIBLE);
        } else {
            binding.noFolderText.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    private void onFoldersLoadError(Throwable e) throws Throwable {
        // A failed load is shown the same way as an empty vault.
        binding.loadFolderProgress.setVisibility(View.GONE);
        binding.noFolderText.setVisibility(View.VISIBLE);
    }

    public final void setClickListeners() {
        binding.addFolderButton.setOnClickListener(this);
        binding.pictureButton.setOnClickListener(this);
        binding.videoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The picture button opens the picker with MODE_FOLDER and the video button with
        // MODE_PICTURE. The add button opens the name dialog in MODE_FILE, which
        // onFolderNameConfirmed treats as creating an album.
        int id = v.getId();
        if (id == R.id.fabPictures) {
            openMediaPicker(MODE_FOLDER);
            PremiumAds.showAdWithDialog(getActivity());
            Analytics.logEvent("on_click_picture");
        } else if (id == R.id.fabVideo) {
            openMediaPicker(MODE_PICTURE);
            PremiumAds.showAdWithDialog(getActivity());
            Analytics.logEvent("on_click_video");
        } else if (id == R.id.fabFolderAdd) {
            showFolderNameDialog(getString(R.string.new_folder), getString(R.string.new_folder), MODE_FILE);
            Analytics.logEvent("on_click_new_folder");
        }
    }

    public final void openMediaPicker(int mode) {
        if (binding.fabMenu.isOpened()) {
            // The menu closes without animation because the root fragment is replaced right after.
            binding.fabMenu.close(false);
        }
        FolderListFragment fragment = FolderListFragment.newInstance(mode);
        UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), fragment);
        // Writes 0 to key_hidden_folder_select, the counterpart of the 1 written by onFolderClick.
        prefs.edit().putInt("key_hidden_folder_select", 0).apply();
    }

    /**
     * The album is removed from the adapter at selectedIndex rather than at its own position, so
     * selectedIndex must still point at this folder. The cached file list, the directory
     * VAULT_FILES_DIR/<name>, the file rows and then the folder row are removed after it.
     */
    public final void deleteFolder(HiddenFolder folder) {
        binding.fabMenu.showMenu(true);
        adapter.removeFolder(selectedIndex);
        VaultFiles.filesByAlbumId.remove(Integer.valueOf(folder.getId()));
        String folderPath = VaultFiles.VAULT_FILES_DIR + "/" + folder.getName();
        VaultFiles.deleteRecursively(new File(folderPath));
        folderStore.deleteFilesInFolder(folder);
        folderStore.deleteFolder(folder);
        ToastHelper.showSuccessToast(getContext(), R.string.delete_succes);
    }

    /**
     * Checks run in order: empty, then name taken, then forbidden characters. Example: "   " trims
     * to "" and gets the empty warning. The availability check uses the trimmed text, but the
     * album is created or renamed with the untrimmed text. The dialog is dismissed on every path.
     */
    private void onFolderNameConfirmed(EditText txtFolderName, int mode, DialogInterface dialog, int which) {
        String folderName = txtFolderName.getText().toString();
        String folderNameTrim = folderName.trim();
        if (folderNameTrim.equals("") || folderName.length() < 1) {
            ToastHelper.showWarningText(getContext(), getString(R.string.file_name_empty));
        } else if (!VaultFiles.isAlbumNameAvailable(folderNameTrim) || VaultFiles.albums == null) {
            ToastHelper.showWarningText(getContext(), getString(R.string.file_name_exist));
        } else {
            if (mode == MODE_FILE) {
                if (!UiUtils.containsForbiddenChar(folderName)) {
                    HiddenFolder folder = new HiddenFolder(folderName, 0);
                    folderStore.insertFolder(folder);
                    adapter.addFolder(folder);
                    // After the insert, the album list is reloaded from the database so
                    // VaultFiles.albums matches what was stored.
                    VaultFiles.albums = folderStore.getAllFolders();
                    binding.fabMenu.showMenu(true);
                    binding.noFolderText.setVisibility(View.GONE);
                } else {
                    ToastHelper.showWarningText(getContext(), getString(R.string.file_name_error));
                }
            } else if (mode == MODE_FOLDER) {
                if (!UiUtils.containsForbiddenChar(folderName)) {
                    HiddenFolder folder = VaultFiles.albums.get(selectedIndex);
                    String vaultDir = VaultFiles.VAULT_FILES_DIR;
                    // The directory is moved to the new name before the album is renamed.
                    // updateFolderPaths then rebuilds each file's hidden path from the new name,
                    // so it has to run after setName.
                    VaultFiles.renameOrCopyFile(vaultDir + "/" + folder.getName(), vaultDir + "/" + folderName);
                    folder.setName(folderName);
                    folderStore.updateFolder(folder);
                    adapter.updateFolder(selectedIndex);
                    updateFolderPaths();
                } else {
                    ToastHelper.showWarningText(getContext(), getString(R.string.file_name_error));
                }
            }
        }
        dialog.dismiss();
    }

    public final void updateFolderPaths() {
        // Example: album "Trips" holding a file whose md5 name is "x1" gets the hidden path
        // VAULT_FILES_DIR/Trips/x1, which is saved to both the in-memory file and its database
        // row.
        if (VaultFiles.filesByAlbumId != null && VaultFiles.albums != null) {
            HiddenFolder album = VaultFiles.albums.get(selectedIndex);
            List<HiddenFile> files = VaultFiles.filesByAlbumId.get(album.getId());
            if (files != null) {
                for (HiddenFile file : files) {
                    String filePath = VaultFiles.VAULT_FILES_DIR + "/" + album.getName() + "/" + file.getMd5FileName();
                    file.setHiddenPath(filePath);
                    folderStore.updateFile(file);
                }
            }
        }
    }

    /**
     * Called by ExportDialog on confirm. It applies the same storage-access check as
     * onPathSelected, and an album with no cached file list exports nothing. Like
     * deleteFolderOrPrompt, it returns null as its Unit value.
     */
    private Unit onExportConfirm() {
        if (VaultFiles.albums != null && VaultFiles.filesByAlbumId != null) {
            HiddenFolder currentAlbum = VaultFiles.albums.get(selectedIndex);
            List<HiddenFile> files = VaultFiles.filesByAlbumId.get(currentAlbum.getId());
            if (files != null) {
                // Only the first file decides whether storage access is needed
                for (HiddenFile file : files) {
                    boolean isOutside = VaultFiles.isOutsideExternalStorage(file.getOriginPath());
                    String currentRootPath = prefs.getString("key_root_path", null);
                    if (isOutside) {
                        if (currentRootPath != null) {
                            startExport();
                        } else {
                            UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), FolderPermissionFragment.newInstance(2));
                        }
                    } else {
                        startExport();
                    }
                    break;
                }
            }
        }
        return null;
    }

    public final void startExport() {
        // loadingLayout stays visible until onExportSuccess or onExportError hides it; isLoading
        // reports true for that whole span.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        disposable = Observable.fromCallable(this::exportFiles).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onExportSuccess, this::onExportError);
    }

    private Boolean exportFiles() throws Exception {
        if (VaultFiles.albums != null && VaultFiles.filesByAlbumId != null) {
            HiddenFolder folder = VaultFiles.albums.get(selectedIndex);
            List<HiddenFile> files = VaultFiles.filesByAlbumId.get(folder.getId());
            if (files != null) {
                for (HiddenFile file : files) {
                    String exportDir = VaultFiles.EXPORT_DIR;
                    // Example: album "Trips" and file "a.jpg" go to EXPORT_DIR/ExTrips/a.jpg. The
                    // directory is created the first time it is missing.
                    String exportPath = exportDir + "/Ex" + folder.getName() + "/" + file.getOriginFileName();
                    File folderFile = new File(exportDir + "/Ex" + folder.getName());
                    if (!folderFile.exists()) {
                        folderFile.mkdirs();
                    }
                    // Only copies that report success are registered with MediaStore. A failed
                    // copy is skipped without being counted, and the job still emits true.
                    boolean result = VaultFiles.copyFileSafely(file.getHiddenPath(), exportPath);
                    if (result) {
                        MediaStoreHelper.insertMediaFile(getContext(), exportPath, file.getFileType());
                    }
                }
            }
        }
        return true;
    }

    private void onExportSuccess(Boolean b) throws Throwable {
        binding.loadingLayout.setVisibility(View.GONE);
        ToastHelper.showSuccessToast(getContext(), R.string.export_successfully);
    }

    private void onExportError(Throwable e) throws Throwable {
        binding.loadingLayout.setVisibility(View.GONE);
        // Reached only when the export job throws; copies that merely report failure still end in
        // onExportSuccess.
        ToastHelper.showErrorToast(getContext(), R.string.export_failed);
    }


    public final void updateViewTypeIcon(MenuItem item) {
        // The icon and title name the layout a tap switches to, not the one currently shown.
        if (viewType == FolderListAdapter.TYPE_FOLDER_LIST) {
            item.setIcon(R.drawable.ic_grid);
            item.setTitle(getString(R.string.grid));
        } else {
            item.setIcon(R.drawable.ic_list);
            item.setTitle(getString(R.string.list));
        }
        binding.fabMenu.showMenu(true);
    }

    public final void showDeleteFolderDialog(HiddenFolder folder) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_folder, null);
        dialogBuilder.setView(rootView);
        String title = getString(R.string.attention);
        dialogBuilder.setTitle(title);
        // Confirming runs deleteFolder, which still relies on selectedIndex pointing at this
        // folder.
        dialogBuilder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> confirmDeleteFolder(folder, dialog, which))
                .setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    private void confirmDeleteFolder(HiddenFolder folder, DialogInterface dialog, int which) {
        deleteFolder(folder);
        dialog.dismiss();
    }

    public final void showExportDialog() {
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true);
        }
        // Export starts only after the dialog calls back into onExportConfirm.
        promptDialog = ExportDialog.newInstance(this::onExportConfirm);
        promptDialog.show(getActivity().getSupportFragmentManager(), ExportDialog.class.getSimpleName());
    }

    public final void showFolderNameDialog(String title, String initialName, int mode) {
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_folder, null);
        dialogBuilder.setView(rootView);
        EditText txtFolderName = rootView.findViewById(R.id.edtFolerName);
        txtFolderName.setText(initialName);
        // The preset name is selected, so typing replaces it instead of appending to it.
        txtFolderName.selectAll();
        txtFolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The warning repeats on each change while the text is 30 characters or longer. It
                // neither trims nor blocks the input.
                if (txtFolderName.getText().length() >= 30) {
                    ToastHelper.showWarningText(getContext(), getString(R.string.name_is_too_long));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialogBuilder.setTitle(title);
        dialogBuilder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> onFolderNameConfirmed(txtFolderName, mode, dialog, which))
                .setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
        alertDialog = dialogBuilder.create();
        // The keyboard is requested from the show listener because the EditText is attached to a
        // window only once the dialog is showing.
        alertDialog.setOnShowListener(dialog -> showKeyboard(txtFolderName, dialog));
        alertDialog.show();
    }

    private void showKeyboard(EditText input, DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void showAskRateDialog() {
        // A tap on the panel outside its buttons counts as "later".
        askRateLayout.setVisibility(View.VISIBLE);
        askRateLayout.setOnClickListener(this::onAskRateDismiss);
        askRateLayout.findViewById(R.id.btn_no).setOnClickListener(this::onAskRateNo);
        askRateLayout.findViewById(R.id.btn_ok).setOnClickListener(this::onAskRateYes);
    }

    private void onAskRateYes(View v) {
        askRateLayout.setVisibility(View.GONE);
        // "Yes" leads to the second panel, which holds the actual store link.
        showRateDialog();
    }

    private void onAskRateNo(View v) {
        askRateLayout.setVisibility(View.GONE);
        // "No" records the time checked against the three-day gate in onViewCreated.
        AppPreferences.setNoRateAppTime(getContext(), System.currentTimeMillis());
    }

    private void onAskRateDismiss(View v) {
        askRateLayout.setVisibility(View.GONE);
        // Dismissing records the time checked against the one-day gate.
        AppPreferences.setLaterRateAppTime(getContext(), System.currentTimeMillis());
    }

    public final void showRateDialog() {
        rateAppLayout.setVisibility(View.VISIBLE);
        rateAppLayout.setOnClickListener(this::onRateDismiss);
        rateAppLayout.findViewById(R.id.btn_rate).setOnClickListener(this::onRateAppClick);
        rateAppLayout.findViewById(R.id.btn_later).setOnClickListener(this::onRateLaterClick);
    }

    private void onRateDismiss(View v) {
        rateAppLayout.setVisibility(View.GONE);
        AppPreferences.setLaterRateAppTime(getContext(), System.currentTimeMillis());
    }

    private void onRateAppClick(View v) {
        rateAppLayout.setVisibility(View.GONE);
        RatingPrefs.setRated(getContext(), false);
        // Opens the app's store page after hiding the panel and updating RatingPrefs.
        StorePage.open(getContext());
    }

    private void onRateLaterClick(View v) {
        rateAppLayout.setVisibility(View.GONE);
        AppPreferences.setLaterRateAppTime(getContext(), System.currentTimeMillis());
    }

    public final void openSettings() {
        SettingsFragment fragment = new SettingsFragment();
        UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), fragment);
    }

    public final void showUnhideDialog() {
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true);
        }


        // The album is read at selectedIndex before the sheet is created, so onFolderOptionClick
        // must have set it first.
        HiddenFolder album = VaultFiles.albums.get(selectedIndex);

        folderSheet = PathSelectDialog.newInstance(PathSelectDialog.modeOther);
        folderSheet.setListener(this);

        // The preview lists at most two origin paths. Example: files a, b, c give "a\nb\n...";
        // with exactly two files the result is "a\nb" with no ellipsis.
        StringBuilder pathsPreview = new StringBuilder();

        List<HiddenFile> files = VaultFiles.filesByAlbumId.get(album.getId());

        if (files != null) {
            int count = 0;

            for (HiddenFile file : files) {
                count++;

                //  Limit preview lines
                if (count > 2) {
                    pathsPreview.append("\n");
                    pathsPreview.append("...");
                    break;
                }

                if (pathsPreview.length() > 0) {
                    pathsPreview.append("\n");
                }

                pathsPreview.append(file.getOriginPath());
            }
        }
        Bundle args = new Bundle();
        // The default alternate destination is UNHIDE_DIR/<album name>. It is handed to the sheet
        // together with the origin preview.
        otherPath = VaultFiles.UNHIDE_DIR + "/" + album.getName();
        args.putString("other_path", otherPath);
        args.putString("origin_path", pathsPreview.toString());
        folderSheet.setArguments(args);

        folderSheet.show(getActivity().getSupportFragmentManager(), PathSelectDialog.class.getSimpleName());
    }


    /**
     * Runs on the IO thread. Each restored file lowers the album's count and loses its database
     * row, and each failure bumps errorCount. After the loop, the new count is saved and the
     * VaultFiles caches are reloaded so the adapter sees current data.
     */
    private Boolean unhideFiles(HiddenFolder folder, String originPath) throws Exception {
        if (VaultFiles.filesByAlbumId != null) {
            List<HiddenFile> files = VaultFiles.filesByAlbumId.get(folder.getId());
            if (files != null) {
                for (HiddenFile file : files) {
                    // Per-file alternate destination: UNHIDE_DIR/<album>/<original file name>.
                    otherPath = VaultFiles.UNHIDE_DIR + "/" + folder.getName() + "/" + file.getOriginFileName();

                    // When the chosen path equals the literal "origin_path", each file goes back
                    // to its own origin path. Any other value restores into otherPath built above.
                    if (originPath.equals("origin_path")) {
                        boolean isOutSide = VaultFiles.isOutsideExternalStorage(file.getOriginPath());
                        String currentRootPath = prefs.getString("key_root_path", null);
                        if (isOutSide && (currentRootPath != null)) {

                            // An outside file whose saved tree root no longer exists sends the
                            // user to the permission screen. The loop then stops, and the
                            // remaining files stay in the vault.
                            if (DocumentFile.fromTreeUri(getActivity(), Uri.parse(file.getRootPath())).exists()) {

                                // The file is copied into the document tree and then deleted from
                                // the vault. Only on success is it registered with MediaStore at
                                // its origin path.
                                boolean result = VaultFiles.copyToTreeAndDelete(getContext(), file.getRootPath(), file.getHiddenPath(), file.getOriginPath());
                                if (result) {
                                    MediaStoreHelper.insertMediaFile(getActivity(), file.getOriginPath(), file.getFileType());
                                    folder.setFileCount(folder.getFileCount() - 1);
                                    folderStore.deleteFile(file);
                                } else {
                                    errorCount++;
                                }

                            } else {
                                UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), FolderPermissionFragment.newInstance(2));
                                break;
                            }

                        } else {
                            boolean result = VaultFiles.restoreFile(getContext(), folder.getName(), file, file.getOriginPath());
                            if (result) {
                                folder.setFileCount(folder.getFileCount() - 1);
                                folderStore.deleteFile(file);
                            } else {
                                errorCount++;
                            }
                        }
                    } else {
                        boolean result = VaultFiles.restoreFile(getContext(), folder.getName(), file, otherPath);
                        if (result) {
                            folder.setFileCount(folder.getFileCount() - 1);
                            folderStore.deleteFile(file);
                        } else {
                            errorCount++;
                        }
                    }
                }
            }
            folderStore.updateFolder(folder);
            // Reloading here means onUnhideSuccess only needs to refresh the adapter.
            VaultFiles.loadFiles(getContext(), folderStore);
        }
        return true;
    }

    public final void startUnhide(String originPath) {
        // The counter is reset on the main thread before the job starts. The album is read now, so
        // a later change of selectedIndex does not affect this run.
        errorCount = 0;
        HiddenFolder folder = VaultFiles.albums.get(selectedIndex);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        disposable = Observable.fromCallable(() -> unhideFiles(folder, originPath)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnhideSuccess, this::onUnhideError);
    }

    private void onUnhideSuccess(Boolean b) throws Throwable {
        binding.loadingLayout.setVisibility(View.GONE);
        // Partial failures still count as done: with two failed files, the done text, the number 2
        // and the file_error text are joined into one warning.
        if (errorCount > 0) {
            ToastHelper.showWarningText(context, getString(R.string.done) + ". " + errorCount + " " + getString(R.string.file_error));
        } else {
            ToastHelper.showSuccessToast(context, R.string.unhide_successfully);
        }
        // The list is refreshed so the lowered file counts are shown.
        adapter.notifyDataSetChanged();
    }

    private void onUnhideError(Throwable e) throws Throwable {
        binding.loadingLayout.setVisibility(View.GONE);
        // Reached only when unhideFiles throws; per-file failures are reported through errorCount
        // instead.
        ToastHelper.showErrorToast(context, R.string.unhide_failed);
    }

    public FloatingActionMenu getFloatingMenu() {
        // Exposes the FAB menu so the hosting screen can open or close it.
        return binding.fabMenu;
    }


    @Override
    public void onFoldersRefreshed() {
        adapter.notifyDataSetChanged();
        binding.adsLayout.setVisibility(View.GONE);
        binding.upgradeVipLayout.rootLayout.setVisibility(View.GONE);
    }
}
