/*
 * Reports a module's local version and its remote version, with a flag asking the remote lookup to
 * check for updates.
 */
package app.module;

import android.content.Context;

public interface ModuleVersionSource {
    int localVersion(Context context, String module);
    int remoteVersion(Context context, String module, boolean checkForUpdates);
}
