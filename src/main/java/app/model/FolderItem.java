/*
 * Plain holder for a gallery folder whose fields are public and filled directly. Only count also
 * has a setter, and the no-argument constructor leaves the strings null and count zero.
 */
package app.model;

/**
 * A gallery folder: its bucket name, its newest file (the cover) and its directory, which keys
 * MediaStoreHelper.folderItems.
 */
public class FolderItem {
    public String folderName;
    public String path;
    public String subPath;
    public int count;

    public FolderItem() {
    }

    public String getFolderName() { return folderName; }
    public String getPath() { return path; }
    public String getSubPath() { return subPath; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
