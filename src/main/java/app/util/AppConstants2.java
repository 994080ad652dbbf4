/*
 * Shared constants: an application id, a media-type code, intent-extra and preference key names,
 * and fixed limits and sizes for file lists and grids.
 */
package app.util;

public class AppConstants2 {
    public static final String APPLICATION_ID = "com.example.calculatorvault";

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final String EXTRA_GALLERY_FILE_TYPE = "gallery_file_type";
    public static final String PREF_GALLERY_FOLDER_POS = "gallery_folder_pos";
    public static final int MAX_RECENT_FILES = 10;
    public static final int THUMBNAIL_SIZE = 50;
    public static final int GRID_SPAN_COUNT = 5;

    public static final int REQUEST_CODE_PICK = 1;
}
