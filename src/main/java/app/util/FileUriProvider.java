/*
 * Builds a shareable content URI for a local file through the AndroidX FileProvider, always using
 * one fixed provider authority.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriProvider {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.galleryvault.photohide.calculatorvault.provider", file);
    }
}
