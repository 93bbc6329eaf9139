/*
 * A value type used as a set element. equals and hashCode both use target, type and injection, so
 * two dependencies on the same target that differ only in injection are distinct. target must not
 * be null, since both methods call into it.
 */
package app.components;

/**
 * What a component needs: the target type, its type (2 asks for the set of all providers of
 * target, other values for its single provider) and its injection (0 when it is needed directly,
 * the only kind that orders components).
 */
public final class Dependency {
    public final QualifiedType target;
    public final int type;
    public final int injection;

    public Dependency(QualifiedType target, int type, int injection) {
        this.target = target;
        this.type = type;
        this.injection = injection;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) o;
        return target.equals(other.target) && type == other.type && injection == other.injection;
    }

    @Override
    public int hashCode() {
        // Example: with a target hash of 7, type 2 and injection 0, this gives (7*31+2)*31+0 =
        // 6789.
        return (target.hashCode() * 31 + type) * 31 + injection;
    }

    @Override
    public String toString() {
        return "Dependency{target=" + target + ", type=" + type + ", injection=" + injection + "}";
    }
}
