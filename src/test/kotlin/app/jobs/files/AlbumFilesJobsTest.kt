/*
 * Drives the vault's album screen end to end under Robolectric, from opening an album to the photo
 * viewer, the video player, edit mode, the per-file menu and adding photos from the gallery. Each
 * test starts from a fresh on-disk vault, a new VaultDatabase and cleared static caches. setUp
 * hides six files into "Album" and one into "Other", then opens MainActivity and taps the "Album"
 * row, so every test begins on a resumed HiddenFilesFragment. The private helpers lay out the
 * RecyclerView, read rows, press menu items, answer dialogs and read toasts. Each test works the
 * UI and then checks the list, the database and the files on disk.
 */
package app.jobs.files

import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapters.FileListAdapter
import app.adapters.FolderAdapter
import app.adapters.FolderListAdapter
import app.ui.fragment.FolderListFragment
import app.ui.fragment.GalleryFolderFragment
import app.ui.fragment.HiddenFilesFragment
import app.ui.fragment.HiddenFolderFragment
import app.ui.fragment.ImageViewerFragment
import app.ui.fragment.NativeAdFragment
import app.ui.fragment.PhotoViewFragment
import app.dialog.DeleteDialog
import app.dialog.PathSelectDialog
import app.model.HiddenFile
import app.model.HiddenFolder
import app.util.AppPreferences
import app.util.VaultFiles
import app.vault.db.VaultDatabase
import com.galleryvault.photohide.calculatorvault.R
import com.soltara.calculatorvault.activity.MainActivity
import com.soltara.calculatorvault.activity.PlayVideoActivity
import com.soltara.calculatorvault.activity.PremiumActivity
import java.io.File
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import java.io.IOException

