/*
 * Keeps the vault's in-memory catalogue and moves media files into and out of hidden folders on
 * external storage. loadFiles fills the static allFiles list and the filesByAlbumId map from
 * VaultDatabase, then ensureDefaultAlbums fills albums. Hiding needs albums loaded and itemsToHide
 * set. startHideFiles then runs hideFilesInBackground on an io thread, which moves each item to an
 * MD5-named path by rename, stream copy or Storage Access Framework tree copy and records it.
 * onHideSuccess reports failedCount on the main thread. restoreFile moves a file back out,
 * avoiding name clashes, and registers it with the media store.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import app.vault.db.VaultDatabase;

import app.model.HiddenFile;
import app.model.HiddenFolder;

import app.ui.fragment.HiddenFilesFragment;
import app.ui.fragment.HiddenFolderFragment;

import com.galleryvault.photohide.calculatorvault.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.analytics.Analytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class VaultFiles {

  /**
   * All four paths are fixed at class load from primary external storage: vault files and the
   * database sit under a dot-prefixed folder, while exported and restored files sit under a plain
   * one.
   */
  public static final String EXPORT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleCalculatorVault/Export";
  public static final String VAULT_FILES_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.examplePhotoVault/files";
  public static final String VAULT_DB_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.examplePhotoVault/.db";
  public static final String UNHIDE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleCalculatorVault/Unhide";

  /**
   * Sort keys and directions are stored in preferences and read by compareFiles; any key other
   * than date or name sorts by size, and any direction other than descending sorts ascending.
   */
  public static final int SORT_BY_DATE = 0;
  public static final int SORT_BY_NAME = 1;
  public static final int SORT_BY_SIZE = 2;
  public static final int SORT_ASCENDING = 0;
  public static final int SORT_DESCENDING = 1;

  /**
   * Cache of every hidden file, rebuilt by loadFiles and appended to while hiding;
   * hideFilesInBackground also scans it for name clashes.
   */
  public static List<HiddenFile> allFiles;
  /**
   * Files the next hide run will process; callers must fill it before calling startHideFiles.
   */
  public static List<HiddenFile> itemsToHide;
  /**
   * Albums from the database; startHideFiles indexes it by the selected position, so it must be
   * loaded first.
   */
  public static List<HiddenFolder> albums;
  /**
   * Files grouped by folder id and rebuilt by loadFiles; getFirstFilePathInAlbum sorts these lists
   * in place.
   */
  public static HashMap<Integer, List<HiddenFile>> filesByAlbumId;
  /**
   * Failures in the latest hide run: reset by startHideFiles, counted on the io thread and read by
   * onHideSuccess.
   */
  public static int failedCount;

  /**
   * Rebuilds both file caches from the database; existing collections are cleared rather than
   * replaced, so code holding a reference to them sees the new contents.
   */
  public static void loadFiles(Context context, VaultDatabase db) {
    if (filesByAlbumId == null) {
      filesByAlbumId = new HashMap<>();
    } else {
      filesByAlbumId.clear();
    }
    // albums keeps its list until ensureDefaultAlbums replaces it: this runs on an io thread while
    // the album list's adapter reads albums on the main thread.
    if (allFiles == null) {
      allFiles = new ArrayList<>();
    } else {
      allFiles.clear();
    }
    List<HiddenFile> files = db.getAllFiles();
    // When the database returns null the caches stay empty and albums is not refreshed.
    if (files == null) {
      return;
    }
    for (HiddenFile file : files) {
      if (file != null) {
        if (filesByAlbumId == null) {
          filesByAlbumId = new HashMap<>();
        }
        // Grouping by folder id: the first file of a folder creates its list, so a folder with no
        // files gets no entry and a lookup for it returns null.
        List<HiddenFile> hiddenFiles = filesByAlbumId.get(file.getFolderId());
        if (hiddenFiles == null) {
          hiddenFiles = new ArrayList<>();
          hiddenFiles.add(file);
          filesByAlbumId.put(file.getFolderId(), hiddenFiles);
        } else {
          hiddenFiles.add(file);
        }
        if (allFiles != null) {
          allFiles.add(file);
        } else {
          allFiles = new ArrayList<>();
          allFiles.add(file);
        }
      }
    }
    ensureDefaultAlbums(context, db);
  }

  /**
   * Reads the folder list; when it is empty, creates directories named by the pictures and videos
   * string resources plus matching records with a file count of zero. The list is then read again
   * so albums carries the ids the database assigned.
   */
  public static void ensureDefaultAlbums(Context context, VaultDatabase db) {
    albums = db.getAllFolders();
    // getAllFolders must not return null here, since isEmpty is called on its result directly.
    if (albums.isEmpty()) {
      File picturesDir = new File(VAULT_FILES_DIR + "/" + (context.getString(R.string.pictures)));
      if (!picturesDir.exists()) {
        picturesDir.mkdirs();
      }
      File videosDir = new File(VAULT_FILES_DIR + "/" + (context.getString(R.string.videos)));
      if (!videosDir.exists()) {
        videosDir.mkdirs();
      }
      db.insertFolder(new HiddenFolder(context.getString(R.string.pictures), 0));
      db.insertFolder(new HiddenFolder(context.getString(R.string.videos), 0));
      albums = db.getAllFolders();
    }
  }

  /**
   * Returns a negative, zero or positive value like a Comparator; descending just swaps the
   * arguments. For dates 100 and 200, ascending gives Long.compare(100, 200) = -1 and descending
   * gives 1. Names are lower-cased in the default locale first, so b.jpg and B.jpg tie.
   */
  public static int compareFiles(int sortBy, int sortDirection, HiddenFile file1, HiddenFile file2) {
    int result = 0;
    if (sortBy == SORT_BY_DATE) {
      if (sortDirection == SORT_DESCENDING) {
        result = Long.compare(file2.getDate(), file1.getDate());
      } else {
        result = Long.compare(file1.getDate(), file2.getDate());
      }
    } else if (sortBy == SORT_BY_NAME) {
      if (sortDirection == SORT_DESCENDING) {
        result = file2.getName().toLowerCase().compareTo(file1.getName().toLowerCase());
      } else {
        result = file1.getName().toLowerCase().compareTo(file2.getName().toLowerCase());
      }
    } else {
      if (sortDirection == SORT_DESCENDING) {
        result = Long.compare(file2.getSize(), file1.getSize());
      } else {
        result = Long.compare(file1.getSize(), file2.getSize());
      }
    }
    return result;
  }

  /**
   * Chooses the move by where each path lives relative to primary storage. Inside to inside uses
   * File.renameTo. Inside to outside copies into the tree at rootPath, then deletes the source.
   * Outside to inside stream-copies, then deletes the source through the tree. Outside to outside
   * returns false. Both tree cases throw StorageAccessException when rootPath is empty.
   */
  public static boolean moveFile(Context context, String rootPath,
                                 String inputPath, String outputPath, String albumName) throws StorageAccessException {
    // The album folder, UNHIDE_DIR and a .nomedia marker in VAULT_FILES_DIR are created first when
    // missing; the marker tells the media scanner to skip that folder, and a failure to create it
    // is printed and ignored.
    File inputDir = new File(UNHIDE_DIR);
    File outputDir = new File(VAULT_FILES_DIR + "/" + albumName);
    File noMedia = new File(VAULT_FILES_DIR + "/.nomedia");

    if (!outputDir.exists()) {
      outputDir.mkdirs();
    }

    if (!inputDir.exists()) {
      inputDir.mkdirs();
    }

    if (!noMedia.exists()) {
      try {
        noMedia.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // A path counts as inside when its string starts with this root, so any path below it matches.
    String root = Environment.getExternalStorageDirectory().getAbsolutePath();
    boolean isRenamed;
    if (inputPath.startsWith(root)) {
      if (outputPath.startsWith(root)) {
        File file = new File(inputPath);
        File outputFile = new File(outputPath);
        isRenamed = file.renameTo(outputFile);
      } else {
        if (TextUtils.isEmpty(rootPath)) throw new StorageAccessException("Root tree uri not found");
        isRenamed = copyToTreeAndDelete(context, rootPath, inputPath, outputPath);
      }
    } else {
      if (outputPath.startsWith(root)) {
        if (TextUtils.isEmpty(rootPath)) throw new StorageAccessException("Root tree uri not found");
        isRenamed = moveFileFromDocumentTree(context, rootPath, inputPath, outputPath);
      } else {
        isRenamed = false;
      }
    }
    return isRenamed;
  }

  /**
   * Does the same folder setup as moveFile, then moves with renameOrCopyFile; no document tree is
   * involved.
   */
  public static boolean moveLocalFile(String albumName,
                                      String inputPath, String outputPath) {
    File inputDir = new File(UNHIDE_DIR);
    File outputDir = new File(VAULT_FILES_DIR + "/" + albumName);
    File noMedia = new File(VAULT_FILES_DIR + "/.nomedia");

    if (!outputDir.exists()) {
      outputDir.mkdirs();
    }

    if (!inputDir.exists()) {
      inputDir.mkdirs();
    }

    if (!noMedia.exists()) {
      try {
        noMedia.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return renameOrCopyFile(inputPath, outputPath);
  }

  /**
   * Copies first and deletes only when the copy succeeded, since && skips the delete, so a failed
   * copy leaves the source in place.
   */
  public static boolean moveFileFromDocumentTree(Context context, String rootPath, String inputPath, String outputPath) {
    boolean copied = copyFile(inputPath, outputPath);
    return copied && deleteDocumentFile(context, rootPath, inputPath);
  }

  /**
   * Mirror of moveFileFromDocumentTree: the copy goes through the tree, and the source is deleted
   * with File.delete only after the copy succeeded.
   */
  public static boolean copyToTreeAndDelete(Context context, String treePath, String inputPath, String outputPath) {
    boolean copied = copyFileToTree(context, treePath, inputPath, outputPath);
    return copied && new File(inputPath).delete();
  }

  /**
   * Moves a hidden file back to outputPath and registers it with the media store under the file's
   * media type. outputPath must contain a '/', since its parent folder is cut at the last one.
   * When both rename and copy fail it returns false and the hidden file stays where it was.
   */
  public static boolean restoreFile(Context context, String albumName, HiddenFile file, String outputPath) {
    File inFile = new File(file.getFilePath());
    File outFile = new File(outputPath);

    // This album folder under UNHIDE_DIR is created whatever outputPath is.
    File path = new File(UNHIDE_DIR + "/" + albumName);

    if (!path.exists()) {
      path.mkdirs();
    }

    boolean successful = false;
    String parentDir = outputPath.substring(0, outputPath.lastIndexOf("/"));
    File parent = new File(parentDir);
    if (!parent.exists()) {
      parent.mkdirs();
    }

    // A clash gets a numbered name: if photo.jpg exists, the loop tries photo (1).jpg, then photo
    // (2).jpg, until one is free. A name whose only dot is first or last, such as .nomedia or
    // note., keeps its whole name as the base and gets no extension.
    if (outFile.exists()) {
      String fileName = outFile.getName();
      int lastIndexOfDot = fileName.lastIndexOf(".");
      String ext = "";
      String fileNameWithoutExt = fileName;
      if (lastIndexOfDot > 0 && lastIndexOfDot < fileName.length() - 1) {
        ext = fileName.substring(lastIndexOfDot);
        fileNameWithoutExt = fileName.substring(0, lastIndexOfDot);
      }
      int copyIndex = 1;
      while (outFile.exists()) {
        String newFileName = fileNameWithoutExt + " (" + copyIndex + ")" + ext;
        outFile = new File(outFile.getParent(), newFileName);
        copyIndex++;
      }
    }

    // renameTo can fail, for example across file systems, so the fallback is a stream copy
    // followed by deleting the source.
    if (inFile.renameTo(outFile)) {
      successful = true;
      MediaStoreHelper.insertMediaFile(context, outFile.getPath(), file.getMediaType());
    } else {
      boolean copied = copyFileSafely(inFile.getPath(), outFile.getPath());
      if (copied) {
        successful = true;
        inFile.delete();
        MediaStoreHelper.insertMediaFile(context, outFile.getPath(), file.getMediaType());
      }
    }
    return successful;
  }

  /**
   * Moves by rename, falling back to copy then delete, and deletes the source only after a
   * successful copy. Returns false when input does not exist or both attempts fail.
   */
  public static boolean renameOrCopyFile(String input, String output) {
    File inputFile = new File(input);
    File outputFile = new File(output);
    boolean successful = false;

    if (inputFile.exists()) {
      if (inputFile.renameTo(outputFile)) {
        successful = true;
      } else {
        boolean copied = copyFileSafely(input, output);
        if (copied) {
          successful = true;
          inputFile.delete();
        }
      }
    }
    return successful;
  }

  /**
   * Compares case-insensitively against loaded albums. Stored names are trimmed but the argument
   * is not, so a stored "Trips " blocks "trips" while " trips" passes. When albums is not loaded,
   * every name counts as available.
   */
  public static boolean isAlbumNameAvailable(String name) {
    if (albums != null) {
      for (HiddenFolder album : albums) {
        if (album.getName().trim().equalsIgnoreCase(name)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Copies in 1 KB chunks and returns false on any IOException, which is printed; FileOutputStream
   * creates or truncates outputPath before the first read.
   */
  public static boolean copyFile(String inputPath, String outputPath) {
    try (InputStream in = new FileInputStream(inputPath);
         OutputStream out = new FileOutputStream(outputPath)) {
      byte[] buffer = new byte[1024];
      int read;
      while ((read = in.read(buffer)) > 0) {
        out.write(buffer, 0, read);
      }
      return true;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Same copy as copyFile, but it catches every Exception rather than only IOException, so runtime
   * failures also give false instead of propagating.
   */
  public static boolean copyFileSafely(String inputPath, String outputPath) {
    File inputFile = new File(inputPath);
    File outputFile = new File(outputPath);
    boolean copied = false;

    try (InputStream fileInputStream = new FileInputStream(inputFile);
         OutputStream fileOutputStream = new FileOutputStream(outputFile)) {

      byte[] buffer = new byte[1024];
      int read;
      while ((read = fileInputStream.read(buffer)) > 0) {
        fileOutputStream.write(buffer, 0, read);
      }
      copied = true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return copied;
  }

  /**
   * Copies a local file into the document tree rooted at rootPath. The clash test uses
   * java.io.File on outputPath, and a clash is renamed as in restoreFile, for example a.jpg to a
   * (1).jpg. Returns false when the target document cannot be found or created, the stream cannot
   * be opened, or the copy fails.
   */
  public static boolean copyFileToTree(Context context, String rootPath, String inputPath, String outputPath) {
    File file = new File(outputPath);
    if (file.exists()) {
      String fileName = file.getName();
      int lastIndexOfDot = fileName.lastIndexOf(".");
      String ext = "";
      String fileNameWithoutExt = fileName;
      if (lastIndexOfDot > 0 && lastIndexOfDot < fileName.length() - 1) {
        ext = fileName.substring(lastIndexOfDot);
        fileNameWithoutExt = fileName.substring(0, lastIndexOfDot);
      }
      int copyIndex = 1;
      while (file.exists()) {
        String newFileName = fileNameWithoutExt + " (" + copyIndex + ")" + ext;
        file = new File(file.getParent(), newFileName);
        copyIndex++;
      }
      outputPath = file.getPath();
    }

    DocumentFile documentFile = findOrCreateDocumentFile(context, rootPath, outputPath);
    if (documentFile != null) {
      try (InputStream in = new FileInputStream(inputPath);
           FileOutputStream out = (FileOutputStream) context.getContentResolver().openOutputStream(documentFile.getUri())) {
        if (out == null) return false;
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) > 0) {
          out.write(buffer, 0, read);
        }
        return true;
      } catch (IOException e) {
        e.printStackTrace();
        return false;
      }
    }
    return false;
  }

  /**
   * Deletes the document found at fileName's position inside the tree; returns false when it is
   * not found or the delete fails.
   */
  public static boolean deleteDocumentFile(Context context, String rootPath, String fileName) {
    DocumentFile documentFile = findDocumentFile(context, rootPath, fileName);
    return documentFile != null && documentFile.delete();
  }

  /**
   * Deletes depth first, so each directory is already empty when its own delete runs. When list()
   * returns null, as on an I/O error, that directory and everything in it are left alone.
   */
  public static void deleteRecursively(File fileOrDirectory) {
    if (fileOrDirectory.isDirectory()) {
      String[] fileList = fileOrDirectory.list();
      if (fileList != null) {
        if (fileList.length == 0) {
          fileOrDirectory.delete();
        } else {
          for (String child : fileList) {
            File childFile = new File(fileOrDirectory, child);
            deleteRecursively(childFile);
          }
          fileOrDirectory.delete();
        }
      }
    } else {
      fileOrDirectory.delete();
    }
  }

  /**
   * True for the root of a non-primary volume: an external-storage documents tree whose id ends
   * with ':' and does not contain "primary".
   */
  public static boolean isSdCardRoot(Uri uri) {
    return isExternalStorageUri(uri) && isTreeRoot(uri) && !isPrimaryStorageUri(uri);
  }

  public static DocumentFile findOrCreateDocumentFile(Context context, String rootPath, String outputPath) {
    return findDocumentFile(context, rootPath, outputPath, true);
  }

  public static DocumentFile findDocumentFile(Context context, String rootPath, String outputPath) {
    return findDocumentFile(context, rootPath, outputPath, false);
  }

  /**
   * Walks outputPath segment by segment below the tree root. The relative part starts just after
   * the last occurrence of the root's display name: with a root named DCIM and outputPath
   * /x/DCIM/Camera/a.jpg, the index lands after "DCIM/", giving segments Camera and a.jpg. Empty
   * segments, as from double slashes, are skipped.
   */
  public static DocumentFile findDocumentFile(Context context, String rootPath, String outputPath, boolean create) {
    Uri uri = Uri.parse(rootPath);
    DocumentFile parentFile = DocumentFile.fromTreeUri(context, uri);
    int index = outputPath.lastIndexOf(parentFile.getName()) + parentFile.getName().length() + 1;
    String relativePath = outputPath.substring(index); //path after selected root(file access permission dialog)
    String[] subDirs = relativePath.split("/");
    for (String dirName : subDirs) {
      if (!dirName.equals("")) {
        DocumentFile tmp = parentFile.findFile(dirName);
        // In create mode, each missing segment is made with createFile, passing the text from its
        // last dot as the type and the segment as the name: a.jpg passes .jpg, while Camera, which
        // has no dot, passes Camera itself.
        if (create && (tmp == null || !tmp.exists())) { //not exists
          int lastIndex = dirName.lastIndexOf(".");
          lastIndex = lastIndex == -1 ? 0 : lastIndex;
          String suggestedName = dirName.substring(lastIndex);
          String displayName = dirName;
          tmp = parentFile.createFile(suggestedName, displayName);
        }
        parentFile = tmp;
      }
    }

    return parentFile;
  }

  public static boolean isExternalStorageUri(Uri uri) {
    return "com.android.externalstorage.documents".equals(uri.getAuthority());
  }

  /**
   * The tree document id of the primary volume contains "primary"; any other external-storage tree
   * counts as non-primary.
   */
  public static boolean isPrimaryStorageUri(Uri uri) {
    return isExternalStorageUri(uri) && DocumentsContract.getTreeDocumentId(uri).contains("primary");
  }

  /**
   * A volume root's tree id ends with ':'; a subfolder's id has its path after the colon.
   */
  public static boolean isTreeRoot(Uri uri) {
    final String docId = DocumentsContract.getTreeDocumentId(uri);
    return docId.endsWith(":");
  }

  /**
   * Returns the duration in milliseconds as reported by MediaMetadataRetriever, or -1 when the
   * source cannot be read or the value is missing or not an int. The retriever is released in
   * every case.
   */
  public static int getVideoDuration(String path) {
    int duration = -1;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(path);
      duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        retriever.release();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return duration;
  }

  /**
   * Returns the text after the last dot, so a.b.jpg gives jpg. With no dot, lastIndexOf gives -1,
   * so the whole name comes back; an empty name gives an empty string.
   */
  public static String getFileExtension(String filename) {
    String ext = "";
    if (filename.length() > 0) {
      ext = filename.substring(filename.lastIndexOf(".") + 1);
    }
    return ext;
  }

  /**
   * Sorts the album's cached list in place using the saved sort settings, newest first by default,
   * and returns the first path. Returns null when the cache is not loaded or the album has no
   * files. The in-place sort also reorders the list held in filesByAlbumId.
   */
  public static String getFirstFilePathInAlbum(Context context, int folderId) {
    if (filesByAlbumId != null) {
      SharedPreferences prefs = AppPreferences.getPrefs(context);
      final int sortBy = prefs.getInt(AppPreferences.sortByKey, SORT_BY_DATE);
      final int sortByDirection = prefs.getInt(AppPreferences.sortByDirectionKey, SORT_DESCENDING);

      List<HiddenFile> hiddenFiles = filesByAlbumId.get(folderId);
      if (hiddenFiles != null && hiddenFiles.size() > 0) {
        sortFiles(hiddenFiles, sortBy, sortByDirection);
        return hiddenFiles.get(0).getFilePath();
      }
    }
    return null;
  }

  /**
   * Gives the hex MD5 of the string's bytes in the platform default charset, used as the vault
   * file name; returns null if MD5 is unavailable.
   */
  public static String md5Hex(String str) {
    try {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      byte[] md5Bytes = md5.digest(str.getBytes());

      StringBuilder hexValue = new StringBuilder();
      for (byte md5Byte : md5Bytes) {
        // OR-ing in 0x100 keeps a leading zero: byte 0x0A becomes 0x10A, hex "10a", and
        // substring(1, 3) yields "0a". Every byte therefore gives exactly two digits, 32 in all.
        int val = (md5Byte & 0xff) | 0x100;
        hexValue.append(Integer.toHexString(val).substring(1, 3));

      }
      return hexValue.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return null;
  }


  /**
   * Starts a hide run for itemsToHide into the album at position selectedAlbum. The album is taken
   * and the progress view shown on the calling thread. The work runs on an io thread, and the
   * result or error is delivered on the main thread, where the progress view is hidden. The
   * returned Disposable lets the caller stop those callbacks.
   */
  public static Disposable startHideFiles(FragmentActivity activity, int openAs, int selectedAlbum, VaultDatabase db, View progressLayout) {
    Analytics.logEvent("start_hide_file");
    failedCount = 0;
    SharedPreferences prefs = AppPreferences.getPrefs(activity);
    HiddenFolder album = albums.get(selectedAlbum);
    progressLayout.setVisibility(View.VISIBLE);

    return Observable.fromCallable(() ->
            hideFilesInBackground(prefs, album, activity, db))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onHideSuccess(progressLayout, activity, openAs, result), error -> onHideError(progressLayout, error));
  }


  /**
   * For each queued item: rename it on a clash, derive its hidden path, and move it. On success it
   * bumps the album count, removes the original from the media store and records the file in the
   * database. Failures only raise failedCount; the run always returns true and ends by reloading
   * the caches.
   */
  public static Boolean hideFilesInBackground(SharedPreferences prefs, HiddenFolder album, FragmentActivity activity, VaultDatabase db) throws Exception {
    if (itemsToHide != null) {
      final String rootPath = prefs.getString(AppPreferences.rootPathKey, null);
      for (int i = 0; i < itemsToHide.size(); i++) {
        HiddenFile file = itemsToHide.get(i);
        // Decided from the original path and used below to choose between the tree move and the
        // local move.
        boolean outsideExt = isOutsideExternalStorage(file.getOriginalPath());
        if (allFiles != null) {
          for (int j = 0; j < allFiles.size(); j++) {
            HiddenFile hiddenFile = allFiles.get(j);
            // Each name match with the cache entry at index j appends _j before the extension:
            // a.jpg matching index 3 becomes a_3.jpg, and _3 is appended to the end of the file
            // path. Later entries are compared against the new name.
            if (hiddenFile.getName().equals(file.getName())) { //rename file if exists, keeping its extension
              int dot = file.getName().lastIndexOf(".");
              file.setName(dot > 0 ? file.getName().substring(0, dot) + "_" + j + file.getName().substring(dot) : file.getName() + "_" + j);
              file.setFilePath(file.getFilePath() + "_" + j);
            }
          }
        }
        // The hash is taken from the possibly renamed name, so the rename above also gives the
        // hidden copy a distinct path.
        final String md5 = md5Hex(file.getName());
        final String outPath = VAULT_FILES_DIR + "/" + album.getName() + "/" + md5;
        file.setEncodedName(md5);
        file.setHiddenPath(outPath);
        file.setFolderId(album.getId());
        // Size is read before the move, while the original path still exists.
        file.setSize(new File(file.getOriginalPath()).length());
        boolean result;
        // The tree move is used only for a path outside primary storage when a tree root is saved;
        // otherwise the local move is tried. A StorageAccessException leaves result false and
        // counts as a failure.
        if (outsideExt && rootPath != null) {
          result = false;
          try {
            result = moveFile(activity, rootPath, file.getOriginalPath(), outPath, album.getName());
            // Set whenever moveFile returns without throwing, whether or not the move succeeded.
            file.setRootPath(rootPath);
          } catch (StorageAccessException e) {
            e.printStackTrace();
          }
        } else {
          result = moveLocalFile(album.getName(), file.getOriginalPath(), outPath);
        }
        if (result) {
          album.setFileCount(album.getFileCount() + 1);
          MediaStoreHelper.deleteMediaFile(activity, file.getOriginalPath());
          if (allFiles != null) {
            allFiles.add(file);
          } else {
            allFiles = new ArrayList<>();
            allFiles.add(file);
          }
          db.insertFile(file);
          db.updateFolder(album);
        } else {
          failedCount++;
        }
      }
      // Reloading makes both caches and albums reflect the database, including the new records and
      // updated album counts.
      loadFiles(activity, db);
    }
    return true;
  }

  /**
   * Runs on the main thread after the background run. failedCount chooses between the success and
   * warning toasts; openAs 0 shows the folder list, and any other value shows the file list.
   */
  public static void onHideSuccess(View progressLayout, FragmentActivity activity, int openAs, Boolean result) throws Throwable {
    progressLayout.setVisibility(View.GONE);

    if (failedCount == 0) {
      ToastHelper.showSuccessToast(activity, R.string.hide_file_successful);
      Analytics.logEvent("hide_file_success");
    } else {
      ToastHelper.showWarningText(activity, failedCount + " " + activity.getString(R.string.file_error));
      Analytics.logEvent("hide_file_some_file_failed");
    }
    if (openAs == 0) {
      UiUtils.commitFragment(activity.getSupportFragmentManager(),
              HiddenFolderFragment.newInstance(), 1, true);
    } else {
      UiUtils.commitFragment(activity.getSupportFragmentManager(),
              HiddenFilesFragment.newInstance(), 1, true);
    }
  }

  /**
   * Only hides the progress view and logs an event; no message is shown and the error itself is
   * not used.
   */
  public static void onHideError(View progressLayout, Throwable error) throws Throwable {
    progressLayout.setVisibility(View.GONE);
    Analytics.logEvent("hide_file_failed");
  }

  /**
   * Sorts in place with compareFiles; Collections.sort is stable, so ties keep their existing
   * order.
   */
  public static void sortFiles(List<HiddenFile> hiddenFiles, int sortBy, int sortDirection) {
    Collections.sort(hiddenFiles, (o1, o2) -> VaultFiles.compareFiles(sortBy, sortDirection, o1, o2));
  }

  // True for paths outside primary external storage before API 30.
  public static boolean isOutsideExternalStorage(String path) {
    // From API 30 every path counts as inside, so hideFilesInBackground always takes the local
    // move; a null path also gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return false;
    }
    final String root = Environment.getExternalStorageDirectory().getAbsolutePath();
    return path != null && !path.startsWith(root);
  }

  /**
   * Thrown by moveFile when a document-tree move is needed but no tree root is saved.
   */
  public static class StorageAccessException extends Exception {
    public StorageAccessException(String errorMessage) {
      super(errorMessage);
    }
  }
}
