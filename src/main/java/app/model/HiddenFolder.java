/*
 * Holds one album's id, name, file count and creation time. The accessor pairs are aliases: getId
 * and getFolderId both return folderId, getName and getHiddenFolder both return hiddenFolder, and
 * both count setters write fileSum.
 */
package app.model;

/**
 * An album: one HiddenFolders row; its name is also its directory under VAULT_FILES_DIR.
 */
public class HiddenFolder {
    public int folderId;
    public String hiddenFolder;
    public int fileSum;
    public long createDay;

    public HiddenFolder() {
    }

    /**
     * Leaves folderId and createDay at zero; the id must be set through setFolderId or the field.
     */
    public HiddenFolder(String name, int fileSum) {
        this.hiddenFolder = name;
        this.fileSum = fileSum;
    }

    public int getFolderId() { return folderId; }
    public void setFolderId(int folderId) { this.folderId = folderId; }
    public int getId() { return folderId; }

    public String getHiddenFolder() { return hiddenFolder; }
    public String getName() { return hiddenFolder; }
    public void setName(String name) { this.hiddenFolder = name; }

    public int getFileSum() { return fileSum; }
    public void setFileSum(int fileSum) { this.fileSum = fileSum; }
    public int getFileCount() { return fileSum; }
    public void setFileCount(int count) { this.fileSum = count; }

    public long getCreateDay() { return createDay; }
}
