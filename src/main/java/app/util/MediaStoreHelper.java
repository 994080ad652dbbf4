/*
 * Registers and removes single files in Android's MediaStore, and scans MediaStore for all images
 * or all videos, grouping them by parent folder. Each loader rebuilds the static folderPaths and
 * folderItems collections and returns one FolderItem per folder, whose count updateFolderCounts
 * fills from the files grouped under that folder. Both loaders share those statics, so loading
 * videos replaces the image results and vice versa, and clearCache drops them until the next load.
 * On Android 11 and later, insert and delete only broadcast a media-scan request for the file path
 * instead of writing to MediaStore.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import app.model.FolderItem;
import app.model.HiddenFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaStoreHelper {
    // Files of the last loaded media, keyed by their folder path.
    public static HashMap<String, List<HiddenFile>> folderItems;
    // Folder paths of the last loaded media, in the order they were found.
    public static List<String> folderPaths;
    /**
     * Type 0 registers an image and type 1 a video; any other value leaves collection null and
     * values empty when the insert is reached. Before Android 11, a null context skips both the
     * insert and the scan broadcast.
     */
    public static void insertMediaFile(Context context, String path,int type) {
        Uri collection=null;
        Uri uri = null;
        ContentValues values = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 on, only ask the media scanner to pick up the file.
            collection = Uri.fromFile(new File(path));
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, collection);
            context.sendBroadcast(mediaScanIntent);
            return;
        } else {
            values = new ContentValues();
            if (type==0){
                values.put(MediaStore.Images.Media.TITLE, new File(path).getName());
                // File.length() returns 0 when the file does not exist, so a missing path is
                // registered with size 0.
                values.put(MediaStore.Images.Media.SIZE, new File(path).length());
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000); // seconds
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                values.put(MediaStore.Images.Media.DATA, path);
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }else if (type==1){
                values.put(MediaStore.Video.Media.TITLE, new File(path).getName());
                values.put(MediaStore.Video.Media.SIZE, new File(path).length());
                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000); // seconds
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
                values.put(MediaStore.Video.Media.DATA, path);
                values.put(MediaStore.Video.Media.DURATION, VaultFiles.getVideoDuration(path));
                collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }
        }
        if (context != null) {
            try {
                // uri stays null when the insert throws. The failure is only logged, and the scan
                // broadcast below is still sent with that null uri.
                uri = context.getContentResolver().insert(collection, values);
                Log.i("loadImage", "insert file: " + path);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("loadImage", "error: " + path);
            }
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(mediaScanIntent);
        }
    }

    /**
     * Before Android 11, deletes the MediaStore row whose DATA column equals the file's path,
     * trying the canonical form first and the absolute form as a fallback. The file on disk is not
     * touched here.
     */
    public static void deleteMediaFile(Context context, String path){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Uri collection = Uri.fromFile(new File(path));
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, collection);
            context.sendBroadcast(mediaScanIntent);
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        File file = new File(path);
        String canonicalPath;
        try {
            // The canonical form resolves '.', '..' and symbolic links, so "/a/./b.jpg" becomes
            // "/a/b.jpg". If resolving fails, the absolute path is used and both attempts use the
            // same string.
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        // The Files collection covers images, videos and other media, so one query matches the row
        // whatever its type.
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = resolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            // Retry with the absolute path when the entry was stored under it.
            final String absolutePath = file.getAbsolutePath();
            // When both forms are equal, the first delete already tried this value, so the second
            // is skipped.
            if (!absolutePath.equals(canonicalPath)) {
                resolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Each call empties folderPaths and folderItems before scanning, discarding any earlier image
     * or video load. Returns an empty list when the query yields no cursor.
     */
    public static List<FolderItem> loadImageFolders(Context context) {
        if (folderPaths == null) {
            folderPaths = new ArrayList<>();
        } else {
            folderPaths.clear();
        }
        if (folderItems == null) {
            folderItems = new HashMap<>();
        } else {
            folderItems.clear();
        }
        List<FolderItem> folderList = new ArrayList<>();
        Cursor cursor = null;
        // Any exception in this block, including one from a row with a bad path, is swallowed. The
        // folders gathered so far are returned without their counts updated, and the statics keep
        // the partial grouping.
        try {
            String[] projection = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_MODIFIED
            };
            // Newest modification comes first, so each folder's FolderItem is built from its most
            // recently modified image, and each folder's file list runs from newest to oldest.
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, sortOrder);
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idColumn);
                    // Content URI for this image row, stored on the HiddenFile as a string.
                    Uri data = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    FolderItem item = new FolderItem();
                    String path = cursor.getString(dataColumn);
                    File file = new File(path);
                    // The parent folder is everything before the last '/', so
                    // "/storage/x/DCIM/a.jpg" gives "/storage/x/DCIM". This is the grouping key
                    // for folderItems and folderPaths. A path without '/' makes substring throw,
                    // which ends the scan.
                    String folderPath = path.substring(0, path.lastIndexOf("/"));
                    String name = cursor.getString(nameColumn);
                    long size = cursor.getLong(sizeColumn);
                    long date = cursor.getLong(dateColumn);
                    item.folderName = name;
                    item.path = path;
                    item.subPath = folderPath;
                    HiddenFile hiddenFile = new HiddenFile();
                    hiddenFile.album = name;
                    hiddenFile.originPathName = path;
                    hiddenFile.fileType = 0;
                    hiddenFile.originFileName = file.getName();
                    hiddenFile.createDay = date * 1000; // DATE_MODIFIED is in seconds
                    hiddenFile.sizeFile = size;
                    hiddenFile.uri = data.toString();
                    if (MediaStoreHelper.folderItems == null) {
                        MediaStoreHelper.folderItems = new HashMap<>();
                    }
                    List<HiddenFile> tempArr = MediaStoreHelper.folderItems.get(folderPath);
                    if (tempArr == null) {
                        List<HiddenFile> files = new ArrayList<>();
                        files.add(hiddenFile);
                        MediaStoreHelper.folderItems.put(folderPath, files);
                    } else {
                        tempArr.add(hiddenFile);
                    }
                    if (folderPaths == null) {
                        folderPaths = new ArrayList<>();
                    }
                    // One entry per folder, taken from its first file.
                    if (!folderPaths.contains(folderPath)) {
                        MediaStoreHelper.folderPaths.add(folderPath);
                        folderList.add(item);
                    }
                }
                // Runs only after the whole cursor has been read, so each count is the folder's
                // full file total.
                updateFolderCounts(folderList);
            }
        } catch (Exception e) {

        } finally {
            // Closes the cursor on every exit, including after a swallowed exception.
            if (cursor != null) cursor.close();
        }
        return folderList;
    }

    /**
     * Runs the same scan as loadImageFolders over the video collection, with fileType 1. It also
     * resets the shared statics, replacing any image results.
     */
    public static List<FolderItem> loadVideoFolders(Context context) {
        if (folderPaths == null) {
            folderPaths = new ArrayList<>();
        } else {
            folderPaths.clear();
        }
        if (folderItems == null) {
            folderItems = new HashMap<>();
        } else {
            folderItems.clear();
        }
        List<FolderItem> folderList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // No _ID column is queried, so unlike images, the video HiddenFile entries get no
            // content URI.
            String[] projection = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_MODIFIED
            };
            String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, sortOrder);
            if (cursor != null) {
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
                while (cursor.moveToNext()) {
                    FolderItem item = new FolderItem();
                    String path = cursor.getString(dataColumn);
                    File file = new File(path);
                    // Uses the same parent-folder key as the image scan; a path without '/' throws
                    // and ends the scan through the catch below.
                    String folderPath = path.substring(0, path.lastIndexOf("/"));
                    String name = cursor.getString(nameColumn);
                    long size = cursor.getLong(sizeColumn);
                    long date = cursor.getLong(dateColumn);
                    item.folderName = name;
                    item.path = path;
                    item.subPath = folderPath;
                    HiddenFile hiddenFile = new HiddenFile();
                    hiddenFile.album = name;
                    hiddenFile.originPathName = path;
                    hiddenFile.fileType = 1;
                    hiddenFile.originFileName = file.getName();
                    hiddenFile.sizeFile = size;
                    hiddenFile.createDay = date * 1000; // DATE_MODIFIED is in seconds
                    if (MediaStoreHelper.folderItems == null) {
                        MediaStoreHelper.folderItems = new HashMap<>();
                    }
                    List<HiddenFile> tempArr = MediaStoreHelper.folderItems.get(folderPath);
                    if (tempArr == null) {
                        List<HiddenFile> files = new ArrayList<>();
                        files.add(hiddenFile);
                        MediaStoreHelper.folderItems.put(folderPath, files);
                    } else {
                        tempArr.add(hiddenFile);
                    }
                    if (folderPaths == null) {
                        folderPaths = new ArrayList<>();
                    }
                    // One entry per folder, taken from its first file.
                    if (!folderPaths.contains(folderPath)) {
                        folderPaths.add(folderPath);
                        folderList.add(item);
                    }
                }
                updateFolderCounts(folderList);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) cursor.close();
        }
        return folderList;
    }
    /**
     * Sets both collections to null. Readers of the public fields then see null, and
     * updateFolderCounts does nothing until a loader runs again.
     */
    public static void clearCache() {
        if (folderPaths != null) {
            folderPaths = null;
        }
        if (folderItems != null) {
            folderItems = null;
        }
    }

    /**
     * Sets each folder's count to the number of files grouped under its subPath in folderItems.
     * Every folder passed must have an entry there, as those built by the loaders do; for a folder
     * without one, get returns null. Does nothing while folderItems is null.
     */
    public static void updateFolderCounts(List<FolderItem> folders) {

        if (folderItems != null) {
            for (int i = 0; i < folders.size(); i++) {
                FolderItem item = folders.get(i);
                item.setCount(folderItems.get(item.getSubPath()).size());
            }
        }

    }
}
