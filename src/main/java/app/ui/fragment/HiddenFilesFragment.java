/*
 * Shows the files of one hidden folder as a list or grid and lets the user open, search, sort,
 * rename, delete and unhide them. The working list is the static VaultFiles.allFiles, which
 * initView takes from the per-album cache using the saved folder position; every change sorts that
 * list and hands it to FileListAdapter. Deletes and unhides remove database rows through dao,
 * lower the folder's file count, save the folder and then reload allFiles from the database. Batch
 * work runs on an RxJava io thread and reports back on the main thread. Edit mode is a static flag
 * on FileListAdapter that enterEditMode and exitEditMode switch, and a broadcast receiver reloads
 * the list when delete or unhide actions arrive. Unhiding goes through PathSelectDialog:
 * showMoveDialog must run first, because it sets pickingDestination and relies on
 * selectedPosition, which unhideSelected later reads.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapters.FileListAdapter;
import app.adapters.OptionArrayAdapter;
import app.ads.AdManager;
import app.analytics.Analytics;
import app.dialog.DeleteDialog;
import app.dialog.PathSelectDialog;
import app.model.HiddenFile;
import app.model.HiddenFolder;
import app.text.PathJoiner;
import app.ui.base.BaseFragment;
import app.ui.binding.HiddenFilesBinding;
import app.util.AppPreferences;
import app.util.DateFormatter;
import app.util.KeyboardUtils;
import app.util.NativeAdUtils;
import app.util.PremiumAds;
import app.util.MediaStoreHelper;
import app.util.ToastHelper;
import app.util.UiUtils;
import app.util.VaultFiles;
import app.vault.db.VaultDatabase;

import com.soltara.calculatorvault.activity.MainActivity;
import com.soltara.calculatorvault.activity.PlayVideoActivity;
import com.github.clans.fab.FloatingActionMenu;
import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fragment for one vault folder; it is its own click, long-click, path-selected and view click
 * listener, so each callback below routes by item position or view id.
 */
public class HiddenFilesFragment extends BaseFragment implements FileListAdapter.ItemClickListener, FileListAdapter.ItemLongClickListener, PathSelectDialog.OnPathSelectedListener, View.OnClickListener {

    /**
     * Folder being shown, taken from VaultFiles.albums at folderPosition; stays null when the
     * album caches are empty, and its file count is lowered by hand on every delete or unhide
     * before dao.updateFolder saves it.
     */
    public HiddenFolder currentFolder;
    /**
     * Database handle borrowed from the hosting MainActivity in initView; every delete, rename and
     * folder update goes through it.
     */
    public VaultDatabase dao;
    public FloatingActionMenu fabMenu;
    public HiddenFilesBinding binding;
    public FileListAdapter adapter;
    /**
     * Sort key and direction passed to VaultFiles.sortFiles; both are loaded from preferences in
     * initView and written back in applySortDirection.
     */
    public int sortBy;
    /**
     * Index into VaultFiles.albums read from preferences; it is also handed to PhotoViewFragment
     * so the viewer opens the same album.
     */
    public int folderPosition;
    public int sortDirection;
    public TextView selectCountView;
    public MenuItem selectAllItem;
    public Menu toolbarMenu;
    public AlertDialog activeDialog;
    public PathSelectDialog bottomSheet;

    /**
     * Adapter position of the file whose single-item Unhide option was picked; -1 until then, and
     * read by showMoveDialog and processUnhide when pickingDestination is false.
     */
    public int selectedPosition = -1;
    /**
     * Unhide folder path for the current folder; showMoveDialog sets it to the folder path, and
     * processSelectedAction overwrites it per file with the file name added.
     */
    public String currentPath;
    /**
     * True when the unhide covers every selected file in edit mode, false when it covers the
     * single file at selectedPosition; processUnhide picks its route by this flag.
     */
    public boolean pickingDestination;
    /**
     * Count of files that failed to restore in the latest unhide run; reset in unhideSelected and
     * reported in onUnhideSuccess.
     */
    public int errorCount;
    public DeleteDialog confirmDialog;
    public SharedPreferences prefs;

    /**
     * Latest background delete or unhide subscription, disposed in onDestroyView so its callbacks
     * do not touch the binding after the view is gone.
     */
    public Disposable pendingTask;

