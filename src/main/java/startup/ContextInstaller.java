/*
 * A static hook that receives the Application during base-context attachment; its body is empty.
 */
package startup;

import android.app.Application;

/**
 * Called once, right after Application.attachBaseContext, the place where MultiDex-style
 * installers run. At minSdk 24 the platform loads every dex itself, so install() does nothing.
 */
public class ContextInstaller {
    public static void install(Application application) {
    }
}
