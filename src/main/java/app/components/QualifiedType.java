/*
 * A value type whose equals and hashCode agree, both using type and qualifier. type must be
 * non-null because both methods call into it. A null qualifier equals only another null qualifier.
 */
package app.components;

import java.lang.annotation.Annotation;

/**
 * A type a component provides or needs, told apart from others of the same class by an optional
 * qualifier annotation (null when unqualified).
 */
public final class QualifiedType {
    public final Class<? extends Annotation> qualifier;
    public final Class<?> type;

    public QualifiedType(Class<? extends Annotation> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public QualifiedType(Class<?> type) {
        this(null, type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QualifiedType)) {
            return false;
        }
        QualifiedType other = (QualifiedType) o;
        return type.equals(other.type) && (qualifier == null ? other.qualifier == null : qualifier.equals(other.qualifier));
    }

    @Override
    public int hashCode() {
        // Example: a type hash of 5 with no qualifier gives 155; a qualifier adds its own hash to
        // that.
        return 31 * type.hashCode() + (qualifier == null ? 0 : qualifier.hashCode());
    }

    @Override
    public String toString() {
        // An unqualified type prints as its class name. A qualified one prints as @, the
        // annotation name, a space, then the class name.
        return qualifier == null ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
