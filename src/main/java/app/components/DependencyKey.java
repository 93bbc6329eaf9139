/*
 * A map key type: one QualifiedType yields two keys, one for each value of set. Example: a type
 * hash of 10 gives 310 for the single key and 311 for the set key.
 */
package app.components;

/**
 * Looks up the providers of a type: the single provider (set false) or the set of providers
 * (set true). Equal by type and set flag.
 */
public final class DependencyKey {
    public final QualifiedType type;
    public final boolean set;

    public DependencyKey(QualifiedType type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DependencyKey)) {
            return false;
        }
        DependencyKey other = (DependencyKey) o;
        return type.equals(other.type) && set == other.set;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (set ? 1 : 0);
    }
}
