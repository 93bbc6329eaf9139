/*
 * A ModuleVersionSource that reports the constructor's version as the local version of every
 * module and always reports 0 as the remote version.
 */
package app.module;

import android.content.Context;

public final class FixedVersionSource implements ModuleVersionSource{
    public final int version;

    public FixedVersionSource(int version) {
        this.version = version;
    }

    @Override
    public int localVersion(Context context, String module) {
        return version;
    }

    @Override
    public int remoteVersion(Context context, String module, boolean checkForUpdates) {
        return 0;
    }
}
