/*
 * Holds one installer kind as an int fixed at construction and adds no behavior.
 */
package install;

/**
 * The session's installer record, made once by MPAppSession after it asks the package manager
 * for the app's installer.
 */
public final class InstallerInfo {
    public final int kind;

    public InstallerInfo(int kind) {
        this.kind = kind;
    }
}
