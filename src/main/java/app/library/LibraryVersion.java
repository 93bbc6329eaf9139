/*
 * Immutable pair of a library name and a version string, used as a value: equality and hashing
 * compare both fields, and toString renders them inside braces. The constructor rejects a null
 * version with NullPointerException but stores the name as given.
 */
package app.library;

import app.text.TextJoiner;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean same = true;
        boolean result = false;
        if(o == this) {
            result = same;
        } else if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion)o;
            String name = other.libraryName;
            if (!this.libraryName.equals(name))
                result = false;
            else if (this.version.equals(other.version))
                result = same;
            else
                result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Multiplies the name hash, XORed with 1000003, by 1000003 and then XORs in the version
        // hash. Int overflow simply wraps, which does not matter for a hash.
        return (1000003 * (this.libraryName.hashCode() ^ 1000003)) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("LibraryVersion{libraryName=").append(this.libraryName).append(", version=");
        String versionText = this.version;
        return TextJoiner.join(builder, versionText, "}");
    }
}
