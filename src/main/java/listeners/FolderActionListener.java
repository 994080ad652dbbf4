/*
 * Implementers decide what a row tap and an option tap do; neither callback returns a value.
 */
package listeners;

/**
 * Row actions of the album list (FolderListAdapter): a tap on the row and a tap on its option
 * button. Both receive the adapter position, already checked against VaultFiles.albums.
 */
public interface FolderActionListener {
    void onFolderClick(int position);

    void onFolderOptionClick(int position);
}
