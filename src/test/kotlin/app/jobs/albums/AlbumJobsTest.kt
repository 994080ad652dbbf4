/*
 * Runs the album and hiding features end to end through MainActivity and its fragments under
 * Robolectric, with real files on emulated storage and FakeMediaProvider behind MediaStore. setUp
 * wipes the vault and unhide roots, resets VaultDatabase and the static VaultFiles caches, sets a
 * password and grants the all-files app-op. launch then opens the activity and waits for the album
 * list to load. The helpers click rows, option menus, dialogs and toolbar items, and they idle the
 * main looper after each step because results arrive from io threads. Tests under jobs walk
 * through user flows; tests under rules call the limit and naming checks directly.
 */
package app.jobs.albums

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Intent
import android.database.DatabaseUtils
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapters.FolderAdapter
import app.adapters.FolderListAdapter
import app.adapters.HiddenFolderAdapter
import app.ui.fragment.FolderListFragment
import app.ui.fragment.FolderPermissionFragment
import app.ui.fragment.GalleryFolderFragment
import app.ui.fragment.HiddenFilesFragment
import app.ui.fragment.HiddenFolderFragment
import app.ui.fragment.HiddenFolderSelectFragment
import app.data.FakeMediaProvider
import app.dialog.DeleteDialog
import app.dialog.ExitDialog
import app.dialog.ExportDialog
import app.dialog.PathSelectDialog
import app.dialog.SelectAllDialog
import app.dialog.VipDialog
import app.model.HiddenFile
import app.util.AppPreferences
import app.util.UiUtils
import app.util.VaultFiles
import app.vault.db.VaultDatabase
import com.galleryvault.photohide.calculatorvault.R
import com.soltara.calculatorvault.activity.MainActivity
import com.soltara.calculatorvault.activity.PremiumActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The albums and hiding jobs, run from the vault home through the real screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumJobsTest {
    /**
     * These are getters, so each read sees the current application, preferences and directories
     * after setUp has reset them.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val ext get() = File(VaultFiles.UNHIDE_DIR).parentFile!!.parentFile!!
    private val vault get() = File(VaultFiles.VAULT_FILES_DIR)
    private val prefs get() = AppPreferences.getPrefs(app)
    private lateinit var activity: MainActivity
    private lateinit var db: VaultDatabase
    private lateinit var media: FakeMediaProvider

    @Before
    fun setUp() {
        // Both roots are deleted, so files from earlier tests cannot change counts or cause name
        // clashes.
        vault.parentFile!!.deleteRecursively()
        File(VaultFiles.UNHIDE_DIR).parentFile!!.deleteRecursively()
        VaultDatabase.instance = null
        // All three static caches are cleared, so the next load reads from the new database.
        VaultFiles.albums = null; VaultFiles.filesByAlbumId = null; VaultFiles.allFiles = null
        media = Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        AppPreferences.setPassword("1234", app) // the vault home is MainActivity's root
        // Adds an external storage directory to the shadow environment, so the storage the app
        // queries exists.
        ShadowEnvironment.addExternalDir("ext")
        // Grants the manage-external-storage app-op, so an all-files-access check on API 30 and
        // above passes.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    @After
    fun tearDown() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)

    // ---- helpers -------------------------------------------------------------------------------

    /** Starts the app with the calculator lock already passed, on the album list. */
    private fun launch(): HiddenFolderFragment {
        // setup() drives the activity through create, start, post-create, resume and visible.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment in layout_container is removed, so the album list beneath it becomes the
        // screen under test.
        activity.supportFragmentManager.findFragmentById(R.id.layout_container)?.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        db = activity.database
        // Waits for the home fragment's load to finish before returning it.
        return loaded(current()!!)
    }

    private fun loaded(h: HiddenFolderFragment): HiddenFolderFragment {
        // Loading counts as over once the progress view is no longer visible.
        waitUntil { h.binding.loadFolderProgress.visibility != View.VISIBLE }
        return h
    }

    /**
     * Runs the main-looper tasks that are due now or within ms milliseconds of emulated time.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets io threads finish and the main looper run their results. */
    private fun waitUntil(cond: () -> Boolean) {
        // Tries up to 300 rounds of idling plus a 20 ms sleep, about six seconds of real time,
        // before giving up.
        repeat(300) { idle(); if (cond()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    private inline fun <reified T : Fragment> current(): T? {
        idle()
        // The last added fragment of type T wins, so a screen just pushed on top is found before
        // the one beneath it.
        return activity.supportFragmentManager.fragments.lastOrNull { it is T && it.isAdded } as T?
    }

    private fun reopenHome() = loaded(HiddenFolderFragment().also {
        // Replacing R.id.root with a new fragment makes it rebuild from the preferences and the
        // database, as a fresh visit would.
        activity.supportFragmentManager.beginTransaction().replace(R.id.root, it).commitNow()
    })

    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> {
        // Measuring and laying out at 720×1280 makes the RecyclerView bind its rows. Every item
        // must fit in that area, or findViewHolderForAdapterPosition returns null and the !!
        // throws.
        list.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    /**
     * Returns row i of the album list, cast to the adapter's holder so its views can be read or
     * clicked.
     */
    private fun row(h: HiddenFolderFragment, i: Int) = holders(h.binding.folderList)[i] as FolderListAdapter.FolderHolder
    private fun rowNames(h: HiddenFolderFragment) = holders(h.binding.folderList).map { (it as FolderListAdapter.FolderHolder).nameView.text.toString() }

    /** A gallery file as MediaStore lists it; its content is its name. */
    private fun media(path: File, video: Boolean = false, size: Long = 0): File {
        // The file is written before its row is inserted, so by default the row's size is the
        // length of the file's name.
        path.parentFile!!.mkdirs(); path.writeText(path.name)
        app.contentResolver.insert(if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put("_data", path.path); put("bucket_display_name", path.parentFile!!.name)
                // A positive size overrides the real length, which lets a test claim a large file
                // without writing one; every row gets date_modified 100.
                put("_size", if (size > 0) size else path.length()); put("date_modified", 100L)
            })
        return path
    }

    /** Puts files into album [album] through the hide pipeline, then reloads the list. */
    private fun hide(h: HiddenFolderFragment, album: Int, vararg files: File) {
        // Only name and originPath are set on each item.
        VaultFiles.itemsToHide = files.map { HiddenFile().apply { name = it.name; originPath = it.path } }
        VaultFiles.hideFilesInBackground(prefs, VaultFiles.albums[album], activity, db)
        // Reloads the list and waits for it, so the counts and names on screen reflect the hide.
        h.loadFolders(); loaded(h)
    }

    /** ⋮ on an album row, then one of rename / delete / unhide / export. */
    private fun option(h: HiddenFolderFragment, album: Int, which: Int) {
        row(h, album).optionButton.performClick()
        // The options appear in h.alertDialog, and its list is clicked at position which.
        val list = h.alertDialog.listView
        // performItemClick needs a view for the row, which is taken here from the list's own
        // adapter.
        list.performItemClick(list.adapter.getView(which, null, list), which, which.toLong()); idle()
    }

    private fun nameDialog(h: HiddenFolderFragment, name: String) {
        // Types the name into the dialog's name field, then confirms with the positive button.
        h.alertDialog.findViewById<EditText>(R.id.edtFolerName)!!.setText(name)
        h.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
    }

    private inline fun <reified T : DialogFragment> dialog(): T = current<T>()!!
    /**
     * Clicks a view by id inside a dialog fragment's layout, then idles.
     */
    private fun tap(d: DialogFragment, id: Int) { d.requireView().findViewById<View>(id).performClick(); idle() }

    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        // Custom toasts carry their text in a text_message view; plain toasts are read through
        // ShadowToast.
        it.view?.findViewById<TextView>(R.id.text_message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** Home FAB → gallery folder [folder] → its files screen. */
    private fun openGallery(fab: View, folder: Int = 0): GalleryFolderFragment {
        fab.performClick()
        val folders = current<FolderListFragment>()!!
        // Waits for the gallery folder list to load off the main thread before clicking the chosen
        // folder.
        waitUntil { folders.folders.isNotEmpty() }
        (holders(folders.binding.listFolder)[folder] as FolderAdapter.FolderHolder).binding.viewFolder.performClick()
        // The gallery screen for the chosen folder is now the top fragment.
        return current()!!
    }

    private fun tapGalleryRow(g: GalleryFolderFragment, i: Int) {
        // The candidates list is the first child of the first child of selectFolderContainer.
        val notSelected = (g.binding.selectFolderContainer.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        holders(notSelected)[i].itemView.findViewById<View>(R.id.item_view).performClick()
        // idle(250) also runs tasks posted with a delay of up to 250 ms after the tap.
        idle(250)
    }

    /**
     * Fires a toolbar action through the menu by item id, as a tap on it would.
     */
    private fun menu(g: GalleryFolderFragment, id: Int) { g.binding.toolbar.menu.performIdentifierAction(id, 0); idle() }

    // ---- jobs ----------------------------------------------------------------------------------

    @Test
    fun albumListShowsRowsAndKeepsListOrGrid() {
        val h = launch()
        assertEquals(View.GONE, h.askRateLayout.visibility) // first use: no rate prompt
        // A new vault holds the two default albums, Pictures then Videos, in the database and on
        // screen.
        assertEquals(listOf("Pictures", "Videos"), db.allFolders.map { it.name })
        assertEquals(listOf("Pictures", "Videos"), rowNames(h))
        hide(h, 0, media(File(ext, "DCIM/Camera/a.jpg")))
        // After one hide, the Pictures row shows a count of 1.
        assertEquals("1", row(h, 0).countView.text.toString())
        val pictures = db.allFolders[0]
        // the thumbnail is read from the vault copy
        assertEquals(db.getFilesInFolder(pictures.id).single().hiddenPath, VaultFiles.getFirstFilePathInAlbum(app, pictures.id))

        // action_list switches the list to a staggered grid and stores 1 under key_type_list; a
        // newly created home reads that value back.
        h.binding.toolBar.menu.performIdentifierAction(R.id.action_list, 0)
        assertTrue(h.binding.folderList.layoutManager is StaggeredGridLayoutManager)
        assertEquals(1, prefs.getInt("key_type_list", 0))
        assertTrue(reopenHome().binding.folderList.layoutManager is StaggeredGridLayoutManager)
    }

    @Test
    fun ratePromptFollowsItsTimesAndButtons() {
        AppPreferences.incrementUseCount(app) // this launch is the second use
        // One day in milliseconds: 24 × 3,600,000.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        var h = launch()
        assertEquals(View.VISIBLE, h.askRateLayout.visibility)
        // "No" stores the current time as the no-rate time.
        h.askRateLayout.findViewById<View>(R.id.btn_no).performClick()
        assertTrue(AppPreferences.getNoRateAppTime(app) >= now)
        assertEquals(View.GONE, reopenHome().askRateLayout.visibility) // "no" holds it for three days

        // "No" was four days ago, past its three-day hold, but "later" was one day minus a minute
        // ago, still inside its one-day hold, so the prompt stays hidden.
        AppPreferences.setNoRateAppTime(app, now - 4 * day)
        AppPreferences.setLaterRateAppTime(app, now - day + 60_000)
        assertEquals(View.GONE, reopenHome().askRateLayout.visibility) // "later" holds it for a day
        // Moving "later" back to one day plus a minute ago lets the prompt show again.
        AppPreferences.setLaterRateAppTime(app, now - day - 60_000)
        h = reopenHome()
        // OK on the ask prompt opens the rate layout.
        h.askRateLayout.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(View.VISIBLE, h.rateAppLayout.visibility)
        h.rateAppLayout.findViewById<View>(R.id.btn_later).performClick()
        assertEquals(View.GONE, h.rateAppLayout.visibility)
        // "Later" on the rate layout restarts the one-day hold, so the next visit shows no prompt.
        assertEquals(View.GONE, reopenHome().askRateLayout.visibility)

        AppPreferences.setLaterRateAppTime(app, now - day - 60_000)
        h = reopenHome()
        h.askRateLayout.findViewById<View>(R.id.btn_ok).performClick()
        // Rating opens the store page for this package.
        h.rateAppLayout.findViewById<View>(R.id.btn_rate).performClick()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.data.toString())
        assertEquals(View.GONE, reopenHome().askRateLayout.visibility) // rated: never again
    }

    @Test
    fun createAlbumRefusesBadNamesAndAddsGoodOne() {
        val h = launch()
        // Names are trimmed before the checks, so blanks become empty. " pictures " clashes with
        // Pictures regardless of case, and a slash is a forbidden character; each case shows its
        // own toast.
        for ((name, msg) in listOf("  " to R.string.file_name_empty, " pictures " to R.string.file_name_exist, "a/b" to R.string.file_name_error)) {
            h.binding.addFolderButton.performClick()
            nameDialog(h, name)
            assertEquals(app.getString(msg), toast())
        }
        h.binding.addFolderButton.performClick()
        nameDialog(h, "Trips")
        // A valid album is added after the existing ones.
        assertEquals(listOf("Pictures", "Videos", "Trips"), db.allFolders.map { it.name })
        assertEquals(listOf("Pictures", "Videos", "Trips"), rowNames(h))
    }

    @Test
    fun renameAlbumMovesDirectoryRowAndFilePaths() {
        val h = launch()
        hide(h, 0, media(File(ext, "DCIM/Camera/a.jpg")))
        // Option 0 is rename.
        option(h, 0, 0)
        nameDialog(h, "Trips")
        val md5 = VaultFiles.md5Hex("a.jpg")
        // The album directory is renamed on disk, and the file inside keeps its md5 name and its
        // content.
        assertFalse(File(vault, "Pictures").exists())
        assertEquals("a.jpg", File(vault, "Trips/$md5").readText())
        val trips = db.allFolders[0]
        assertEquals("Trips", trips.name)
        // The stored hidden path follows the new directory name.
        assertEquals("$vault/Trips/$md5", db.getFilesInFolder(trips.id).single().hiddenPath)
        assertEquals("Trips", row(h, 0).nameView.text.toString())
    }

    @Test
    fun deleteAlbumRemovesFilesRowsAndDirectoryButNotTheLastAlbum() {
        val h = launch()
        hide(h, 0, media(File(ext, "DCIM/Camera/a.jpg")))
        // Option 1 is delete, and its DeleteDialog is confirmed first.
        option(h, 0, 1)
        tap(dialog<DeleteDialog>(), R.id.btn_ok)
        h.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle() // "it still has files"
        // Deleting removes the album directory, the album's file rows and the album row itself.
        assertFalse(File(vault, "Pictures").exists())
        assertTrue(db.allFiles.isEmpty())
        assertEquals(listOf("Videos"), db.allFolders.map { it.name })
        assertEquals(listOf("Videos"), rowNames(h))

        // Deleting the only album left is refused with a toast and changes nothing.
        option(h, 0, 1)
        tap(dialog<DeleteDialog>(), R.id.btn_ok)
        assertEquals(app.getString(R.string.can_not_delete_folder), toast())
        assertEquals(listOf("Videos"), db.allFolders.map { it.name })
    }

    @Test
    fun unhideAlbumToOriginThenToUnhideFolder() {
        val h = launch()
        val a = media(File(ext, "DCIM/Camera/a.jpg"))
        hide(h, 0, a, media(File(ext, "DCIM/X/c.jpg")))
        // Replacing DCIM/X with a plain file of the same name means c.jpg's origin directory
        // cannot be created.
        File(ext, "DCIM/X").apply { deleteRecursively(); writeText("") } // c.jpg's origin can no longer be made

        // Option 2 is unhide; pressing OK in PathSelectDialog without changing the choice restores
        // files to their origin paths.
        option(h, 0, 2)
        tap(dialog<PathSelectDialog>(), R.id.btn_ok) // origin paths
        // Waits for the background unhide to finish.
        waitUntil { !h.isLoading }
        assertEquals("a.jpg", a.readText())
        // One of the two files failed: a.jpg is back at its origin with its content, while c.jpg
        // stays hidden.
        assertEquals("Done. 1 file(s) failed", toast())
        val pictures = db.allFolders[0]
        // The album's count and rows keep only the failed file.
        assertEquals(1, pictures.fileCount)
        assertEquals(listOf("c.jpg"), db.getFilesInFolder(pictures.id).map { it.name })
        assertEquals("1", row(h, 0).countView.text.toString())

        option(h, 0, 2)
        // viewOtherPath picks the Unhide folder instead, where files land under UNHIDE_DIR/<album
        // name>/.
        dialog<PathSelectDialog>().let { tap(it, R.id.viewOtherPath); tap(it, R.id.btn_ok) }
        waitUntil { !h.isLoading }
        assertEquals("c.jpg", File(VaultFiles.UNHIDE_DIR, "Pictures/c.jpg").readText())
        assertEquals(app.getString(R.string.unhide_successfully), toast())
        // With nothing left, the count is 0 in the row, in the album and in the file table.
        assertEquals(0, db.allFolders[0].fileCount)
        assertTrue(db.allFiles.isEmpty())
        assertEquals("0", row(h, 0).countView.text.toString())
    }

    @Test
    fun exportAlbumCopiesOutAndLeavesVault() {
        val h = launch()
        hide(h, 0, media(File(ext, "DCIM/Camera/a.jpg")))
        // Option 3 is export.
        option(h, 0, 3)
        tap(dialog<ExportDialog>(), R.id.btn_ok)
        waitUntil { !h.isLoading }
        assertEquals(app.getString(R.string.export_successfully), toast())
        // Export copies files to EXPORT_DIR under "Ex" plus the album name, and keeps both the
        // vault copy and its row.
        assertEquals("a.jpg", File(VaultFiles.EXPORT_DIR, "ExPictures/a.jpg").readText())
        assertTrue(File(vault, "Pictures/${VaultFiles.md5Hex("a.jpg")}").exists())
        assertEquals(1, db.getFilesInFolder(db.allFolders[0].id).size)
    }

    @Test
    fun openAlbumThenHideVideoStraightIntoIt() {
        val h = launch()
        // Tapping the Videos row opens that album's files screen.
        row(h, 1).folderView.performClick()
        val files = current<HiddenFilesFragment>()!!
        // Opening an album stores 1 under both key_hidden_folder_select and
        // key_hidden_folder_position for the Videos row.
        assertEquals(1 to 1, prefs.getInt("key_hidden_folder_select", 0) to prefs.getInt("key_hidden_folder_position", 0))

        val b = media(File(ext, "Movies/b.mp4"), video = true)
        // The video FAB opens the gallery picker, and the helper then opens its first folder,
        // Movies.
        val g = openGallery(files.binding.fabVideo)
        tapGalleryRow(g, 0)
        menu(g, R.id.action_select_file)
        // When the hide is done, a new HiddenFilesFragment instance replaces the old one.
        waitUntil { current<HiddenFilesFragment>().let { it != null && it !== files } }
        val stored = db.getFilesInFolder(db.allFolders[1].id).single()
        // The video goes straight into Videos with fileType 1 and is removed from its origin.
        assertEquals("b.mp4" to 1, stored.name to stored.fileType)
        assertFalse(b.exists())
        assertEquals(1, db.allFolders[1].fileCount)
    }

    @Test
    fun hidePhotosFromHomeThroughAlbumPicker() {
        val h = launch()
        val a = media(File(ext, "DCIM/Camera/a.jpg"))
        val g = openGallery(h.binding.pictureButton)
        // Selecting with nothing chosen shows the nothing-selected toast and stays on the screen.
        menu(g, R.id.action_select_file)
        assertEquals(app.getString(R.string.nothing_selected), toast())

        tapGalleryRow(g, 0)
        // The toolbar title counts the selected files.
        assertEquals("1 file(s)", g.binding.toolbar.title.toString())
        activity.onBackPressed() // a selection asks first
        // Cancel in the exit dialog keeps the gallery open along with its selection.
        tap(dialog<ExitDialog>(), R.id.btn_cancel)
        assertTrue(g.isAdded)

        menu(g, R.id.action_select_file)
        // With a selection made, the select action opens the album picker.
        val picker = current<HiddenFolderSelectFragment>()!!
        (holders(picker.binding.listHiddenFolder)[0] as HiddenFolderAdapter.FolderViewHolder).folderView.performClick()
        // Tapping the first album, Pictures, hides the file and returns to the album list.
        waitUntil { current<HiddenFolderFragment>() != null && current<HiddenFolderSelectFragment>() == null }

        val pictures = db.allFolders[0]
        assertEquals("a.jpg", db.getFilesInFolder(pictures.id).single().name)
        // The vault copy is named by the md5 of a.jpg and holds the original content.
        assertEquals("a.jpg", File(vault, "Pictures/${VaultFiles.md5Hex("a.jpg")}").readText())
        assertFalse(a.exists())
        assertEquals(1, pictures.fileCount)
        // A media-scanner broadcast is sent for the emptied origin path.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data!!.path == a.path })
    }

    @Test
    fun freeLimitShowsVipDialogAndAdStandInEarnsNothing() {
        val h = launch()
        // Eleven images, one more than the free image limit of ten.
        repeat(11) { media(File(ext, "DCIM/Many/p$it.jpg")) }
        val g = openGallery(h.binding.pictureButton)
        menu(g, R.id.action_select_all)
        // Confirming SelectAllDialog selects all eleven images.
        tap(dialog<SelectAllDialog>(), R.id.btn_ok)
        assertEquals(11, g.selection.selectedItems!!.size)

        menu(g, R.id.action_select_file)
        var vip = dialog<VipDialog>()
        // The message is formatted with 10 and 1 when eleven images are selected.
        assertEquals(app.getString(R.string.msg_image_limited, 10, 1), vip.requireView().findViewById<TextView>(R.id.tv_message).text.toString())
        tap(vip, R.id.btn_upgrade_vip)
        // Upgrade opens PremiumActivity.
        assertEquals(PremiumActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        menu(g, R.id.action_select_file)
        vip = dialog()
        // No ad can load in the test, so one of the two failure toasts shows, nothing is hidden
        // and no album picker opens.
        tap(vip, R.id.btn_watch_ads)
        idle(500)
        assertTrue(toast() in listOf(app.getString(R.string.msg_load_reward_ad_fail), app.getString(R.string.msg_no_internet_connection)))
        assertTrue(db.allFiles.isEmpty())
        assertTrue(current<HiddenFolderSelectFragment>() == null)
    }

    @Test
    fun sdCardHideBeforeApi30GoesToPermissionScreenAndBack() {
        // Setting API 29 and granting both legacy storage permissions sends hiding down the path
        // for that level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val h = launch()
        // A file on a second volume, sdcard1, next to the primary external directory.
        media(File(ext.parentFile, "sdcard1/DCIM/s.jpg"))
        val g = openGallery(h.binding.pictureButton)
        tapGalleryRow(g, 0)
        menu(g, R.id.action_select_file)
        // Hiding a file from that volume first shows FolderPermissionFragment.
        val guide = current<FolderPermissionFragment>()!!

        // OK in the guide asks the system for a document tree.
        guide.binding.viewOk.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/1234-5678%3A")
        // Returning a tree URI stores it under key_root_path, closes the guide and leaves the
        // gallery in place.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        idle()
        assertEquals(tree.toString(), prefs.getString("key_root_path", null))
        assertFalse(guide.isAdded)
        assertTrue(g.isAdded)
    }

    // ---- rules ---------------------------------------------------------------------------------

    @Test
    fun freeLimitsCountAndSize() {
        // exceedsLimit is called directly, and a second argument of true lifts every limit, as
        // eleven files of 5 GB show.
        val g = GalleryFolderFragment()
        fun files(n: Int, bytes: Long) = List(n) { HiddenFile().apply { size = bytes } }
        // Image limits: ten files pass and an eleventh fails. The size cap applies per file, since
        // ten files of 1,000,000 bytes pass but a single file of 1,000,001 bytes fails.
        assertFalse(g.exceedsLimit(files(10, 1_000_000), false))
        assertTrue(g.exceedsLimit(files(11, 1), false))
        assertTrue(g.exceedsLimit(files(1, 1_000_001), false))
        assertFalse(g.exceedsLimit(files(11, 5_000_000_000), true))
        // fileType 1 switches to the video limits: five files, and 50,000,000 bytes per file.
        g.fileType = 1
        assertFalse(g.exceedsLimit(files(5, 50_000_000), false))
        assertTrue(g.exceedsLimit(files(6, 1), false))
        assertTrue(g.exceedsLimit(files(1, 50_000_001), false))
    }

    @Test
    fun albumNameRulesAndCountsFromDb() {
        // Each of % / # ^ : ? and , is refused inside a name, while letters, digits, spaces, a
        // hyphen and parentheses pass.
        assertTrue("%/#^:?,".all { UiUtils.containsForbiddenChar("a${it}b") })
        assertFalse(UiUtils.containsForbiddenChar("My album-1 (2)"))
        VaultFiles.albums = null
        // With no albums loaded, every name is available.
        assertTrue(VaultFiles.isAlbumNameAvailable("x"))

        // A DB read drops a file whose vault copy is gone and lowers its album's count
        val h = launch()
        hide(h, 0, media(File(ext, "DCIM/Camera/a.jpg")), media(File(ext, "DCIM/Camera/b.jpg")))
        // After loading, "PICTURES" clashes with Pictures, so the check ignores case.
        assertFalse(VaultFiles.isAlbumNameAvailable(" PICTURES".trim()))
        // Deleting a.jpg's vault copy makes the next read drop its row and lower the Pictures
        // count to 1.
        File(vault, "Pictures/${VaultFiles.md5Hex("a.jpg")}").delete()
        val pictures = db.allFolders[0]
        assertEquals(listOf("b.jpg"), db.getFilesInFolder(pictures.id).map { it.name })
        assertEquals(1, db.allFolders[0].fileCount)
        // one whose album row is gone too is dropped as well, and the read goes on past it
        db.insertFile(HiddenFile().apply { folderId = 99; name = "c.jpg"; hiddenPath = File(vault, "Gone/c.jpg").path })
        // A row for folder 99, which has neither an album row nor a vault file, is dropped as
        // well, and b.jpg is still read.
        assertEquals(listOf("b.jpg"), db.allFiles.map { it.name })
        // queryNumEntries shows the dropped rows are deleted from the table, not just skipped:
        // only b.jpg remains.
        assertEquals(1L, DatabaseUtils.queryNumEntries(db.readableDatabase, VaultDatabase.TABLE_FILES))
    }
}