    /**
     * Reloads the folder's files from the database when a delete or unhide broadcast arrives, then
     * re-sorts, rebinds and refreshes the count.
     */
    public BroadcastReceiver hiddenFilesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("bbbbbb", "onReceive:  mHiddenFilesChangeListener");
            if (intent != null) {
                switch (intent.getAction()) {
                    case "action_hidden_file_del":
                    case "action_hidden_file_unhide":

                        // The same list object is stored in VaultFiles.allFiles and in the local,
                        // so sorting the local also sorts the shared list.
                        List<HiddenFile> files = VaultFiles.allFiles = dao.getFilesOfFolder(currentFolder.getId());
                        VaultFiles.sortFiles(files, sortBy, sortDirection);
                        adapter.setData(VaultFiles.allFiles);
                        adapter.notifyDataSetChanged();
                        updateFileCount();
                        // The FAB may be hidden by scrolling, so it is shown again after the list
                        // changes.
                        fabMenu.showMenuButton(true);
                        break;
                }
            }
        }
    };

    /**
     * Plain factory; the fragment takes no arguments and reads its state from VaultFiles and
     * preferences in initView.
     */
    public static HiddenFilesFragment newInstance() {
        return new HiddenFilesFragment();
    }

    /**
     * Deletes every selected file off the main thread while the loading overlay blocks the screen;
     * success and failure both hide the overlay again.
     */
    public final void deleteSelected() {

        binding.layoutLoading.setVisibility(View.VISIBLE);

        pendingTask = Observable.fromCallable(this::deleteSelectedFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteSuccess, this::onDeleteError);
    }

    /**
     * Walks the shared list with an iterator so selected entries can be removed during the loop;
     * for each one it deletes the hidden file on disk if present, removes the database row and
     * lowers the folder count. With 5 files and 2 selected, the count drops by 2 and 3 entries
     * remain.
     */
    private Boolean deleteSelectedFiles() throws Exception {
        Iterator<HiddenFile> iterator = VaultFiles.allFiles.listIterator();

        while (iterator.hasNext()) {
            HiddenFile file = iterator.next();
            if (file.isSelected()) {
                File savedFile = new File(file.getHidePath());
                if (savedFile.exists()) {
                    savedFile.delete();
                }
                dao.deleteFile(file);
                currentFolder.setFileCount(currentFolder.getFileCount() - 1);
                iterator.remove();
            }
        }


        // The folder count is saved once after the loop, not per file.
        dao.updateFolder(currentFolder);

        // The list is replaced by a fresh database read, so it matches what the database holds
        // even if the loop was changed.
        VaultFiles.allFiles = dao.getFilesOfFolder(currentFolder.getId());

        // The result carries no information; an exception thrown above is what routes to
        // onDeleteError instead.
        return true;
    }

    /**
     * Runs on the main thread; exitEditMode re-sorts and rebinds the reloaded list and clears edit
     * mode.
     */
    private void onDeleteSuccess(Boolean result) throws Throwable {

        binding.layoutLoading.setVisibility(View.GONE);
        exitEditMode();
        updateFileCount();
        ToastHelper.showMessage(getContext(), R.string.delete_succes);
    }

    /**
     * Only hides the overlay and shows an error; edit mode and selection are kept so the user can
     * try again.
     */
    private void onDeleteError(Throwable throwable) throws Throwable {

        binding.layoutLoading.setVisibility(View.GONE);
        ToastHelper.showError(getContext(), R.string.delete_failed);
    }


    /**
     * Reports whether a background delete or unhide is running, judged by the loading overlay
     * being visible.
     */
    @Override
    public boolean isLoading() {
        return binding.layoutLoading.getVisibility() == View.VISIBLE;
    }

    /**
     * Inflates the view binding without attaching it; setup of the views happens in initView.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HiddenFilesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Disposes any running background task before the receiver is dropped, so its main-thread
     * callbacks never reach a torn-down binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (pendingTask != null) {
            pendingTask.dispose();
        }

        // Unregistering can throw if the receiver was never registered, so the exception is caught
        // and printed.
        try {
            if (getActivity() != null) {
                if (hiddenFilesReceiver != null) {
                    getActivity().unregisterReceiver(hiddenFilesReceiver);
                    // The field is nulled after the one unregister; the null checks here and in
                    // registerHiddenReceiver then skip any further unregister or register.
                    hiddenFilesReceiver = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses any open bottom sheet, alert dialog or delete confirmation when the fragment
     * stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (bottomSheet != null && bottomSheet.isAdded()) {
            // dismissAllowingStateLoss is used because onStop can run after the state has been
            // saved, when a plain dismiss of a DialogFragment would throw.
            bottomSheet.dismissAllowingStateLoss();
        }

        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }

        if (confirmDialog != null && confirmDialog.isAdded()) {
            confirmDialog.dismissAllowingStateLoss();
        }

    }

    /**
     * Sets up the whole screen; each setup step relies on fields filled by the steps before it.
     */
    @Override
    public void initView() {
        // Without a loaded file list the screen cannot show anything, so it restarts MainActivity
        // in a fresh task and stops here.
        if (VaultFiles.allFiles == null) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        // Pan mode keeps the search field visible when the soft keyboard opens, without resizing
        // the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        fabMenu = binding.fabMenu;
        // Assumes the host activity is MainActivity; the cast throws otherwise.
        dao = ((MainActivity) getActivity()).getDatabase();
        prefs = AppPreferences.getPrefs(getContext());
        sortBy = prefs.getInt("key_sort_by", VaultFiles.SORT_BY_DATE);
        sortDirection = prefs.getInt("key_sort_by_direction", VaultFiles.SORT_DESCENDING);

        // folderPosition must be a valid index into VaultFiles.albums, since get is called with it
        // directly below.
        folderPosition = prefs.getInt("key_hidden_folder_position", 0);

        // currentFolder is only set when both album caches exist and hold at least one album;
        // otherwise it stays as it was and allFiles is not replaced.
        if (VaultFiles.filesByAlbumId != null && VaultFiles.albums != null && !VaultFiles.albums.isEmpty()) {
            currentFolder = VaultFiles.albums.get(folderPosition);
            if (VaultFiles.filesByAlbumId.get(currentFolder.getId()) != null) {
                VaultFiles.allFiles = VaultFiles.filesByAlbumId.get(currentFolder.getId());
            } else {
                // A new list, so the list shared with another album's cache is left as it is.
                VaultFiles.allFiles = new ArrayList<>();
            }
        }

        binding.contentEdit.viewDelEdit.setOnClickListener(this);
        binding.contentEdit.viewUnhideEdit.setOnClickListener(this);

        // The adapter is created before setupRecyclerLayout, which attaches it to the
        // RecyclerView.
        adapter = new FileListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Edit mode is a static flag, so it is reset here to keep a previous screen's edit state
        // from leaking in.
        FileListAdapter.editMode = false;

        setupRecyclerLayout();

        binding.fabMenu.setClosedOnTouchOutside(true);
        binding.fabPictures.setOnClickListener(this);
        binding.fabVideo.setOnClickListener(this);
        setupAppBar();
        // setupToolbars inflates the menu that fills toolbarMenu, so it has to run before the
        // findItem call below.
        setupToolbars();
        // The receiver is registered only once the views it updates exist.
        registerHiddenReceiver();
        setupRecyclerScroll();
        // Sorting happens before setData so the first frame already shows the saved order.
        VaultFiles.sortFiles(VaultFiles.allFiles, sortBy, sortDirection);
        adapter.setData(VaultFiles.allFiles);
        adapter.notifyDataSetChanged();
        updateFileCount();
        // Sets the list/grid menu item's icon and title from the saved style.
        updateListGridItem(toolbarMenu.findItem(R.id.action_list));
        onViewInitialized();
        // Loads the native ad into the screen's ad container with the hidden-folder detail ad id.
        NativeAdUtils.helper.loadNativeAdWithId(getActivity(), binding.layoutAds, binding.shimmerFrameLayoutTest, binding.layoutNativeAd.rootLayout, true, getString(R.string.native_detail_hidden_id));
        Analytics.logEvent("on_hidden_folder_detail_screen");
    }


    /**
     * Registers the receiver for the delete, move and unhide actions on the host activity.
     */
    public final void registerHiddenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_hidden_file_del");
        filter.addAction("action_hidden_file_move");
        filter.addAction("action_hidden_file_unhide");

        // Skips registration when there is no activity or the receiver was already cleared in
        // onDestroyView.
        if (getActivity() == null || hiddenFilesReceiver == null) {
            return;
        }
        // From Android 13 on, registerReceiver needs an explicit exported flag; older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(hiddenFilesReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(hiddenFilesReceiver, filter);
        }
    }

    /**
     * Delegates to the activity's back handling, the same as the toolbar back arrow.
     */
    public void goBack() {
        getActivity().onBackPressed();
    }

    /**
     * Tracks whether the collapsing app bar is fully collapsed in isShow.
     */
    public void setupAppBar() {
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public boolean isShow = false;
            public int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The total scroll range is read once, on the first offset callback, and then
                // cached.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset is 0 when expanded and negative when collapsing; with a range of 300,
                // an offset of -300 makes the sum 0, meaning fully collapsed.
                if (scrollRange + i == 0) {
                    isShow = true;
                } else if (isShow) {
                    isShow = false;
                }

            }
        });
    }

    /**
     * Wires the main toolbar, the search bar and the edit-mode toolbar; it must run before
     * toolbarMenu is used, because the menu is inflated here.
     */
    public final void setupToolbars() {
        binding.toolbarHideFiles.setNavigationIcon(R.drawable.ic_back);
        binding.toolbarHideFiles.setNavigationOnClickListener(v -> onBackClick(v));
        // If reading the folder name throws a NullPointerException, the fixed title "Folder" is
        // shown instead.
        if (currentFolder != null) {
            try {
                binding.collapse.setTitle(currentFolder.getName());
            } catch (NullPointerException e) {
                binding.collapse.setTitle("Folder");
            }
        }

        binding.toolbarHideFiles.inflateMenu(R.menu.menu_hidden_files);
        toolbarMenu = binding.toolbarHideFiles.getMenu();
        // The grid style shows the grid icon; any other value shows the list icon.
        if (AppPreferences.getStyleAdapter(context) == AppPreferences.styleGrid) {
            toolbarMenu.findItem(R.id.action_list).setIcon(R.drawable.ic_grid);
        } else {
            toolbarMenu.findItem(R.id.action_list).setIcon(R.drawable.ic_list);
        }
        // Menu clicks go to onToolbarItemClick, which handles edit, sort, search, list/grid and
        // home.
        binding.toolbarHideFiles.setOnMenuItemClickListener(this::onToolbarItemClick);

        // setup search
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The query is lowercased and filtered by the adapter, which returns the match
                // count; zero matches shows the empty label.
                if (adapter.filter(s.toString().toLowerCase()) > 0) {
                    binding.tvNoFile.setVisibility(View.GONE);
                } else {
                    binding.tvNoFile.setVisibility(View.VISIBLE);
                }
            }
        });
        // Enter only hides the keyboard; filtering already happens as the user types.
        binding.edtSearch.setOnKeyListener(this::onSearchKey);
        // The close button inside the search toolbar clears the query and hides the bar.
        binding.toolbarSearch.findViewById(R.id.btn_close_search).setOnClickListener(v -> onSearchClose(v));

        // The edit toolbar starts hidden with a close icon; enterEditMode shows it and its close
        // icon calls exitEditMode.
        binding.toolbarHideFilesEdit.setNavigationIcon(R.drawable.ic_close);
        binding.toolbarHideFilesEdit.setNavigationOnClickListener(v -> onCloseEditClick(v));
        binding.toolbarHideFilesEdit.inflateMenu(R.menu.menu_hidden_files_edit);
        selectCountView = (TextView) binding.toolbarHideFilesEdit.findViewById(R.id.tvTitleFileEdit);
        // The counter shows selected/total, starting at 0 out of the full list size.
        selectCountView.setText(String.format(Locale.getDefault(), "0/%d", VaultFiles.allFiles.size()));

        binding.toolbarHideFilesEdit.setVisibility(View.GONE);
        // The edit menu's item clicks go to onSelectAllClick.
        binding.toolbarHideFilesEdit.setOnMenuItemClickListener(this::onSelectAllClick);
    }

    private void onBackClick(View v) {
        goBack();
    }

    private void onCloseEditClick(View v) {
        exitEditMode();
    }

    /**
     * Returns false in every case, so the click is not marked as consumed.
     */
    private boolean onToolbarItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                // Edit mode and sorting are refused on an empty list with a "no item" toast.
                if (VaultFiles.allFiles.size() > 0) {
                    FileListAdapter.editMode = true;
                    adapter.notifyDataSetChanged();
                    enterEditMode();
                } else {
                    ToastHelper.showText(getContext(), getString(R.string.no_item));
                }
                break;
            case R.id.action_sort:
                if (VaultFiles.allFiles.size() > 0) {
                    showSortByDialog();
                } else {
                    ToastHelper.showText(getContext(), getString(R.string.no_item));
                }
                break;
            case R.id.action_search:
                // Shows the search bar and opens the keyboard on the search field.
                binding.toolbarSearch.setVisibility(View.VISIBLE);
                binding.edtSearch.requestFocus();
                KeyboardUtils.showKeyboard(getContext(), binding.edtSearch);
                break;
            case R.id.action_list:
                // toggle between list and grid
                if (AppPreferences.getStyleAdapter(context) == AppPreferences.styleList) {
                    AppPreferences.setStyleAdapter(AppPreferences.styleGrid, context);
                } else {
                    AppPreferences.setStyleAdapter(AppPreferences.styleList, context);
                }
                // After the saved style flips, the layout manager is rebuilt and the menu icon
                // updated to match.
                setupRecyclerLayout();
                updateListGridItem(item);
                break;
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return false;
    }

    /**
     * Consumes only the Enter key-down, hiding the keyboard; all other keys pass through to the
     * field.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideKeyboard(getContext(), binding.edtSearch);
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing the text first triggers afterTextChanged, so the filter is run again with an empty
     * query before the bar is hidden.
     */
    private void onSearchClose(View v) {
        binding.edtSearch.setText("");
        binding.toolbarSearch.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(getContext(), binding.edtSearch);
    }

    /**
     * Toggles between selecting all files and none; the menu item is kept so enterEditMode can
     * reset its icon later.
     */
    private boolean onSelectAllClick(MenuItem item) {
        if (item.getItemId() == R.id.action_select_all) {
            selectAllItem = item;
            int size = VaultFiles.allFiles.size();
            // With 3 of 5 selected, all 5 become selected and the counter shows "5/5"; with 5 of 5
            // selected, all are cleared and it shows "0/5".
            if (adapter.getSelectedCount() < size) {
                adapter.setAllSelected(true);
                item.setIcon(R.drawable.ic_check_square_button_outline);
                selectCountView.setText(size + "/" + size);
            } else if (adapter.getSelectedCount() == size) {
                adapter.setAllSelected(false);
                item.setIcon(R.drawable.ic_square_button_outline);
                selectCountView.setText("0/" + size);
            }
            adapter.notifyDataSetChanged();
        }
        return false;
    }

    /**
     * Leaves edit mode and restores the normal screen: FAB shown, title restored, search cleared,
     * edit toolbar and bottom overlay hidden.
     */
    public void exitEditMode() {
        fabMenu.showMenuButton(true);
        // The static flag is cleared before notifyDataSetChanged below, so rows redraw without
        // selection controls.
        FileListAdapter.editMode = false;
        binding.collapse.setTitle(currentFolder.getName());
        binding.fabMenu.setVisibility(View.VISIBLE);
        // Clearing the search text re-runs the filter, so the full list is shown again.
        binding.edtSearch.setText("");
        binding.toolbarSearch.setVisibility(View.GONE);
        binding.toolbarHideFilesEdit.setVisibility(View.GONE);

        binding.viewOverlayEditBottom.setVisibility(View.GONE);

        // The full shared list is re-sorted and rebound, replacing any filtered data in the
        // adapter.
        VaultFiles.sortFiles(VaultFiles.allFiles, sortBy, sortDirection);
        adapter.setData(VaultFiles.allFiles);
        adapter.notifyDataSetChanged();
        updateFileCount();
    }

    /**
     * Switches the screen into selection mode: FAB and title hidden, edit toolbar and bottom
     * action bar shown, and every selection cleared.
     */
    public void enterEditMode() {

        binding.fabMenu.setVisibility(View.GONE);
        binding.viewOverlayEditBottom.setVisibility(View.VISIBLE);
        binding.toolbarHideFilesEdit.setVisibility(View.VISIBLE);
        binding.collapse.setTitle("");

        // selectAllItem is only set after the select-all item was tapped once, so it may still be
        // null here.
        if (selectAllItem != null) {
            selectAllItem.setIcon(R.drawable.ic_square_button_outline);
        }
        // The counter restarts at 0 of the full list size.
        selectCountView.setText(String.format(Locale.getDefault(), "0/%d", VaultFiles.allFiles.size()));
        adapter.setAllSelected(false);
    }

    /**
     * A long press opens the per-file option menu.
     */
    @Override
    public void onItemLongClick(int position) {
        showItemOptions(position);
    }

    /**
     * Builds a four-option menu for the file at the adapter position; the order of items here must
     * match the indexes handled in onPhotoActionSelected.
     */
    public final void showItemOptions(int position) {
        final String UNHIDE = getString(R.string.unhide);
        final String RENAME = getString(R.string.rename);
        final String DETAILS = getString(R.string.details);
        final String DELETE = getString(R.string.delete);

        KeyboardUtils.hideKeyboard(getContext(), binding.edtSearch);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Index order is 0 unhide, 1 rename, 2 delete, 3 details, and the icon array below follows
        // the same order.
        String[] items = {UNHIDE, RENAME, DELETE, DETAILS};

        builder.setAdapter(new OptionArrayAdapter(getContext(), items, new int[]{R.drawable.ic_unhide, R.drawable.ic_rename, R.drawable.ic_delete, R.drawable.ic_detail}),
                (dialog, which) -> onPhotoActionSelected(position, dialog, which));
        activeDialog = builder.create();
        activeDialog.show();
    }

    /**
     * Dispatches the chosen option by its index; unhide stores the position first, because
     * showMoveDialog reads it back from selectedPosition.
     */
    private void onPhotoActionSelected(int position, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                selectedPosition = position;
                showMoveDialog(false);
                break;
            case 1:
                showRenameDialog(position);
                break;
            case 2:
                confirmDeleteOne(position);
                break;
            case 3:
                showDetails(position);
                break;
        }
        // The option dialog is dismissed after any choice, including an index that no case
        // handles.
        dialog.dismiss();
    }

    /**
     * Asks for confirmation before deleting one file; the callback runs deleteFileAt with the
     * captured position.
     */
    public final void confirmDeleteOne(int position) {
        confirmDialog = DeleteDialog.newInstance(getString(R.string.message_delete_file), () -> deleteFileAt(position));
        confirmDialog.show(
                getActivity().getSupportFragmentManager(),
                DeleteDialog.class.getSimpleName()
        );
    }

    /**
     * Deletes the file at an adapter position: removes the hidden file on disk if present, deletes
     * the row, lowers and saves the folder count, then updates both lists. Returns Unit because
     * the dialog callback is typed as a Kotlin function.
     */
    private Unit deleteFileAt(int position) {
        binding.fabMenu.showMenuButton(true);
        // position indexes the adapter's data, which may be a filtered subset, so the file is read
        // from there and not from allFiles.
        HiddenFile hideFile = adapter.getData().get(position);
        File file = new File(hideFile.getHidePath());
        if (file.exists()) {
            file.delete();
        }
        dao.deleteFile(hideFile);
        currentFolder.setFileCount(currentFolder.getFileCount() - 1);
        dao.updateFolder(currentFolder);

        // The shared list is matched by hide path, since a filtered position does not index
        // allFiles.
        VaultFiles.allFiles.removeIf(file1 -> sameFilePath(hideFile, file1));
        // The adapter removes the row itself, so no full rebind is needed.
        adapter.removeAt(position);
        updateFileCount();


        ToastHelper.showMessage(getContext(), R.string.delete_succes);
        // The empty label is shown when the adapter has nothing left.
        if (adapter.getData().isEmpty()) {
            binding.tvNoFile.setVisibility(View.VISIBLE);
        }
        return null;
    }

    /**
     * Two records are treated as the same file when their hide paths are equal.
     */
    public static boolean sameFilePath(HiddenFile hiddenFile, HiddenFile f) {
        return f.getHidePath().equals(hiddenFile.getHidePath());
    }

    /**
     * Shows name, hidden path, original path, formatted size and added date of the file at the
     * adapter position.
     */
    public final void showDetails(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.details));
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_details_file, null);

        TextView tvNameFileOrigin = view.findViewById(R.id.tvNameFileOrigin);
        TextView tvHidePath = view.findViewById(R.id.tvHidePath);
        TextView tvOriginPath = view.findViewById(R.id.tvOriginPath);
        TextView tvFileSize = view.findViewById(R.id.tvFileSize);
        TextView tvAddedTime = view.findViewById(R.id.tvAddedTime);

        HiddenFile hiddenFile = adapter.getData().get(position);
        tvNameFileOrigin.setText(hiddenFile.getName());
        tvHidePath.setText(hiddenFile.getHidePath());
        tvOriginPath.setText(hiddenFile.getOriginPath());
        // formatFileSize renders the byte count with units suited to the device locale.
        tvFileSize.setText(Formatter.formatFileSize(getContext(), hiddenFile.getSize()));
        // The added time is formatted with the "MMM dd, yyyy" pattern.
        tvAddedTime.setText(DateFormatter.formatDate(hiddenFile.getAddedTime(), "MMM dd, yyyy"));

        builder.setView(view)
                .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> dialog.dismiss());
        activeDialog = builder.create();
        activeDialog.show();
    }

    /**
     * Opens a rename dialog prefilled with the original file name without its extension, selected
     * so typing replaces it.
     */
    public final void showRenameDialog(int position) {
        String filename = new File(adapter.getData().get(position).getOriginPath()).getName();
        String title = filename;
        int index = filename.lastIndexOf(".");
        // The extension is cut only when a dot is neither first nor last: "photo.jpg" becomes
        // "photo", while ".hidden" and "file." stay as they are.
        if ((index > 0) && (index < (filename.length() - 1))) {
            title = filename.substring(0, index);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_folder, null);


        builder.setView(view);
        final EditText edtName = view.findViewById(R.id.edtFolerName);
        edtName.setText(title);
        edtName.selectAll();
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns once the text reaches 30 characters; it does not cut the input.
                if (edtName.getText().length() >= 30) {
                    ToastHelper.showText(getContext(), getString(R.string.name_is_too_long));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        builder.setTitle(getString(R.string.rename));

        // OK runs renameFile; Cancel just closes the dialog.
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> renameFile(edtName, position, dialog, which))
                .setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
        activeDialog = builder.create();
        // The keyboard is requested once the dialog is shown, when the field can receive focus.
        activeDialog.setOnShowListener(dialog -> showKeyboard(edtName, dialog));
        activeDialog.show();
    }

    /**
     * Asks the input method to show the keyboard for the rename field.
     */
    private void showKeyboard(EditText edtName, DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtName, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Validates the typed name and renames the record in the database; only the record's original
     * path and name change here, and no file on disk is moved.
     */
    private void renameFile(EditText edtName, int position, DialogInterface dialog, int which) {
        String name = edtName.getText().toString();
        String filename = name.trim();
        // The trimmed text is used for the empty and forbidden-character checks, while the
        // untyped-trimmed text becomes the new name.
        if (filename.equals("") || name.length() < 1) {
            ToastHelper.showText(getContext(), getString(R.string.file_name_empty));
        } else if (UiUtils.containsForbiddenChar(filename)) {
            ToastHelper.showText(getContext(), getString(R.string.file_name_error));
        } else {
            HiddenFile hiddenFile = adapter.getData().get(position);
            String path = hiddenFile.getOriginPath();
            String extension = VaultFiles.getFileExtension(path);
            // A file name without a dot has no extension, and then no dot is added.
            String newName = new File(path).getName().lastIndexOf(".") > 0 ? name + "." + extension : name;

            // A path without a slash, or with one only at index 0, is left unchanged and the
            // dialog simply closes.
            int lastPathSeparator = path.lastIndexOf("/");
            // For ".../DCIM/photo.jpg" renamed to "trip", the directory part ".../DCIM/" is joined
            // with "trip.jpg".
            if (lastPathSeparator > 0) {
                String renamedPath = PathJoiner.join(path.substring(0, lastPathSeparator + 1), "", newName);
                // The new name is compared with every file in the folder, including the file
                // itself, so keeping the same name and extension is reported as already existing.
                for (HiddenFile file : VaultFiles.allFiles) {
                    if (file.getName().equals(newName)) {
                        ToastHelper.showText(getContext(), getString(R.string.file_name_exist));
                        return;
                    }
                }

                // Only the row at this position is redrawn; the list is not re-sorted.
                hiddenFile.setOriginPath(renamedPath);
                hiddenFile.setName(newName);
                dao.updateFile(hiddenFile);
                adapter.notifyItemChanged(position);
            }
        }
        // Reached after an error toast or a rename alike, but not after the duplicate-name return
        // above.
        dialog.dismiss();
    }

    /**
     * First step of sorting: picks the sort key; the chosen index is then stored directly as
     * sortBy, so the label order must match the sort key values.
     */
    public final void showSortByDialog() {

        String[] sortCriteria = new String[]{getString(R.string.added), getString(R.string.name), getString(R.string.file_size)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.sort_by));
        builder.setItems(sortCriteria, (dialog, which) -> onSortByChosen(dialog, which));
        activeDialog = builder.create();
        activeDialog.show();
    }

    /**
     * Stores the chosen key and opens the direction dialog as the second step.
     */
    private void onSortByChosen(DialogInterface dialog, int which) {
        sortBy = which;
        dialog.dismiss();
        showSortDialog();
    }

    /**
     * Second step of sorting: picks the direction, labelled by whether the key is by name.
     */
    public final void showSortDialog() {
        // sorting by name shows alphabetical labels
        String[] sortOrder = sortBy == VaultFiles.SORT_BY_NAME ?
                new String[]{"A-Z", "Z-A"} : new String[]{getString(R.string.ascending), getString(R.string.descending)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.sort_by));
        builder.setItems(sortOrder, (dialog, which) ->
                applySortDirection(dialog, which));
        activeDialog = builder.create();
        activeDialog.show();
    }

    /**
     * The index 0 or 1 becomes the direction; the list is re-sorted, rebound and both choices
     * saved under the keys initView reads.
     */
    private void applySortDirection(DialogInterface dialog, int which) {
        sortDirection = which;
        VaultFiles.sortFiles(VaultFiles.allFiles, sortBy, sortDirection);
        adapter.setData(VaultFiles.allFiles);
        adapter.notifyDataSetChanged();
        updateFileCount();
        prefs.edit().putInt("key_sort_by", sortBy).apply();
        prefs.edit().putInt("key_sort_by_direction", sortDirection).apply();
        dialog.dismiss();
    }

    /**
     * Lets the adapter start edit mode, for example from inside the list.
     */
    @Override
    public void onStartEdit() {
        enterEditMode();
    }

    /**
     * Routes clicks from the two FAB options and the two edit-mode bottom actions by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabPictures:
                // 0 opens the picture picker and 1 the video picker.
                openPicker(0);
                PremiumAds.showAdWithDialog(getActivity());
                Analytics.logEvent("on_click_picture_from_hidden_folder");
                break;
            case R.id.fabVideo:
                openPicker(1);
                PremiumAds.showAdWithDialog(getActivity());
                Analytics.logEvent("on_click_video_from_hidden_folder");
                break;
            case R.id.viewDelEdit:
                confirmDelete();
                break;
            case R.id.viewUnhideEdit:
                unhideSelectedAction();
                break;
        }
    }

    /**
     * Unhide in edit mode needs at least one selected file; it opens the destination sheet in
     * multi-file mode.
     */
    public final void unhideSelectedAction() {
        if (adapter.getSelectedCount() > 0) {
            showMoveDialog(true);
        } else {
            ToastHelper.showText(getContext(), getString(R.string.no_item_selected));
        }
    }

    /**
     * Asks for confirmation before deleting all selected files; with none selected it only shows a
     * toast.
     */
    public final void confirmDelete() {
        if (adapter.getSelectedCount() > 0) {
            confirmDialog = DeleteDialog.newInstance(getString(R.string.message_delete_file), this::deleteSelectedAction);
            confirmDialog.show(
                    getActivity().getSupportFragmentManager(), DeleteDialog.class.getSimpleName()
            );
        } else {
            ToastHelper.showText(getContext(), getString(R.string.no_item_selected));
        }
    }

    /**
     * Adapts deleteSelected to the dialog's Kotlin callback type; the Unit result is unused.
     */
    private Unit deleteSelectedAction() {
        deleteSelected();
        return null;
    }

    /**
     * Opens the folder picker for the given media type in place of this screen.
     */
    public final void openPicker(int mediaType) {
        // The FAB menu is closed without animation before the screen is replaced.
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(false);
        }
        FolderListFragment folderListFragment = FolderListFragment.newInstance(mediaType);
        UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), folderListFragment);
        // Records in preferences that the picker was opened from a hidden folder.
        prefs.edit().putInt("key_hidden_folder_select", 1).apply();
    }

    /**
     * Unhides one file to either its original location or the folder's unhide directory, chosen by
     * the moveTo key; on success the row is deleted and the folder count lowered, and the caller
     * saves the folder.
     */
    public final void moveOrCopyFile(String moveTo, HiddenFile hiddenFile) {
        // The key "origin_path" means restore to the original path; any other value restores into
        // the unhide directory.
        if (moveTo.equals("origin_path")) {
            boolean isOutside = VaultFiles.isOutsideExternalStorage(hiddenFile.getOriginPath());
            String treeUri = prefs.getString("key_root_path", null);

            // Originals outside external storage are restored through the stored document tree,
            // but only when a tree URI was saved.
            if (isOutside && treeUri != null) {
                // The tree URI saved with the file must still exist; if not, the permission screen
                // is opened and the file is neither restored nor counted as an error.
                boolean canRestore = DocumentFile.fromTreeUri(getActivity(), Uri.parse(hiddenFile.getRootPath())).exists();
                if (canRestore) {
                    // On success the restored file is added to the media store so it shows up in
                    // galleries again.
                    if (VaultFiles.copyToTreeAndDelete(getContext(), hiddenFile.getRootPath(), hiddenFile.getHidePath(), hiddenFile.getOriginPath())) {

                        MediaStoreHelper.insertMediaFile(getActivity(), hiddenFile.getOriginPath(), hiddenFile.getMediaType());
                        dao.deleteFile(hiddenFile);
                        currentFolder.setFileCount(currentFolder.getFileCount() - 1);
                    } else {
                        errorCount++;
                    }
                } else {
                    UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), FolderPermissionFragment.newInstance(2));
                }
            } else if (VaultFiles.restoreFile(getContext(), currentFolder.getName(), hiddenFile, hiddenFile.getOriginPath())) {
                dao.deleteFile(hiddenFile);
                currentFolder.setFileCount(currentFolder.getFileCount() - 1);
            } else {
                errorCount++;
            }
        } else {
            // Other destinations use UNHIDE_DIR/folder name/file name.
            String unhidePath = VaultFiles.UNHIDE_DIR + "/" + currentFolder.getName() + "/" + hiddenFile.getName();
            if (VaultFiles.restoreFile(getContext(), currentFolder.getName(), hiddenFile, unhidePath)) {
                dao.deleteFile(hiddenFile);
                currentFolder.setFileCount(currentFolder.getFileCount() - 1);
            } else {
                errorCount++;
            }
        }
    }

    /**
     * Batch form of moveOrCopyFile for every selected file, with the same three restore routes,
     * error counting and permission redirect.
     */
    public final void processSelectedAction(String selectedPath) {
        List<HiddenFile> hiddenFiles = VaultFiles.allFiles;
        if (hiddenFiles != null) {
            for (HiddenFile file : hiddenFiles) {
                if (file.isSelected()) {
                    // Set for every selected file, but only used by the non-original branch below.
                    currentPath = VaultFiles.UNHIDE_DIR + "/" + currentFolder.getName() + "/" + file.getName();
                    if (selectedPath.equals("origin_path")) {
                        boolean isOutside = VaultFiles.isOutsideExternalStorage(file.getOriginPath());
                        String treeUri = prefs.getString("key_root_path", null);
                        if (isOutside && treeUri != null) {
                            boolean canRestore = DocumentFile.fromTreeUri(getActivity(), Uri.parse(file.getRootPath())).exists();
                            if (canRestore) {
                                if (VaultFiles.copyToTreeAndDelete(getContext(), file.getRootPath(), file.getHidePath(), file.getOriginPath())) {

                                    MediaStoreHelper.insertMediaFile(getActivity(), file.getOriginPath(), file.getMediaType());
                                    dao.deleteFile(file);
                                    currentFolder.setFileCount(currentFolder.getFileCount() - 1);
                                } else {
                                    errorCount++;
                                }
                            } else {
                                UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), FolderPermissionFragment.newInstance(2));
                                // Once the tree access is gone, the loop stops and the remaining
                                // selected files are left hidden.
                                break;
                            }
                        } else if (VaultFiles.restoreFile(getContext(), currentFolder.getName(), file, file.getOriginPath())) {
                            dao.deleteFile(file);
                            currentFolder.setFileCount(currentFolder.getFileCount() - 1);
                        } else {
                            errorCount++;
                        }
                    } else if (VaultFiles.restoreFile(getContext(), currentFolder.getName(), file, currentPath)) {
                        dao.deleteFile(file);
                        currentFolder.setFileCount(currentFolder.getFileCount() - 1);
                    } else {
                        errorCount++;
                    }
                }
            }
            // The folder count is saved once, after the loop, even when the loop stopped early.
            dao.updateFolder(currentFolder);
            // The shared list is reloaded so restored files drop out of it.
            VaultFiles.allFiles = dao.getFilesOfFolder(currentFolder.getId());
        }
    }

    /**
     * Rebuilds the RecyclerView layout from the saved style.
     */
    public void setupRecyclerLayout() {
        // The list style uses a vertical list and any other value a three-column staggered grid.
        // The adapter is set again after each layout manager change.
        if (AppPreferences.getStyleAdapter(context) == AppPreferences.styleList) {
            binding.listFiles.setLayoutManager(new LinearLayoutManager(context));
        } else {
            binding.listFiles.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        }
        binding.listFiles.setAdapter(adapter);
    }

    /**
     * Sets the list/grid item's icon and title from the saved style and shows the FAB again.
     */
    public final void updateListGridItem(MenuItem item) {
        if (AppPreferences.getStyleAdapter(context) == AppPreferences.styleGrid) {
            item.setIcon(R.drawable.ic_grid);
            item.setTitle(getString(R.string.grid));
        } else {
            item.setIcon(R.drawable.ic_list);
            item.setTitle(getString(R.string.list));
        }
        fabMenu.showMenuButton(true);
    }

    public FloatingActionMenu getFabMenu() {
        return fabMenu;
    }

    /**
     * Callback from the path sheet: checks storage access first and only then starts the unhide,
     * passing the tag on as the destination key.
     */
    @Override
    public void onPathSelected(String dialogTag, int requestCode) {
        List<HiddenFile> hiddenFiles = VaultFiles.allFiles;
        if (hiddenFiles != null) {
            boolean needGrantPermisson = false;
            // only the first selected file is checked for missing storage access
            for (HiddenFile file : hiddenFiles) {
                if (file.isSelected()) {
                    boolean isOutside = VaultFiles.isOutsideExternalStorage(file.getOriginPath());

                    String treeUri = prefs.getString("key_root_path", null);

                    // An original outside external storage with no saved tree URI needs folder
                    // access, so the permission screen opens and the unhide is skipped.
                    if (isOutside && treeUri == null) {
                        UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), FolderPermissionFragment.newInstance(2));
                        needGrantPermisson = true;
                    }
                    break;
                }
            }
            if (!needGrantPermisson) {
                // Both sheet modes used by showMoveDialog lead to the unhide.
                if (requestCode == PathSelectDialog.modeOrigin || requestCode == PathSelectDialog.modeNone) {
                    unhideSelected(dialogTag);
                }
            }
        }
    }

    /**
     * Opens the destination sheet, filling its arguments with the unhide path and the original
     * path or paths to show.
     */
    public final void showMoveDialog(boolean pickingDestination) {
        this.pickingDestination = pickingDestination;
        // Multi-file mode uses modeOrigin, the single-file option uses modeNone.
        bottomSheet = PathSelectDialog.newInstance(pickingDestination ? PathSelectDialog.modeOrigin : PathSelectDialog.modeNone);
        bottomSheet.setListener(this);

        Bundle bundle = new Bundle();

        currentPath = VaultFiles.UNHIDE_DIR + "/" + currentFolder.getName();

        // For several files, up to two original paths are listed, then "...": with A, B and C
        // selected the text is "A\nB\n...".
        if (pickingDestination) {
            StringBuilder stringBuilder = new StringBuilder();
            int count = 0;
            for (HiddenFile hiddenFile : VaultFiles.allFiles) {
                if (hiddenFile.isSelected()) {
                    count++;
                    if (count > 2) {
                        stringBuilder.append("\n").append("...");
                        break;
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(hiddenFile.getOriginPath());
                }
            }
            bundle.putString("other_path", currentPath);
            bundle.putString("origin_path", stringBuilder.toString());
        } else {

            // Single-file mode reads the file at selectedPosition and shows the unhide path with
            // its file name.
            HiddenFile hiddenFile = adapter.getData().get(selectedPosition);
            if (hiddenFile != null) {
                bundle.putString("other_path", currentPath + "/" + hiddenFile.getName());
                bundle.putString("origin_path", hiddenFile.getOriginPath());
            }
        }
        // The arguments are set before show, so the sheet sees them when it starts.
        bottomSheet.setArguments(bundle);
        bottomSheet.show(getActivity().getSupportFragmentManager(), PathSelectDialog.class.getSimpleName());
    }

    /**
     * Runs the unhide off the main thread behind the loading overlay, starting from a zero error
     * count.
     */
    public final void unhideSelected(String moveTo) {
        errorCount = 0;
        binding.layoutLoading.setVisibility(View.VISIBLE);
        pendingTask = Observable.fromCallable(() -> processUnhide(moveTo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnhideSuccess, this::onUnhideError);
    }

    /**
     * Picks the batch or single-file route from pickingDestination; always returns true, and a
     * thrown exception goes to onUnhideError.
     */
    private Boolean processUnhide(String moveTo) throws Exception {
        if (pickingDestination) {
            processSelectedAction(moveTo);
        } else {
            // Single-file mode uses the position saved when the option was chosen, then saves the
            // folder and reloads the list itself.
            HiddenFile hiddenFile = adapter.getData().get(selectedPosition);
            if (hiddenFile != null) {
                moveOrCopyFile(moveTo, hiddenFile);
                dao.updateFolder(currentFolder);
                VaultFiles.allFiles = dao.getFilesOfFolder(currentFolder.getId());
            }
        }
        return true;
    }

    /**
     * Leaves edit mode with the reloaded list and reports either success or how many files failed.
     */
    private void onUnhideSuccess(Boolean running) throws Throwable {

        binding.layoutLoading.setVisibility(View.GONE);
        exitEditMode();
        updateFileCount();
        // With 2 failures the toast reads the done text, ". 2 " and the error text.
        if (errorCount > 0) {
            ToastHelper.showText(getActivity(), getString(R.string.done) + ". " + errorCount + " " + getString(R.string.file_error));
        } else {
            ToastHelper.showMessage(getActivity(), R.string.unhide_successfully);
        }
    }

    /**
     * Hides the overlay and reports failure; the list is left as it was.
     */
    private void onUnhideError(Throwable throwable) throws Throwable {
        binding.layoutLoading.setVisibility(View.GONE);
        ToastHelper.showError(getActivity(), R.string.unhide_failed);
    }

    /**
     * In edit mode a tap updates the counter and select-all item; otherwise it opens the file.
     */
    @Override
    public void onItemClick(int position) {
        KeyboardUtils.hideKeyboard(getContext(), binding.edtSearch);
        if (FileListAdapter.editMode) {
            // The first item of the edit menu is the select-all toggle, and its icon and title
            // follow whether every file is selected.
            MenuItem item = binding.toolbarHideFilesEdit.getMenu().getItem(0);
            int selected = adapter.getSelectedCount();
            // The selected count is read from the adapter and compared with the full list size.
            selectCountView.setText(String.format(Locale.getDefault(), "%d/%d", selected, VaultFiles.allFiles.size()));

            if (selected == VaultFiles.allFiles.size()) {
                item.setIcon(R.drawable.ic_check_square_button_outline);
                item.setTitle(getString(R.string.unselect));
            } else {
                item.setIcon(R.drawable.ic_square_button_outline);
                item.setTitle(getString(R.string.select_all));
            }
        } else {
            // The adapter may have no data, in which case the tap is ignored.
            List<HiddenFile> hiddenFiles = adapter.getData();
            if (hiddenFiles == null) {
                return;
            }

            // position indexes the adapter's data, which may be a search-filtered subset of
            // VaultFiles.allFiles.
            HiddenFile hiddenFile = hiddenFiles.get(position);
            // media type 1 is played as video, everything else opens in the photo viewer
            if (hiddenFile.getMediaType() == 1) {
                // Videos play from their hidden path in PlayVideoActivity, and an interstitial is
                // set to show when the user leaves.
                Intent intent = new Intent(context, PlayVideoActivity.class);
                intent.putExtra("video_title", hiddenFile.getName());
                intent.putExtra("video_path", hiddenFile.getHidePath());
                context.startActivity(intent);
                AdManager.getInstance().getInterstitial().showOnExit();
            } else {
                // Photos open in PhotoViewFragment by file id and album position.
                PhotoViewFragment photoViewFragment = PhotoViewFragment.newInstance(hiddenFile.getId(), folderPosition);
                UiUtils.replaceRootFragment(getActivity().getSupportFragmentManager(), photoViewFragment);
            }
        }
    }

    /**
     * Hides the ad area and redraws rows once ads are removed.
     */
    @Override
    public void onAdsRemoved() {
        binding.layoutAds.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the folder's file count and uses the first file of the shared list as the header
     * image, or a placeholder and the empty label when the list is empty.
     */
    public final void updateFileCount() {
        // A null folder makes the count unreadable, so "0" is shown instead.
        try {
            binding.tvSumFile.setText(String.format(Locale.getDefault(), "%d %s", currentFolder.getFileCount(), getString(R.string.file)));
        } catch (NullPointerException e) {
            binding.tvSumFile.setText("0");
        }

        if (VaultFiles.allFiles != null && VaultFiles.allFiles.size() > 0) {
            HiddenFile hiddenFile = VaultFiles.allFiles.get(0);

            // Center-cropped, fully disk-cached, high-priority load, with the same placeholder for
            // loading and errors.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.image_picture)
                    .error(R.drawable.image_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            Glide.with(this).load(hiddenFile.getHidePath())
                    .apply(options)
                    .into(binding.expandedImage);

            binding.tvNoFile.setVisibility(View.GONE);
        } else {
            binding.expandedImage.setImageResource(R.drawable.image_picture);
            binding.tvNoFile.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hides the FAB when scrolling down and shows it when scrolling up; any scroll hides the
     * keyboard.
     */
    @SuppressLint("NewApi")
    public final void setupRecyclerScroll() {
        binding.listFiles.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when content moves up (scrolling down); a zero dy changes
                // nothing.
                if (dy > 0) {
                    HiddenFilesFragment.this.binding.fabMenu.hideMenuButton(true);
                } else if (dy < 0) {
                    HiddenFilesFragment.this.binding.fabMenu.showMenuButton(true);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Every scroll state change, including the start of a drag, hides the search
                // keyboard.
                KeyboardUtils.hideKeyboard(HiddenFilesFragment.this.getContext(), HiddenFilesFragment.this.binding.edtSearch);
            }
        });
    }
}
