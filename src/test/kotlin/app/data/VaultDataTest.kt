/*
 * Checks the vault's hide and restore pipeline, and its MediaStore reading, against
 * FakeMediaProvider and real files in Robolectric's storage. addMedia writes a file whose content
 * is its own name and inserts a matching row under the media authority. MediaStoreHelper then
 * reads those rows back into folders and items. Each test starts from an emptied vault directory,
 * a fresh VaultDatabase singleton and no cached albums, so the default albums are recreated on the
 * first load.
 */
package app.data

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.model.HiddenFile
import app.util.AppPreferences
import app.util.MediaStoreHelper
import app.util.VaultFiles
import app.vault.db.VaultDatabase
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The "media" provider's tables as plain rows: insert stores them, query returns them newest date_modified first. */
class FakeMediaProvider : ContentProvider() {
    /**
     * Rows are keyed by URI path, so images and videos land in separate lists.
     */
    val rows = mutableMapOf<String, MutableList<ContentValues>>()
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val list = rows.getOrPut(uri.path!!) { mutableListOf() }
        // The copy gets an _id equal to its 1-based position in its list, the same id appended to
        // the returned URI; the third image inserted gets id 3.
        val row = ContentValues(values).apply { put("_id", list.size + 1L) }
        list += row
        return ContentUris.withAppendedId(uri, list.size.toLong())
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(projection)
        // Rows without date_modified sort as 0, and any column a row lacks comes out as null;
        // query needs a non-null projection.
        rows[uri.path!!].orEmpty().sortedByDescending { it.getAsLong("date_modified") ?: 0 }
            .forEach { row -> cursor.addRow(projection!!.map { row.get(it) }) }
        return cursor
    }
    /**
     * Delete and update change nothing and report zero rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VaultDataTest {
    private lateinit var ctx: Context
    private lateinit var db: VaultDatabase
    private lateinit var media: FakeMediaProvider
    /**
     * The directory two levels above UNHIDE_DIR is used as the storage root under which the test's
     * gallery folders are made.
     */
    private val ext get() = File(VaultFiles.UNHIDE_DIR).parentFile!!.parentFile!!

    @Before
    fun setUp() {
        ctx = RuntimeEnvironment.getApplication()
        // Deleting the vault directory's parent wipes files left by earlier tests.
        File(VaultFiles.VAULT_FILES_DIR).parentFile!!.deleteRecursively()
        // Clearing the database singleton and the cached albums makes getInstance open a new
        // database and loadFiles rebuild the album list.
        VaultDatabase.instance = null
        VaultFiles.albums = null
        db = VaultDatabase.getInstance(ctx)
        // Registers the fake under the media authority, so resolver calls on MediaStore URIs reach
        // it.
        media = Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
    }

    /**
     * Writes the file with its own name as content, then inserts a row with its path, its parent
     * folder's name, its length and the given date.
     */
    private fun addMedia(uri: Uri, file: File, date: Long) {
        file.parentFile!!.mkdirs()
        file.writeText(file.name)
        ctx.contentResolver.insert(uri, ContentValues().apply {
            put("_data", file.path); put("bucket_display_name", file.parentFile!!.name)
            put("_size", file.length()); put("date_modified", date)
        })
    }

    @Test
    fun hideRulesAndRestoreNameClash() {
        VaultFiles.loadFiles(ctx, db) // the vault home: default albums
        assertEquals(listOf("Pictures", "Videos"), VaultFiles.albums.map { it.name })
        val cam = File(ext, "DCIM/Camera")
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, File(cam, "a.jpg"), 100)
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, File(cam, "b.mp4"), 200)
        // folderItems is read straight after each load, so the image items are taken before the
        // video load runs; both lookups use the Camera path.
        val picked = MediaStoreHelper.loadImageFolders(ctx).let { MediaStoreHelper.folderItems[cam.path]!! } +
            MediaStoreHelper.loadVideoFolders(ctx).let { MediaStoreHelper.folderItems[cam.path]!! }
        // Its origin file is never created, so hiding it is the one expected failure.
        val missing = HiddenFile().apply { name = "gone.jpg"; originPath = File(cam, "gone.jpg").path }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prefs = AppPreferences.getPrefs(ctx)

        VaultFiles.itemsToHide = picked + missing
        VaultFiles.hideFilesInBackground(prefs, VaultFiles.albums[0], activity, db)

        val pictures = VaultFiles.albums[0]
        // The single failure is gone.jpg.
        assertEquals(1, VaultFiles.failedCount)
        assertEquals(2, db.getFolder(pictures.id.toString()).fileCount) // the failed file is not counted
        val rows = db.getFilesInFolder(pictures.id).sortedBy { it.name }
        // fileType is 0 for an image and 1 for a video.
        assertEquals(listOf("a.jpg" to 0, "b.mp4" to 1), rows.map { it.name to it.fileType })
        rows.forEach {
            // Each vault copy sits under VAULT_FILES_DIR/<album name>, named by the md5 hex of its
            // file name, and its origin file no longer exists.
            assertEquals("${VaultFiles.VAULT_FILES_DIR}/Pictures/${VaultFiles.md5Hex(it.name)}", it.hiddenPath)
            assertTrue(File(it.hiddenPath).exists())
            assertFalse(File(it.originPath).exists())
        }
        // A .nomedia file in the vault root keeps media scanners out of the vault.
        assertTrue(File(VaultFiles.VAULT_FILES_DIR, ".nomedia").exists())

        // A second a.jpg gets a new name that keeps its extension
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, File(ext, "DCIM/Other/a.jpg"), 300)
        MediaStoreHelper.loadImageFolders(ctx)
        VaultFiles.itemsToHide = MediaStoreHelper.folderItems[File(ext, "DCIM/Other").path]!!
        VaultFiles.hideFilesInBackground(prefs, VaultFiles.albums[1], activity, db)
        val videos = VaultFiles.albums[1]
        // The rename happens even though this a.jpg goes into Videos, a different album from the
        // first a.jpg; the stored name must match a_<digits>.jpg.
        assertTrue(db.getFilesInFolder(videos.id).single().name.matches(Regex("a_\\d+\\.jpg")))

        // Unhide a.jpg to its origin, where a file of that name now exists, and b.mp4 to the Unhide folder
        val (a, b) = rows
        // Writing "new" at a.jpg's origin makes a restore there clash, so the restored copy must
        // not overwrite that file.
        File(cam, "a.jpg").writeText("new")
        // restoreFile returns true on success; b.mp4 is sent to UNHIDE_DIR/<album name>/ instead
        // of to its origin.
        assertTrue(VaultFiles.restoreFile(ctx, pictures.name, a, a.originPath))
        assertTrue(VaultFiles.restoreFile(ctx, pictures.name, b, "${VaultFiles.UNHIDE_DIR}/Pictures/b.mp4"))
        // The test removes the rows itself, after both restores.
        rows.forEach { db.deleteFile(it) }
        // The restore that clashed lands as "a (1).jpg" and still holds the original content.
        assertEquals("a.jpg", File(cam, "a (1).jpg").readText())
        assertEquals("b.mp4", File(VaultFiles.UNHIDE_DIR, "Pictures/b.mp4").readText())
        assertTrue(db.getFilesInFolder(pictures.id).isEmpty())
    }

    @Test
    fun mediaStoreListsFoldersAndInsertsInSeconds() {
        // The dates 10, 20, 30 and 40 fix the newest-first order of the images: new.jpg, then
        // s.png, then old.jpg.
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, File(ext, "Pics/old.jpg"), 10)
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, File(ext, "Shots/s.png"), 20)
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, File(ext, "Pics/new.jpg"), 30)
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, File(ext, "Movies/m.mp4"), 40)

        val images = MediaStoreHelper.loadImageFolders(ctx)
        // Folders come in the order their newest item appears, so Pics (newest 30) comes before
        // Shots (20), and Pics counts both of its files.
        assertEquals(listOf("Pics" to 2, "Shots" to 1), images.map { it.folderName to it.count })
        // A folder's path field holds the path of its newest file, not the directory's path.
        assertEquals(File(ext, "Pics/new.jpg").path, images[0].path)
        val newest = MediaStoreHelper.folderItems[File(ext, "Pics").path]!![0]
        // date_modified is stored in seconds and comes back in milliseconds, so 30 becomes 30_000;
        // fileType 0 marks an image.
        assertEquals(listOf("new.jpg", 0, 30_000L), listOf(newest.name, newest.fileType, newest.date))
        // The content URI ends in the provider's _id: new.jpg was the third image inserted, hence
        // 3.
        assertEquals("content://media/external/images/media/3", newest.uri)
        val videos = MediaStoreHelper.loadVideoFolders(ctx)
        assertEquals(listOf("Movies" to 1), videos.map { it.folderName to it.count })
        // mediaType 1 marks a video item.
        assertEquals(1, MediaStoreHelper.folderItems[File(ext, "Movies").path]!![0].mediaType)

        // Before API 30 a restored file is inserted with DATE_ADDED in seconds
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        // SDK_INT is set to 29 for this one call and put back to 35 in finally, so later tests see
        // the usual level.
        try {
            MediaStoreHelper.insertMediaFile(ctx, File(ext, "Pics/old.jpg").path, 0)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        // The inserted row is the last one in the images list.
        val added = media.rows[MediaStore.Images.Media.EXTERNAL_CONTENT_URI.path]!!.last().getAsLong("date_added")
        // DATE_ADDED must be in seconds, so it lies within a minute of the current time divided by
        // 1000.
        assertTrue(Math.abs(added - System.currentTimeMillis() / 1000) < 60)
    }
}
