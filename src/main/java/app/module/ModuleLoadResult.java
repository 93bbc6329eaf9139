/*
 * Mutable result of a module load. Both constructors leave localVersion, remoteVersion and source
 * at zero; the int constructor ignores its argument.
 */
package app.module;

public final class ModuleLoadResult {
    public int localVersion;
    public int remoteVersion;
    public int source;

    public ModuleLoadResult() {
        localVersion = 0;
        remoteVersion = 0;
        source = 0;
    }

    public ModuleLoadResult(int i) {
    }
}