/** The "media" provider as plain rows, newest date_modified first (for the gallery picker and unhide's MediaStore insert). */
class MediaRows : ContentProvider() {
    /**
     * Rows kept per URI path, so each MediaStore table is its own list; the provider lives only as
     * long as the test registers it.
     */
    private val rows = mutableMapOf<String, MutableList<ContentValues>>()
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    /**
     * Gives each new row an `_id` one past the current list size, so ids start at 1 per path: the
     * first insert on an empty table gets `_id` 1 and returns the URI ending in /1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val list = rows.getOrPut(uri.path!!) { mutableListOf() }
        list += ContentValues(values).apply { put("_id", list.size + 1L) }
        return ContentUris.withAppendedId(uri, list.size.toLong())
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection).apply {
            // Ignores selection, args and sortOrder and returns every row of that path, newest
            // `date_modified` first, with a missing value counted as 0. Each column is filled from
            // the row by name in projection order, so a column the row lacks comes back as null.
            rows[uri.path!!].orEmpty().sortedByDescending { it.getAsLong("date_modified") ?: 0 }.forEach { row -> addRow(projection!!.map { row.get(it) }) }
        }
    /**
     * Delete and update change nothing and report 0 rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Album contents (HiddenFilesFragment), the photo viewer, the video player and the file actions, from the vault's album list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumFilesJobsTest {
    /**
     * The Robolectric application, used as the Context for preferences, the database and string
     * lookups.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var db: VaultDatabase
    private lateinit var album: HiddenFolder

    @Before
    fun setUp() {
        // Removes the whole directory two levels above VAULT_FILES_DIR, so hidden files left by an
        // earlier test can't leak into this one.
        File(VaultFiles.VAULT_FILES_DIR).parentFile!!.parentFile!!.deleteRecursively()
        // Clearing the singleton makes getInstance below open a fresh database over the now-empty
        // storage.
        VaultDatabase.instance = null
        // These static caches would otherwise hand this test the albums and files of the previous
        // one.
        VaultFiles.albums = null; VaultFiles.filesByAlbumId = null; VaultFiles.allFiles = null
        // editMode is static on the adapter, so it is reset both here and in tearDown.
        FileListAdapter.editMode = false
        // Registered under the "media" authority, so MediaStore URIs such as
        // Images.Media.EXTERNAL_CONTENT_URI resolve to MediaRows.
        Robolectric.setupContentProvider(MediaRows::class.java, "media")
        AppPreferences.setPassword("1234", app) // the vault's album list is MainActivity's root
        ShadowEnvironment.addExternalDir("ext")
        // VaultFiles' paths are fixed when the class loads, so every test keeps that first storage root.
        ShadowEnvironment.setExternalStorageDirectory(File(VaultFiles.UNHIDE_DIR).parentFile!!.parentFile!!.toPath())
        // Allows all-files access for this uid and package, so MainActivity's storage check passes
        // and it goes straight to the vault.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        db = VaultDatabase.getInstance(app)
        // The second argument matches the number of files each album gets below: six for "Album",
        // one for "Other".
        db.insertFolder(HiddenFolder("Album", 6)); db.insertFolder(HiddenFolder("Other", 1))
        // Inserted oldest first: the default order (added, newest first) is the reverse.
        listOf("cat.jpg" to 300, "Apple.jpg" to 100, "bird.jpg" to 200, "dog.png" to 400, "eel.jpg" to 500, "clip.mp4" to 600)
            .forEach { (name, size) -> hide("Album", name, size) }
        hide("Other", "elsewhere.jpg", 50)
        // Read back from the database so `album.id` is the id the database assigned.
        album = db.allFolders.first { it.name == "Album" }
        // setup() runs the activity to resumed; with a password set, the vault's album list is the
        // root fragment.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = current<HiddenFolderFragment>()!!
        // The rows exist only after a measure and a layout pass, so each call forces one and then
        // looks for the holder whose name text is "Album".
        fun albumRow() = home.binding.folderList.run {
            measure(0, 0); layout(0, 0, 720, 1280)
            (0 until childCount).map { getChildViewHolder(getChildAt(it)) }.filterIsInstance<FolderListAdapter.FolderHolder>()
                .firstOrNull { it.itemView.findViewById<TextView>(R.id.tvNameFolder)?.text == "Album" }
        }
        // The album list may fill in asynchronously, so the row is polled for instead of read
        // once.
        waitUntil { albumRow() != null }
        albumRow()!!.folderView.performClick()
        // Waits for the album's file screen to be resumed before any test touches `files`.
        waitUntil { current<HiddenFilesFragment>()?.isResumed == true }
    }

    @After
    fun tearDown() { FileListAdapter.editMode = false }

    /**
     * Creates the hidden copy and its database row the way the app stores them: the file is `size`
     * zero bytes, so its on-disk length equals the recorded size.
     */
    private fun hide(albumName: String, name: String, size: Int) {
        val folderId = db.allFolders.first { it.name == albumName }.id
        // The hidden copy is named by VaultFiles.md5Hex of the original name inside a folder named
        // after the album; hiddenFile() rebuilds the same path.
        val hidden = File(VaultFiles.VAULT_FILES_DIR, "$albumName/${VaultFiles.md5Hex(name)}").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }
        db.insertFile(HiddenFile().apply {
            this.folderId = folderId; this.name = name; hiddenPath = hidden.path; this.size = size.toLong()
            // The origin path is DCIM under the storage root, two levels above UNHIDE_DIR.
            // Unhiding "to where it came from" writes there.
            originPath = File(VaultFiles.UNHIDE_DIR).parentFile!!.parent + "/DCIM/$name"
            // fileType 1 marks a video, so clip.mp4 opens the player and stays out of the photo
            // pager; every other name gets 0.
            fileType = if (name.endsWith(".mp4")) 1 else 0
        })
        Thread.sleep(3) // distinct createDay values
    }

    /**
     * Runs every task queued on the paused main looper without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Polls up to 200 times with 20 ms sleeps, roughly four seconds, so that background work
     * posting back to the main thread gets time to finish. Throws if cond never holds.
     */
    private fun waitUntil(cond: () -> Boolean) {
        repeat(200) { idle(); if (cond()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }
    /**
     * Takes the last added fragment of type T, which is the one on top; it is null when none is
     * attached.
     */
    private inline fun <reified T : Fragment> current(): T? =
        activity.supportFragmentManager.fragments.lastOrNull { it is T && it.isAdded } as T?
    private val files get() = current<HiddenFilesFragment>()!!
    /**
     * Returns the holder for every adapter position. The list is laid out 4000 px tall so all rows
     * are bound, since findViewHolderForAdapterPosition gives null for rows that were never laid
     * out and the cast would then fail.
     */
    private fun rows(): List<FileListAdapter.FileHolder> {
        val list = files.binding.listFiles
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as FileListAdapter.FileHolder }
    }
    private fun names() = rows().map { it.nameText.text.toString() }
    private fun row(name: String) = rows().first { it.nameText.text.toString() == name }
    private fun toolbar(id: Int) { files.binding.toolbarHideFiles.menu.performIdentifierAction(id, 0); idle() }
    /**
     * Clicks item `index` in the list of the most recent AlertDialog; the sort, direction and
     * file-option dialogs are all answered this way.
     */
    private fun pick(index: Int) { (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong()); idle() }
    /**
     * Reads the text of the app's custom toast layout, so it only works for toasts that set that
     * view.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text_message).text.toString()
    /**
     * Sorted by name so database checks don't depend on insertion order.
     */
    private fun dbNames() = db.getFilesInFolder(album.id).map { it.name }.sorted()
    /**
     * Dialogs opened from the photo viewer live in its child fragment manager, so callers pass
     * that manager instead of the activity's.
     */
    private inline fun <reified T : Fragment> dialog(fm: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): T =
        fm.fragments.first { it is T } as T
    private fun hiddenFile(name: String) = File(VaultFiles.VAULT_FILES_DIR, "Album/${VaultFiles.md5Hex(name)}")
    private fun sumText() = files.binding.tvSumFile.text.toString()
    private fun count() = files.binding.toolbarHideFilesEdit.findViewById<TextView>(R.id.tvTitleFileEdit).text.toString()
    private fun selectAll() { files.binding.toolbarHideFilesEdit.menu.performIdentifierAction(R.id.action_select_all, 0); idle() }
    /**
     * The toolbar's navigation button is its only ImageButton child, so clicking the first one
     * acts as the up arrow.
     */
    private fun navigate(t: Toolbar) { (0 until t.childCount).map(t::getChildAt).first { it is ImageButton }.performClick(); idle() }
    /**
     * With other = true the alternate destination is chosen before OK, and the tests expect the
     * file under UNHIDE_DIR/<album>; otherwise OK alone restores to the original path.
     */
    private fun choose(dialog: PathSelectDialog, other: Boolean) {
        if (other) dialog.binding.viewOtherPath.performClick()
        dialog.binding.btnOk.performClick()
    }
    /**
     * Opens a row's options menu and picks an entry; the tests use 0 unhide, 1 rename, 2 delete
     * and 3 details.
     */
    private fun fileMenu(name: String, option: Int) { row(name).optionsImage.performClick(); idle(); pick(option) }


    @Test
    fun listRowsSortSearchAndGrid() {
        assertEquals(listOf("clip.mp4", "eel.jpg", "dog.png", "bird.jpg", "Apple.jpg", "cat.jpg"), names()) // added, newest first
        val r = row("bird.jpg")
        assertEquals("200 B", r.sizeText.text.toString())
        // The row date follows the pattern "MMM dd, yyyy": a capitalised three-letter month, a
        // two-digit day, a comma and a four-digit year.
        assertTrue(r.dateText.text.matches(Regex("[A-Z][a-z]{2} \\d{2}, \\d{4}")))
        assertTrue(r.avatarImage.drawable != null)
        assertEquals("6 " + app.getString(R.string.file), sumText())

        // The first dialog picks the criterion (1 name, 2 size) and the second the direction (0
        // ascending, 1 descending). Names compare without regard to case.
        toolbar(R.id.action_sort); pick(1); pick(0) // name, A-Z
        assertEquals(listOf("Apple.jpg", "bird.jpg", "cat.jpg", "clip.mp4", "dog.png", "eel.jpg"), names())
        // Size descending is 600, 500, 400, 300, 200, 100 bytes, which puts clip.mp4 first and
        // Apple.jpg last.
        toolbar(R.id.action_sort); pick(2); pick(1) // size, descending
        assertEquals(listOf("clip.mp4", "eel.jpg", "dog.png", "cat.jpg", "bird.jpg", "Apple.jpg"), names())
        val prefs = AppPreferences.getPrefs(app)
        // The chosen order is stored in preferences as the VaultFiles constants.
        assertEquals(VaultFiles.SORT_BY_SIZE to VaultFiles.SORT_DESCENDING, prefs.getInt("key_sort_by", -1) to prefs.getInt("key_sort_by_direction", -1))

        toolbar(R.id.action_search)
        // The filter matches the name without regard to case, so "JP" keeps the four .jpg files
        // and drops clip.mp4 and dog.png, in the current size-descending order.
        files.binding.edtSearch.setText("JP"); idle()
        assertEquals(listOf("eel.jpg", "cat.jpg", "bird.jpg", "Apple.jpg"), names())
        files.binding.edtSearch.setText("zzz"); idle()
        // A search with no match shows the empty-state text.
        assertTrue(files.binding.tvNoFile.isShown)
        // Closing the search restores the full list and hides both the empty text and the search
        // bar.
        files.binding.toolbarSearch.findViewById<View>(R.id.btn_close_search).performClick(); idle()
        assertEquals(6, names().size)
        assertFalse(files.binding.tvNoFile.isShown || files.binding.toolbarSearch.isShown)

        val style = AppPreferences.getStyleAdapter(app)
        toolbar(R.id.action_list)
        // The stored style flips between 0 and 1 on each press. A style of 0 before the press
        // becomes 1, which shows a staggered grid.
        assertEquals(1 - style, AppPreferences.getStyleAdapter(app))
        assertEquals(style == 0, files.binding.listFiles.layoutManager is StaggeredGridLayoutManager)
        toolbar(R.id.action_list)
        // The second press restores the style and the linear layout it started with.
        assertEquals(style == 0, files.binding.listFiles.layoutManager is LinearLayoutManager && files.binding.listFiles.layoutManager !is StaggeredGridLayoutManager)
    }

    @Test
    fun photoViewerPagesAndItsDeleteShareUnhideUpdateTheList() {
        toolbar(R.id.action_search)
        files.binding.edtSearch.setText("dog"); idle()
        // The search leaves only dog.png, so this tap proves the viewer opens on the tapped file
        // and not on the album's first row.
        rows()[0].itemLayout.performClick(); idle() // the filtered row 0, not the album's
        val viewer = current<PhotoViewFragment>()!!
        assertEquals("dog.png", viewer.binding.toolbar.title)
        // eel, dog, bird, an ad page (free user: one after every 3 photos), Apple, cat; the video is not paged
        assertEquals(6, viewer.binding.viewPager.adapter!!.itemCount)
        // Page 3 is the ad page, where delete is disabled because no file is shown.
        viewer.binding.viewPager.setCurrentItem(3, false); idle()
        assertTrue(viewer.childFragmentManager.fragments.any { it is NativeAdFragment } && !viewer.binding.viewDel.isEnabled)
        viewer.binding.viewPager.setCurrentItem(1, false); idle()
        // Page 1 is dog.png again, and its image page must be resumed before share and delete act
        // on it.
        assertTrue(viewer.childFragmentManager.fragments.any { it is ImageViewerFragment && it.isResumed })

        viewer.binding.viewShare.performClick(); idle()
        // The share goes out wrapped in a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream points at the hidden copy, whose name is the md5Hex of the original
        // name.
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(VaultFiles.md5Hex("dog.png")))

        viewer.binding.viewDel.performClick(); idle()
        // After a confirmed delete both the file and its row are gone, and the viewer moves on to
        // the next photo, bird.jpg.
        dialog<DeleteDialog>(viewer.childFragmentManager).binding.btnOk.performClick(); idle()
        assertFalse(hiddenFile("dog.png").exists() || "dog.png" in dbNames())
        assertEquals("bird.jpg", viewer.binding.toolbar.title)

        viewer.binding.viewUnhide.performClick(); idle()
        choose(dialog(viewer.childFragmentManager), other = true)
        // The unhide runs in the background, and isLoading stays true until it finishes.
        waitUntil { !viewer.isLoading }
        assertTrue(File(VaultFiles.UNHIDE_DIR, "Album/bird.jpg").exists())
        assertFalse("bird.jpg" in dbNames())
        // Six files less the deleted dog.png and the unhidden bird.jpg leaves a count of 4.
        assertEquals(4, db.allFolders.first { it.name == "Album" }.fileCount)

        activity.onBackPressed(); idle() // the list was reloaded by the viewer's broadcasts
        files.binding.toolbarSearch.findViewById<View>(R.id.btn_close_search).performClick(); idle()
        // With the search closed, the four remaining files are back in the default newest-first
        // order.
        assertEquals(listOf("clip.mp4", "eel.jpg", "Apple.jpg", "cat.jpg"), names())
        assertEquals("4 " + app.getString(R.string.file), sumText())
    }

    @Test
    fun videoPlaysPausesGoesBackAndEndsOnError() {
        // Tapping a video starts PlayVideoActivity instead of the photo pager.
        row("clip.mp4").itemLayout.performClick(); idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, intent.component!!.className)
        // The title and the path of the hidden copy travel as extras, and the player is built
        // below from this same intent.
        assertEquals("clip.mp4" to hiddenFile("clip.mp4").path, intent.getStringExtra("video_title") to intent.getStringExtra("video_path"))
        // Gives the shadow player a 5000 ms duration for that path, so preparing succeeds and
        // playback starts on setup.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(hiddenFile("clip.mp4").path), ShadowMediaPlayer.MediaInfo(5000, 0))
        val screen = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup()
        idle()
        val player = screen.get().binding.player
        assertTrue(player.isPlaying)
        assertEquals("clip.mp4", player.toolbar.title)
        // Pausing and stopping the activity stops playback.
        screen.pause().stop()
        assertFalse(player.isPlaying)
        // The toolbar's up arrow finishes the player.
        navigate(player.toolbar)
        assertTrue(screen.get().isFinishing)

        // The data source for eel.jpg is set to throw an IOException, so a player fed a non-video
        // path fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(hiddenFile("eel.jpg").path), IOException("not a video"))
        val broken = Robolectric.buildActivity(PlayVideoActivity::class.java, Intent(intent).putExtra("video_path", hiddenFile("eel.jpg").path)).setup()
        idle()
        // On that failure the activity finishes itself and shows the video_error toast.
        assertTrue(broken.get().isFinishing)
        assertEquals(app.getString(R.string.video_error), toast())
    }

    @Test
    fun editModeSelectsDeletesAndUnhides() {
        toolbar(R.id.action_edit)
        // The counter reads selected over total, so "0/6" is edit mode with nothing selected yet.
        assertEquals("0/6", count())
        assertTrue(files.binding.viewOverlayEditBottom.isShown && !files.binding.fabMenu.isShown)
        row("cat.jpg").itemLayout.performClick(); idle()
        assertEquals("1/6", count())
        // Select-all toggles: the first press selects all six and the second clears them.
        selectAll(); assertEquals("6/6", count())
        selectAll(); assertEquals("0/6", count())
        row("cat.jpg").itemLayout.performClick(); row("bird.jpg").itemLayout.performClick(); idle()
        assertEquals("2/6", count())
        files.binding.contentEdit.viewDelEdit.performClick(); idle()
        dialog<DeleteDialog>().binding.btnOk.performClick()
        // Deleting runs in the background, so the checks wait for isLoading to clear.
        waitUntil { !files.isLoading }
        assertEquals(listOf("Apple.jpg", "clip.mp4", "dog.png", "eel.jpg"), dbNames())
        assertFalse(hiddenFile("cat.jpg").exists() || hiddenFile("bird.jpg").exists())
        // The screen keeps its default order; dbNames() is sorted by name, so the two lists
        // differ.
        assertEquals(listOf("clip.mp4", "eel.jpg", "dog.png", "Apple.jpg"), names())
        assertEquals("4 " + app.getString(R.string.file), sumText())
        // Edit mode ends once the delete completes.
        assertFalse(FileListAdapter.editMode)

        assertTrue(row("eel.jpg").itemLayout.performLongClick()); idle() // a long press starts edit mode with that file selected
        assertEquals("1/4", count())
        files.binding.contentEdit.viewUnhideEdit.performClick(); idle()
        choose(dialog(), other = true)
        waitUntil { !files.isLoading }
        assertTrue(File(VaultFiles.UNHIDE_DIR, "Album/eel.jpg").exists())
        assertEquals(listOf("Apple.jpg", "clip.mp4", "dog.png"), dbNames())
        assertEquals(listOf("clip.mp4", "dog.png", "Apple.jpg"), names())
        // Six files, less cat.jpg, bird.jpg and the unhidden eel.jpg, leaves 3.
        assertEquals(3, db.allFolders.first { it.name == "Album" }.fileCount)

        toolbar(R.id.action_edit)
        // Up in the edit toolbar leaves edit mode, hides that toolbar and shows the add button
        // again.
        navigate(files.binding.toolbarHideFilesEdit)
        assertFalse(FileListAdapter.editMode || files.binding.toolbarHideFilesEdit.isShown)
        assertTrue(files.binding.fabMenu.isShown)
    }

    @Test
    fun fileMenuRenamesShowsDetailsDeletesAndUnhides() {
        fun rename(text: String): String {
            // Each attempt opens the rename dialog from cat.jpg's menu, enters the text, confirms,
            // and returns the toast shown.
            fileMenu("cat.jpg", 1)
            val d = ShadowDialog.getLatestDialog() as AlertDialog
            d.findViewById<EditText>(R.id.edtFolerName)!!.setText(text)
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
            return toast()
        }
        // Input that is only spaces counts as empty.
        assertEquals(app.getString(R.string.file_name_empty), rename("  "))
        // A slash in the name is rejected.
        assertEquals(app.getString(R.string.file_name_error), rename("a/b"))
        // The original extension is added to the typed name, so "bird" collides with bird.jpg;
        // likewise "kitten" becomes kitten.jpg below.
        assertEquals(app.getString(R.string.file_name_exist), rename("bird"))
        rename("kitten")
        assertTrue("kitten.jpg" in names() && "kitten.jpg" in dbNames())
        assertTrue(hiddenFile("cat.jpg").exists()) // the hidden copy keeps its name; the new one applies on unhide

        fileMenu("kitten.jpg", 3)
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        fun text(id: Int) = d.findViewById<TextView>(id)!!.text.toString()
        // The details show the new name, the hidden copy's unchanged path and a size of 300 B.
        assertEquals(listOf("kitten.jpg", hiddenFile("cat.jpg").path, "300 B"), listOf(text(R.id.tvNameFileOrigin), text(R.id.tvHidePath), text(R.id.tvFileSize)))
        // The origin path takes the new name too, so an unhide to the original place would write
        // kitten.jpg.
        assertTrue(text(R.id.tvOriginPath).endsWith("/DCIM/kitten.jpg"))
        // The added date uses the same "MMM dd, yyyy" pattern as the list rows, formatted here
        // from the stored createDay.
        assertEquals(java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.getDefault()).format(db.getFilesInFolder(album.id).first { it.name == "kitten.jpg" }.createDay), text(R.id.tvAddedTime))
        d.dismiss()

        fileMenu("bird.jpg", 2)
        dialog<DeleteDialog>().binding.btnOk.performClick(); idle()
        assertFalse("bird.jpg" in dbNames() || "bird.jpg" in names() || hiddenFile("bird.jpg").exists())

        fileMenu("Apple.jpg", 0)
        choose(dialog(), other = false) // to where it came from
        waitUntil { !files.isLoading }
        // Unhiding to the original place writes into DCIM under the storage root, the originPath
        // that hide() recorded.
        assertTrue(File(File(VaultFiles.UNHIDE_DIR).parentFile!!.parent, "DCIM/Apple.jpg").exists())
        assertEquals(listOf("clip.mp4", "dog.png", "eel.jpg", "kitten.jpg"), dbNames())
        // Six files, less the deleted bird.jpg and the unhidden Apple.jpg, leaves 4.
        assertEquals(4, db.allFolders.first { it.name == "Album" }.fileCount)
        assertEquals("4 " + app.getString(R.string.file), sumText())
    }

    @Test
    fun fabAddsGalleryPhotosToThisAlbum() {
        // A real file on the shared storage, so hiding can move its bytes into the vault.
        val photo = File(File(VaultFiles.UNHIDE_DIR).parentFile!!.parentFile, "DCIM/Camera/new.jpg").apply { parentFile!!.mkdirs(); writeText("pixels") }
        // Goes to MediaRows, which the gallery picker then reads by bucket, newest first.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", photo.path); put("bucket_display_name", "Camera"); put("_size", photo.length()); put("date_modified", 100L)
        })
        // Opens without animation so the picture button is clickable at once.
        files.binding.fabMenu.open(false)
        files.binding.fabPictures.performClick(); idle()
        val folders = current<FolderListFragment>()!!
        // The folder list loads asynchronously; the Camera bucket is its only entry.
        waitUntil { folders.folders.isNotEmpty() }
        folders.binding.listFolder.apply { measure(0, 0); layout(0, 0, 720, 1280) }
        (folders.binding.listFolder.findViewHolderForAdapterPosition(0) as FolderAdapter.FolderHolder).binding.viewFolder.performClick(); idle()
        val gallery = current<GalleryFolderFragment>()!!
        // Selects the first photo in select mode, then confirms with the toolbar action.
        gallery.onItemClicked(0, GalleryFolderFragment.selectMode)
        gallery.binding.toolbar.menu.performIdentifierAction(R.id.action_select_file, 0)
        // The gallery closes and the album's file screen resumes once the photo is hidden.
        waitUntil { current<GalleryFolderFragment>() == null && current<HiddenFilesFragment>()?.isResumed == true }
        assertTrue("new.jpg" in names() && "new.jpg" in dbNames())
        assertEquals("pixels", hiddenFile("new.jpg").readText())
        // The bytes are moved, not copied: the hidden copy holds "pixels" and the original is
        // deleted.
        assertFalse(photo.exists())
        assertEquals("7 " + app.getString(R.string.file), sumText())
    }

    @Test
    fun backLeavesEditModeThenClosesFabMenuThenReturnsToAlbums() {
        // Back is handled in layers: first edit mode, then the open add menu, then the screen
        // itself.
        toolbar(R.id.action_edit)
        activity.onBackPressed(); idle()
        assertFalse(FileListAdapter.editMode)
        files.binding.fabMenu.open(false)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the menu opens button by button
        assertTrue(files.binding.fabMenu.isOpened)
        activity.onBackPressed(); idle()
        assertFalse(files.binding.fabMenu.isOpened)
        activity.onBackPressed(); idle()
        // The third back pops the file screen to the album list and also opens the premium screen.
        assertTrue(current<HiddenFolderFragment>() != null && current<HiddenFilesFragment>() == null)
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Rules under the list: the adapter filters and selects its own copy's shown rows; sorting orders by each criterion both ways. */
    @Test
    fun adapterFilterSelectionAndSortRules() {
        // Only name, size and createDay matter to the filter and the sorts tested here.
        fun file(name: String, size: Long, day: Long) = HiddenFile().apply { this.name = name; this.size = size; createDay = day }
        val shared = mutableListOf(file("Beach.jpg", 3, 20), file("birthday.mp4", 1, 30), file("Cat.png", 2, 10))
        val adapter = FileListAdapter(app).apply { setData(shared) }
        // "b" matches Beach.jpg and birthday.mp4 without regard to case, but not Cat.png.
        assertEquals(2, adapter.filter("b"))
        adapter.setAllSelected(true)
        assertEquals(2, adapter.selectedCount)
        // Select-all marks only the rows shown, so the filtered-out Cat.png stays unselected.
        assertFalse(shared[2].isSelected)
        // Removes Beach.jpg from the adapter's shown rows.
        adapter.removeAt(0)
        assertEquals(listOf("birthday.mp4"), adapter.data.map { it.name })
        // With an empty filter, Cat.png and birthday.mp4 show again and the removed Beach.jpg
        // doesn't, while the caller's list keeps all three; the adapter works on its own copy.
        assertEquals(2, adapter.filter(""))
        assertEquals(3, shared.size)

        // Sorts a copy so each call starts from the same order, and compares two-letter prefixes.
        fun sorted(by: Int, dir: Int) = shared.toMutableList().also { VaultFiles.sortFiles(it, by, dir) }.map { it.name.take(2) }
        // Names compare without regard to case: in plain character order "Ca" would come before
        // "bi".
        assertEquals(listOf("Be", "bi", "Ca"), sorted(VaultFiles.SORT_BY_NAME, VaultFiles.SORT_ASCENDING))
        assertEquals(listOf("Ca", "bi", "Be"), sorted(VaultFiles.SORT_BY_NAME, VaultFiles.SORT_DESCENDING))
        // Sizes 1, 2 and 3 give birthday, Cat and Beach ascending.
        assertEquals(listOf("bi", "Ca", "Be"), sorted(VaultFiles.SORT_BY_SIZE, VaultFiles.SORT_ASCENDING))
        // createDay 30, 20 and 10 give birthday, Beach and Cat, newest first.
        assertEquals(listOf("bi", "Be", "Ca"), sorted(VaultFiles.SORT_BY_DATE, VaultFiles.SORT_DESCENDING))
    }
}
