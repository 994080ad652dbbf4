/*
 * The position only has meaning within the list that mode names.
 */
package listeners;

/**
 * A tap on a gallery cell. mode tells which list the cell belongs to:
 * GalleryFolderFragment.selectMode for the candidates, defaultMode for the chosen items.
 */
public interface GalleryActionListener {
    void onItemClicked(int position, int mode);
}
