/*
 * Builds a one-line summary of a set of library versions once, at construction, and keeps the
 * ConfigWrapper it was given alongside it.
 */
package app.library;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final String versionSummary;
    public final ConfigWrapper source;

    public LibraryVersionInfo(Set<LibraryVersion> set, ConfigWrapper source) {
        this.versionSummary = formatLibraries(set);
        this.source = source;
    }

    /**
     * Joins entries as name/version separated by single spaces with none trailing, in the set's
     * iteration order. For example {a 1.0, b 2} gives "a/1.0 b/2", and an empty set gives an empty
     * string.
     */
    public static String formatLibraries(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion library = it.next();
            sb.append(library.libraryName);
            sb.append('/');
            sb.append(library.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
