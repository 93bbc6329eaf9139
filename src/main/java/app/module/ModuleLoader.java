/*
 * Loads a named module, using the given version source, and returns the versions and source it
 * found.
 */
package app.module;

import android.content.Context;

public interface ModuleLoader {
    ModuleLoadResult loadModule(Context context, String module, ModuleVersionSource versionSource);
}
