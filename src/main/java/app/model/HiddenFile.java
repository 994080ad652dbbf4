/*
 * Carries one media file between the gallery scan, the hide step and the database, with public
 * fields used either directly or through accessors. Many accessors are aliases over one field, so
 * a setter under one name changes what every getter on that field returns. compareTo orders lists
 * newest first by createDay and breaks ties on the original path.
 */
package app.model;

/**
 * One media file: a gallery item read from MediaStore before it is hidden, and a HiddenFiles row
 * after. Both uses share the same fields, so what the gallery fills in (name, path, type, size) is
 * what the database stores. Several callers use other names for the same field; those are the
 * alias accessors below.
 */
public class HiddenFile implements Comparable<HiddenFile> {
    /**
     * Row id; it has only a getter, so it is filled through the public field.
     */
    public int id;
    public int folderId;
    // 0 image, 1 video
    public int fileType;
    // Display name with extension
    public String originFileName;
    /**
     * Stored name of the hidden copy; setEncodedName writes it.
     */
    public String md5FileName;
    // SAF tree uri string, set only when the file came from an SD card before API 30
    public String rootPath;
    // Original absolute path
    public String originPathName;
    // VAULT_FILES_DIR/<album>/<md5>
    public String hiddenPathName;
    // Bytes
    public long sizeFile;
    // Epoch milliseconds
    public long createDay;
    // MediaStore bucket name and content uri, gallery items only
    public String album;
    public String uri;
    /**
     * Selection state for list screens, toggled through setSelected.
     */
    public boolean selected;

    public HiddenFile() {
    }

    public int getId() { return id; }

    public int getFolderId() { return folderId; }
    public void setFolderId(int folderId) { this.folderId = folderId; }

    public int getFileType() { return fileType; }
    public int getMediaType() { return fileType; }

    public String getOriginFileName() { return originFileName; }
    public String getName() { return originFileName; }
    public void setName(String name) { this.originFileName = name; }

    public String getMd5FileName() { return md5FileName; }
    public void setEncodedName(String md5) { this.md5FileName = md5; }

    public String getRootPath() { return rootPath; }
    public void setRootPath(String rootPath) { this.rootPath = rootPath; }

    public String getOriginPathName() { return originPathName; }
    public String getOriginPath() { return originPathName; }
    public void setOriginPath(String path) { this.originPathName = path; }
    public String getOriginalPath() { return originPathName; }
    /**
     * getPath returns the original path, not the hidden one; getHiddenPath, getHidePath and
     * getFilePath give the hidden path.
     */
    public String getPath() { return originPathName; }

    public String getHiddenPathName() { return hiddenPathName; }
    public String getHiddenPath() { return hiddenPathName; }
    public void setHiddenPath(String path) { this.hiddenPathName = path; }
    public String getHidePath() { return hiddenPathName; }
    public String getFilePath() { return hiddenPathName; }
    public void setFilePath(String path) { this.hiddenPathName = path; }

    public long getSizeFile() { return sizeFile; }
    public long getSize() { return sizeFile; }
    public void setSize(long size) { this.sizeFile = size; }

    public long getCreateDay() { return createDay; }
    public long getDate() { return createDay; }
    public long getAddedTime() { return createDay; }

    public String getUri() { return uri; }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    // Newest first, then by original path.
    @Override
    public int compareTo(HiddenFile other) {
        // The arguments are swapped so a later time sorts first: this at 2000 and other at 1000
        // gives a negative result, placing this ahead.
        int byDate = Long.compare(other.createDay, createDay);
        if (byDate != 0) {
            return byDate;
        }
        // A null path counts as empty, so when times are equal a file with no original path sorts
        // before any file that has one, and the string comparison never sees a null.
        String p1 = originPathName == null ? "" : originPathName;
        String p2 = other.originPathName == null ? "" : other.originPathName;
        return p1.compareTo(p2);
    }
}
