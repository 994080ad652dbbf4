/*
 * Stores and reads the app's settings as key-value pairs in one private SharedPreferences file
 * named by photoPrefsName, using the key constants declared at the top of the class. Every
 * accessor opens that same file through the given Context. Setters write a single key with
 * apply(), and getters read one key with a fixed default, so a value read before it was ever set
 * comes back as that default. Keys without a dedicated accessor are reached through getPrefs.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Reads and writes the application's settings in the "photo_value" preferences.
 */
public class AppPreferences {
    /**
     * Values passed to setStyleAdapter and returned by getStyleAdapter, which falls back to
     * styleGrid when nothing was stored.
     */
    public static final int styleList = 0;
    public static final int styleGrid = 1;
    public static final String hiddenFolderPositionKey = "key_hidden_folder_position";
    public static final String hiddenFolderSelectKey = "key_hidden_folder_select";
    public static final String photoPrefsName = "photo_value";
    public static final String colorPickerKey = "color_picker";
    public static final String positionPickColorKey = "position_pick_color";
    public static final String passwordKey = "pass_word";
    public static final String emailKey = "email_value";
    /**
     * The key text ends with a space, so other code must use this constant rather than retyping
     * the literal, or it would address a different entry.
     */
    public static final String firstInstallKey = "first install ";
    public static final String sortByKey = "key_sort_by";
    public static final String sortByDirectionKey = "key_sort_by_direction";
    public static final String rootPathKey = "key_root_path";
    public static final String typeListKey = "key_type_list";
    public static final String styleAdapterKey = "style_adapter";
    public static final String useAppCountKey = "count_use_app";
    public static final String showGuideEnterPasswordKey = "show_guide_enter_password";
    public static final String noRateAppTimeKey = "no_rate_app_time";
    public static final String laterRateAppTimeKey = "later_rate_app_time";
    public static final String languageKey = "key_language";
    public static final String firstTimeShowIntroKey = "first_time_show_intro";


    /**
     * Expects styleList or styleGrid. apply() updates the in-memory preferences at once and writes
     * to disk in the background, so a getter called right after already sees the new value.
     */
    public static void setStyleAdapter(int style, Context context) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putInt(styleAdapterKey, style).apply();
    }

    /**
     * Reads the stored count, treating a missing entry as 0, and saves it plus one; for example,
     * the first call ever stores 1 and the third stores 3.
     */
    public static void incrementUseCount(Context context) {
        SharedPreferences photoPrefs = context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE);
        int count = photoPrefs.getInt(useAppCountKey, 0) + 1;
        photoPrefs.edit().putInt(useAppCountKey, count).apply();
    }

    public static void setFirstInstall(boolean firstInstall, Context context) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putBoolean(firstInstallKey, firstInstall).apply();
    }

    public static void setFirstTimeShowIntro(Context context, boolean value) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putBoolean(firstTimeShowIntroKey, value).apply();
    }

    public static void setEmail(String email, Context context) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putString(emailKey, email).apply();
    }

    public static void setLanguage(Context context, String lang) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putString(languageKey, lang).apply();
    }

    /**
     * Times are stored as given, and both time getters return 0 when nothing was saved.
     */
    public static void setLaterRateAppTime(Context context, long time) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putLong(laterRateAppTimeKey, time).apply();
    }

    public static void setNoRateAppTime(Context context, long time) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putLong(noRateAppTimeKey, time).apply();
    }

    /**
     * getPassword returns null until a value has been saved here.
     */
    public static void setPassword(String password, Context context) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putString(passwordKey, password).apply();
    }

    public static void setColorPicker(int colorPicker, Context context) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putInt(colorPickerKey, colorPicker).apply();
    }

    public static void setPositionPickColor(int position, Context context) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putInt(positionPickColorKey, position).apply();
    }

    public static int getUseCount(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getInt(useAppCountKey, 0);
    }

    public static String getEmail(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getString(emailKey, null);
    }

    /**
     * Returns false until setFirstInstall has stored a value.
     */
    public static boolean isFirstInstall(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getBoolean(firstInstallKey, false);
    }

    /**
     * Returns the same preferences file the accessors use, for reading or editing keys that have
     * no accessor in this class, such as the sort, root-path and hidden-folder keys.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string when no language was saved, unlike getEmail and getPassword, which
     * return null.
     */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getString(languageKey, "");
    }

    public static long getLaterRateAppTime(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getLong(laterRateAppTimeKey, 0);
    }

    public static long getNoRateAppTime(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getLong(noRateAppTimeKey, 0);
    }

    public static String getPassword(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getString(passwordKey, null);
    }

    /**
     * With no stored color, returns the ARGB int that Color.parseColor produces from the hex
     * string in the call.
     */
    public static int getColorPicker(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getInt(colorPickerKey, Color.parseColor("#A030F0"));
    }

    /**
     * Defaults to position 2 when none was stored.
     */
    public static int getPositionPickColor(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getInt(positionPickColorKey, 2);
    }

    public static int getStyleAdapter(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getInt(styleAdapterKey, AppPreferences.styleGrid);
    }

    /**
     * Returns true until setFirstTimeShowIntro stores false.
     */
    public static boolean isFirstTimeShowIntro(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getBoolean(firstTimeShowIntroKey, true);
    }

    public static void setShowGuideEnterPassword(Context context, boolean b) {
        context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).edit().putBoolean(showGuideEnterPasswordKey, b).apply();
    }

    /**
     * Returns false until setShowGuideEnterPassword stores a value.
     */
    public static boolean isShowGuideEnterPassword(Context context) {
        return context.getSharedPreferences(photoPrefsName, Context.MODE_PRIVATE).getBoolean(showGuideEnterPasswordKey, false);
    }

}
