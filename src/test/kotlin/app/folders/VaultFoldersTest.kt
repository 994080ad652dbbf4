package app.folders

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FolderAdapter
import app.adapters.HiddenFolderAdapter
import app.changeicon.FolderListFragment
import app.changeicon.GalleryFolderFragment
import app.changeicon.HiddenFolderFragment
import app.changeicon.HiddenFolderSelectFragment
import app.util.AppPreferences
import app.util.VaultFiles
import app.vault.db.VaultDatabase
import com.galleryvault.photohide.calculatorvault.R
import com.soltara.calculatorvault.activity.MainActivity
import java.io.File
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
import android.app.AppOpsManager

/** The "media" provider as plain rows, newest date_modified first. */
class GalleryProvider : ContentProvider() {
    val rows = mutableMapOf<String, MutableList<ContentValues>>()
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val list = rows.getOrPut(uri.path!!) { mutableListOf() }
        list += ContentValues(values).apply { put("_id", list.size + 1L) }
        return ContentUris.withAppendedId(uri, list.size.toLong())
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection).apply {
            rows[uri.path!!].orEmpty().sortedByDescending { it.getAsLong("date_modified") ?: 0 }
                .forEach { row -> addRow(projection!!.map { row.get(it) }) }
        }
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VaultFoldersTest {
    private lateinit var activity: MainActivity
    private lateinit var db: VaultDatabase

    @Before
    fun setUp() {
        File(VaultFiles.VAULT_FILES_DIR).parentFile!!.deleteRecursively()
        VaultDatabase.instance = null
        VaultFiles.albums = null
        VaultFiles.filesByAlbumId = null
        VaultFiles.allFiles = null
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.setPassword("1234", app) // the vault list is MainActivity's root
        ShadowEnvironment.addExternalDir("ext") // a storage volume, with all-files access granted
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        db = activity.database
    }

    /** Lets the io thread finish and the main looper run its results. */
    private fun waitUntil(cond: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun <T : Fragment> show(fragment: T): T {
        activity.supportFragmentManager.beginTransaction().replace(R.id.root, fragment).commitNow()
        return fragment
    }

    private inline fun <reified T : Fragment> current(): T? =
        activity.supportFragmentManager.fragments.lastOrNull { it is T && it.isAdded } as T?

    private fun rowNames(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvNameFolder).text.toString()
        }
    }

    @Test
    fun albumListShowsDefaultAlbums() {
        val home = show(HiddenFolderFragment())
        waitUntil { home.binding.loadFolderProgress.visibility != android.view.View.VISIBLE }
        assertEquals(listOf("Pictures", "Videos"), rowNames(home.binding.folderList))
        assertEquals(listOf("Pictures", "Videos"), db.allFolders.map { it.name })
    }

    @Test
    fun createAlbumRefusesBadNamesAndAddsGoodOne() {
        val home = show(HiddenFolderFragment())
        waitUntil { home.binding.loadFolderProgress.visibility != android.view.View.VISIBLE }
        for (name in listOf("  ", " pictures ", "a/b", "Trips")) {
            home.binding.addFolderButton.performClick()
            val dialog = home.alertDialog
            dialog.findViewById<EditText>(R.id.edtFolerName)!!.setText(name)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf("Pictures", "Videos", "Trips"), db.allFolders.map { it.name })
        assertEquals(listOf("Pictures", "Videos", "Trips"), rowNames(home.binding.folderList))
    }

    @Test
    fun hideFromGallerySelectionMovesFilesIntoVault() {
        val ctx = RuntimeEnvironment.getApplication()
        val photo = File(File(VaultFiles.UNHIDE_DIR).parentFile!!.parentFile, "DCIM/Camera/a.jpg")
        photo.parentFile!!.mkdirs(); photo.writeText("pixels")
        ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", photo.path); put("bucket_display_name", "Camera"); put("_size", photo.length()); put("date_modified", 100L)
        })
        VaultFiles.loadFiles(ctx, db) // as the home screen does
        AppPreferences.getPrefs(ctx).edit().putInt("key_hidden_folder_select", 0).apply()

        // Gallery folders: tap Camera
        val folders = show(FolderListFragment.newInstance(0))
        waitUntil { folders.folders.isNotEmpty() }
        folders.binding.listFolder.apply { measure(0, 0); layout(0, 0, 720, 1280) }
        (folders.binding.listFolder.findViewHolderForAdapterPosition(0) as FolderAdapter.FolderHolder).binding.viewFolder.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Gallery files: choose a.jpg, then "hide"
        val gallery = current<GalleryFolderFragment>()!!
        gallery.onItemClicked(0, GalleryFolderFragment.selectMode)
        assertEquals(listOf("a.jpg"), gallery.selection.selectedItems!!.map { it.name })
        gallery.binding.toolbar.menu.performIdentifierAction(R.id.action_select_file, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // Album picker: tap Pictures
        val picker = current<HiddenFolderSelectFragment>()!!
        picker.binding.listHiddenFolder.apply { measure(0, 0); layout(0, 0, 720, 1280) }
        (picker.binding.listHiddenFolder.findViewHolderForAdapterPosition(0) as HiddenFolderAdapter.FolderViewHolder).folderView.performClick()
        waitUntil { current<HiddenFolderFragment>() != null }

        val pictures = db.allFolders.first { it.name == "Pictures" }
        val stored = db.getFilesInFolder(pictures.id).single()
        assertEquals("a.jpg", stored.name)
        assertEquals("pixels", File(VaultFiles.VAULT_FILES_DIR, "Pictures/${VaultFiles.md5Hex("a.jpg")}").readText())
        assertFalse(photo.exists())
        assertEquals(1, pictures.fileCount)
        assertTrue(File(VaultFiles.VAULT_FILES_DIR, ".nomedia").exists())
    }
}
