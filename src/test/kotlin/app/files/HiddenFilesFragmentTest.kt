package app.files

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.adapters.FileListAdapter
import app.changeicon.HiddenFilesFragment
import app.changeicon.PhotoViewFragment
import app.model.HiddenFile
import app.model.HiddenFolder
import app.util.AppPreferences
import app.util.VaultFiles
import app.vault.db.VaultDatabase
import com.galleryvault.photohide.calculatorvault.R
import com.soltara.calculatorvault.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.app.AppOpsManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The album screen: it lists the album's files, sorts them by name, and a search narrows the list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HiddenFilesFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var fragment: HiddenFilesFragment

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("ext") // a storage volume, so MainActivity sees storage access
        VaultDatabase.instance = null
        File(VaultFiles.VAULT_DB_DIR).deleteRecursively()
        File(VaultFiles.VAULT_FILES_DIR).deleteRecursively()
        val db = VaultDatabase.getInstance(app)
        db.insertFolder(HiddenFolder("Album", 3))
        db.insertFolder(HiddenFolder("Other", 1))
        val folders = db.allFolders
        hide(db, folders[0].id, "cat.jpg", 300)
        hide(db, folders[0].id, "Apple.jpg", 100)
        hide(db, folders[0].id, "bird.jpg", 200)
        hide(db, folders[1].id, "elsewhere.jpg", 50)
        VaultFiles.loadFiles(app, db)
        // Newest first by default; the files were inserted cat, Apple, bird.
        AppPreferences.getPrefs(app).edit().putInt("key_hidden_folder_position", 0)
            .putInt("key_sort_by", VaultFiles.SORT_BY_DATE).putInt("key_sort_by_direction", VaultFiles.SORT_DESCENDING).commit()

        AppPreferences.setPassword("1234", app) // the vault list is MainActivity's root, with its database
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fragment = HiddenFilesFragment.newInstance()
        controller.get().supportFragmentManager.beginTransaction().add(R.id.root, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        FileListAdapter.editMode = false
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun hide(db: VaultDatabase, folderId: Int, name: String, size: Long) {
        val dir = File(VaultFiles.VAULT_FILES_DIR, if (folderId == db.allFolders[0].id) "Album" else "Other").apply { mkdirs() }
        val hidden = File(dir, VaultFiles.md5Hex(name)).apply { writeBytes(ByteArray(size.toInt())) }
        db.insertFile(HiddenFile().apply {
            this.folderId = folderId
            this.name = name
            hiddenPath = hidden.path
            originPath = "/storage/emulated/0/DCIM/$name"
            this.size = size
        })
        Thread.sleep(2) // distinct createDay values
    }

    private fun shownNames() = fragment.adapter.data.map { it.name }

    @Test
    fun listShowsTheAlbumsFiles() {
        assertEquals(listOf("bird.jpg", "Apple.jpg", "cat.jpg"), shownNames())
        assertEquals(3, fragment.binding.listFiles.adapter!!.itemCount)
        assertEquals("3 " + app.getString(R.string.file), fragment.binding.tvSumFile.text.toString())
    }

    @Test
    fun sortByNameAscendingThenDescending() {
        fragment.showSortByDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // name
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0) // A-Z
        assertEquals(listOf("Apple.jpg", "bird.jpg", "cat.jpg"), shownNames())

        fragment.showSortByDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // Z-A
        assertEquals(listOf("cat.jpg", "bird.jpg", "Apple.jpg"), shownNames())
        assertEquals(VaultFiles.SORT_BY_NAME, AppPreferences.getPrefs(app).getInt("key_sort_by", -1))
        assertEquals(VaultFiles.SORT_DESCENDING, AppPreferences.getPrefs(app).getInt("key_sort_by_direction", -1))
    }

    @Test
    fun searchFiltersAndOpensTheTappedFile() {
        fragment.binding.edtSearch.setText("CAT")
        assertEquals(listOf("cat.jpg"), shownNames())
        fragment.binding.edtSearch.setText("zzz")
        assertTrue(fragment.binding.tvNoFile.isShown)
        fragment.binding.edtSearch.setText("cat")

        // Row 0 of the filtered list is cat.jpg, while row 0 of the whole album is bird.jpg.
        fragment.onItemClick(0)
        shadowOf(Looper.getMainLooper()).idle()
        val top = controller.get().supportFragmentManager.findFragmentById(R.id.root)
        assertTrue(top is PhotoViewFragment)
        val catId = VaultFiles.allFiles.first { it.name == "cat.jpg" }.id
        assertEquals(catId, top!!.requireArguments().getInt(PhotoViewFragment.ARG_FILE_ID))
        assertEquals("cat.jpg", (top as PhotoViewFragment).currentFile!!.name)
    }
}
