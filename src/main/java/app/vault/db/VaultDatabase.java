/*
 * Keeps records of hidden files and their folders in a SQLite database under
 * VaultFiles.VAULT_DB_DIR, reached through one shared helper from getInstance. HiddenFolders rows
 * are keyed by folderId and carry a file count; HiddenFiles rows are keyed by id and point to a
 * folder through folderId. Each write runs in its own transaction and reports failure by returning
 * false or -1 rather than throwing. Reads turn rows into model objects through fileFromCursor and
 * folderFromCursor, and queryFiles also drops rows whose hidden file is gone from disk. If opening
 * the database fails in a query path, the helper is closed and the shared instance cleared so the
 * next getInstance builds a new one.
 */
package app.vault.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.util.VaultFiles;

import app.model.HiddenFile;

import app.model.HiddenFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VaultDatabase extends SQLiteOpenHelper {
    public static final boolean DEBUG = false;
    public static final String TAG = "DatabaseHelper";
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "GalleryVault";
    public static final String TABLE_FOLDERS = "HiddenFolders";
    public static final String COLUMN_FOLDER_ID = "folderId";
    public static final String COLUMN_HIDDEN_FOLDER = "hiddenFolder";
    public static final String COLUMN_FILE_SUM = "fileSum";
    public static final String COLUMN_CREATE_DAY = "createDay";
    public static final String TABLE_FILES = "HiddenFiles";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_ORIGIN_FILE_NAME = "originFileName";
    public static final String COLUMN_MD5_FILE_NAME = "md5FileName";
    public static final String COLUMN_ORIGIN_PATH_NAME = "originPathName";
    public static final String COLUMN_HIDDEN_PATH_NAME = "hiddenPathName";
    public static final String COLUMN_FILE_TYPE = "fileType";
    public static final String COLUMN_SIZE_FILE = "sizeFile";
    /**
     * The name passed on is a full path, so the database file lives in VAULT_DB_DIR; that
     * directory must exist before the database is first opened, and getInstance creates it when
     * missing.
     */
    public VaultDatabase(Context context) {
        super(context, VaultFiles.VAULT_DB_DIR + File.separator + 
                DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    /**
     * Unlike the other column names this is an instance field; createFilesTable, insertFile and
     * fileFromCursor all read it, so they stay in step only while it holds one value.
     */
    public String rootPathColumn = "rootPath";
    
    /**
     * Synchronized so concurrent first calls build a single helper. The directory check runs on
     * every call, and the helper keeps the application context rather than the caller's.
     */
    public static synchronized VaultDatabase getInstance(Context context) {
        File dbPath = new File(VaultFiles.VAULT_DB_DIR);
        if (dbPath.exists() == false) {
            dbPath.mkdirs();
        }
        if (instance == null) {
            instance = new VaultDatabase(context.getApplicationContext());
        }
        return instance;
    }
    
    /**
     * Cleared to null by getFolder, queryFiles and queryFolders when opening the database throws,
     * so the next getInstance call builds a new helper.
     */
    public static VaultDatabase instance;
    
    /**
     * No id is put, so SQLite assigns one through the INTEGER PRIMARY KEY column, and createDay is
     * stamped with the current time in milliseconds instead of coming from hiddenFile. Returns
     * false when an exception is thrown inside the try; a failure in getWritableDatabase reaches
     * the caller instead.
     */
    public boolean insertFile(HiddenFile hiddenFile) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_FOLDER_ID, hiddenFile.getFolderId());
            values.put(COLUMN_ORIGIN_FILE_NAME, hiddenFile.getOriginFileName());
            values.put(COLUMN_MD5_FILE_NAME, hiddenFile.getMd5FileName());
            values.put(COLUMN_ORIGIN_PATH_NAME, hiddenFile.getOriginPathName());
            values.put(COLUMN_HIDDEN_PATH_NAME, hiddenFile.getHiddenPathName());
            values.put(rootPathColumn, hiddenFile.getRootPath());
            values.put(COLUMN_SIZE_FILE, hiddenFile.getSizeFile());
            values.put(COLUMN_CREATE_DAY, System.currentTimeMillis());
            values.put(COLUMN_FILE_TYPE, hiddenFile.getFileType());
            db.insert(TABLE_FILES, null, values);
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Error while trying to add call to database");
        } finally {
            db.endTransaction();
        }
        return false;
    }
    
    /**
     * The folderId is left to SQLite, so the new key is not written back into hiddenFolder; a
     * caller that needs it has to read the folder back, for example through getAllFolders.
     */
    public boolean insertFolder(HiddenFolder hiddenFolder) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_HIDDEN_FOLDER, hiddenFolder.getHiddenFolder());
            values.put(COLUMN_FILE_SUM, hiddenFolder.getFileSum());
            values.put(COLUMN_CREATE_DAY, System.currentTimeMillis());
            db.insert(TABLE_FOLDERS, null, values);
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Error while trying to add call to database");
        } finally {
            db.endTransaction();
        }
        return false;
    }
    
    /**
     * Errors from execSQL, such as the table already existing, are printed and swallowed, so
     * onCreate still goes on to create the folders table.
     */
    public void createFilesTable(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " + TABLE_FILES + "(" + COLUMN_ID + " INTEGER PRIMARY KEY," + COLUMN_FOLDER_ID + " INTEGER," + COLUMN_FILE_TYPE + " INTEGER," + COLUMN_ORIGIN_FILE_NAME + " TEXT," + COLUMN_MD5_FILE_NAME + " TEXT," + rootPathColumn + " TEXT," + COLUMN_ORIGIN_PATH_NAME + " TEXT," + COLUMN_HIDDEN_PATH_NAME + " TEXT," + COLUMN_SIZE_FILE + " LONG," + COLUMN_CREATE_DAY + " LONG" + ")";
        try {
            db.execSQL(CREATE_TABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * folderId is the key that HiddenFiles rows refer to; no foreign key is declared, so SQLite
     * does not stop a folder row being removed while file rows still point at it.
     */
    public void createFoldersTable(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " + TABLE_FOLDERS + "(" + COLUMN_FOLDER_ID + " INTEGER PRIMARY KEY," + COLUMN_HIDDEN_FOLDER + " TEXT," + COLUMN_FILE_SUM + " INTEGER," + COLUMN_CREATE_DAY + " LONG" + ")";
        try {
            db.execSQL(CREATE_TABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Matches on id alone. Returns the number of rows removed, 0 when none match, or -1 if delete
     * throws; the file on disk is not touched.
     */
    public int deleteFile(HiddenFile hiddenFile) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        int rowsAffected = -1;
        try {
            rowsAffected = db.delete(TABLE_FILES, COLUMN_ID + "=?", new String[]{String.valueOf(hiddenFile.getId())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "Error while trying to update call from database");
        } finally {
            db.endTransaction();
        }
        return rowsAffected;
    }
    
    /**
     * Loads the list through getFilesInFolder, so rows whose hidden file is missing are purged and
     * the folder count lowered during the load. Each remaining row is then deleted in its own
     * transaction, so a failure partway leaves earlier deletions in place; the folder row itself
     * stays.
     */
    public void deleteFilesInFolder(HiddenFolder hiddenFolder) {
        List<HiddenFile> list = getFilesInFolder(hiddenFolder.getFolderId());
        if (list != null) {
            for (HiddenFile hiddenFile : list) {
                deleteFile(hiddenFile);
            }
        }
    }
    
    /**
     * Removes only the folder row; its file rows remain unless deleteFilesInFolder is called as
     * well.
     */
    public int deleteFolder(HiddenFolder hiddenFolder) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        int rowsAffected = -1;
        try {
            rowsAffected = db.delete(TABLE_FOLDERS, COLUMN_FOLDER_ID + "=?", new String[]{String.valueOf(hiddenFolder.getFolderId())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "Error while trying to update call from database");
        } finally {
            db.endTransaction();
        }
        return rowsAffected;
    }
    
    @SuppressLint("Range")
    public final HiddenFolder folderFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        HiddenFolder folder = new HiddenFolder();
        folder.folderId = cursor.getInt(cursor.getColumnIndex(COLUMN_FOLDER_ID));
        folder.hiddenFolder = cursor.getString(cursor.getColumnIndex(COLUMN_HIDDEN_FOLDER));
        folder.setFileSum(cursor.getInt(cursor.getColumnIndex(COLUMN_FILE_SUM)));
        return folder;
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        createFilesTable(db);
        createFoldersTable(db);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and every stored row, then creates them empty.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS HiddenFiles");
            db.execSQL("DROP TABLE IF EXISTS HiddenFolders");
            onCreate(db);
        }
    }
    
    /**
     * The id is bound as a string argument, e.g. "7" for folder 7. Returns null when no row
     * matches or the query fails.
     */
    public HiddenFolder getFolder(String id) {
        HiddenFolder folder = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            db.beginTransaction();
            String selectQuery = "folderId = ?";
            try (Cursor cursor = db.query(TABLE_FOLDERS, null, selectQuery, new String[]{id}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    folder = folderFromCursor(cursor);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Error while trying to get all calls from database");
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.close();
            instance = null;
        }
        return folder;
    }
    
    @SuppressLint("Range")
    public final HiddenFile fileFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        HiddenFile file = new HiddenFile();
        file.id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
        file.folderId = cursor.getInt(cursor.getColumnIndex(COLUMN_FOLDER_ID));
        file.rootPath = cursor.getString(cursor.getColumnIndex(rootPathColumn));
        file.hiddenPathName = cursor.getString(cursor.getColumnIndex(COLUMN_HIDDEN_PATH_NAME));
        file.sizeFile = cursor.getLong(cursor.getColumnIndex(COLUMN_SIZE_FILE));
        file.md5FileName = cursor.getString(cursor.getColumnIndex(COLUMN_MD5_FILE_NAME));
        file.originFileName = cursor.getString(cursor.getColumnIndex(COLUMN_ORIGIN_FILE_NAME));
        file.originPathName = cursor.getString(cursor.getColumnIndex(COLUMN_ORIGIN_PATH_NAME));
        file.createDay = cursor.getLong(cursor.getColumnIndex(COLUMN_CREATE_DAY));
        file.fileType = cursor.getInt(cursor.getColumnIndex(COLUMN_FILE_TYPE));
        return file;
    }
    
    /**
     * Returns matching rows newest first by createDay. Every row deletion and folder count change
     * made while reading happens inside this one outer transaction; getFolder and updateFolder
     * begin their own transactions while it is still open.
     */
    public List<HiddenFile> queryFiles(String selectQuery, String[] selectionArgs) {
        List<HiddenFile> files = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            db.beginTransaction();
            try (Cursor cursor = db.query(TABLE_FILES, null, selectQuery, selectionArgs, null, null, COLUMN_CREATE_DAY + " DESC")) {
                if (cursor.moveToFirst()) {
                    do {
                        HiddenFile file = fileFromCursor(cursor);
                        // new File throws NullPointerException for a null hidden path; the catch
                        // below then ends the transaction without marking it successful, undoing
                        // deletions made so far, while files already added are still returned.
                        File checkFile = new File(file.getHiddenPathName());
                        if (checkFile.exists()) {
                            files.add(file);
                        } else {
                            // The hidden file is gone: drop its row and lower the folder's file count
                            db.delete(TABLE_FILES, "id = ?", new String[]{String.valueOf(file.getId())});
                            // The owning folder's fileSum drops by one per missing file, but only
                            // while VaultFiles.albums is set and the folder row still exists: a
                            // count of 5 with two missing files becomes 3.
                            if (VaultFiles.albums != null) {
                                HiddenFolder folder = getFolder(String.valueOf(file.getFolderId()));
                                if (folder != null) {
                                    folder.setFileSum(folder.getFileSum() - 1);
                                    // If updateFolder fails it returns -1 and the loop goes on,
                                    // leaving that folder's count unchanged.
                                    updateFolder(folder);
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    // Reached only when at least one row was read; an empty result ends the
                    // transaction unmarked, which changes nothing since no rows were touched.
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Error while trying to get all calls from database");
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Opening the database failed: close what the helper holds and clear instance so the
            // next getInstance starts over.
            super.close();
            instance = null;
        }
        return files;
    }
    
    /**
     * No ORDER BY is given, so folders come back in whatever order SQLite returns them.
     */
    public List<HiddenFolder> queryFolders(String selectQuery, String[] selectionArgs) {
        List<HiddenFolder> folders = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            db.beginTransaction();
            try (Cursor cursor = db.query(TABLE_FOLDERS, null, selectQuery, selectionArgs, null, null, null)) {
                if (cursor.moveToFirst()) {
                    do {
                        HiddenFolder folder = folderFromCursor(cursor);
                        folders.add(folder);
                    } while (cursor.moveToNext());
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Error while trying to get all calls from database");
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.close();
            instance = null;
        }
        return folders;
    }
    
    /**
     * Writes only the two origin columns and the hidden path, matched by id; folder, size, type
     * and createDay keep their stored values. Returns the rows changed, or -1 on any exception.
     */
    public int updateFile(HiddenFile hiddenFile) {
        int rowsAffected = -1;
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put(COLUMN_ORIGIN_FILE_NAME, hiddenFile.getOriginFileName());
                values.put(COLUMN_ORIGIN_PATH_NAME, hiddenFile.getOriginPathName());
                values.put(COLUMN_HIDDEN_PATH_NAME, hiddenFile.getHiddenPathName());
                rowsAffected = db.update(TABLE_FILES, values, COLUMN_ID + "=?", new String[]{String.valueOf(hiddenFile.getId())});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowsAffected;
    }
    
    /**
     * Writes the name and fileSum for the row matching folderId, such as the lowered count from
     * queryFiles. Returns the rows changed, 0 if the folder is gone, or -1 on an exception.
     */
    public int updateFolder(HiddenFolder hiddenFolder) {
        int rowsAffected = -1;
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put(COLUMN_HIDDEN_FOLDER, hiddenFolder.getHiddenFolder());
                values.put(COLUMN_FILE_SUM, hiddenFolder.getFileSum());
                rowsAffected = db.update(TABLE_FOLDERS, values, COLUMN_FOLDER_ID + "=?", new String[]{String.valueOf(hiddenFolder.getFolderId())});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowsAffected;
    }
    
    public List<HiddenFile> getAllFiles() {
        // A null selection reads every row, so this also purges all rows whose hidden file is
        // missing.
        return queryFiles(null, null);
    }
    
    public List<HiddenFolder> getAllFolders() {
        return queryFolders(null, null);
    }
    
    public List<HiddenFile> getFilesInFolder(int hiddenFolder) {
        // The folder id is bound as text, so folder 12 becomes the argument "12".
        return queryFiles(COLUMN_FOLDER_ID + "=?", new String[]{String.valueOf(hiddenFolder)});
    }
    
    public List<HiddenFile> getFilesOfFolder(int hiddenFolder) {
        // Same result as getFilesInFolder, including its purge of rows whose hidden file is
        // missing.
        return getFilesInFolder(hiddenFolder);
    }
    
    @Override
    public void onOpen(SQLiteDatabase db) {
        // Adds nothing to the parent's behavior.
        super.onOpen(db);
    }
}
