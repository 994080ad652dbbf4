package startup;

import android.app.Application;

/**
 * Nothing in the project says what this installer did. It is called once, right after
 * Application.attachBaseContext, the place where MultiDex-style installers run; at minSdk 24 the
 * platform loads every dex itself. This is the least that caller needs: it does nothing.
 */
public class ContextInstaller {
    public static void install(Application application) {
    }
}
