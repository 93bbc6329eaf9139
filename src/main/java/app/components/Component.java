/*
 * An immutable description of one component. The sets are stored as passed, not copied, so a
 * caller that changes them later changes the component. toString prints, for example,
 * Component<[...]>{type=0, deps=[]}.
 */
package app.components;

import java.util.Set;

/**
 * A component: the types it provides, the dependencies it needs, and its type (0 when it must be
 * the only provider of each of its types, otherwise one of a set of providers).
 */
public final class Component {
    public final Set<QualifiedType> providedTypes;
    public final Set<Dependency> dependencies;
    public final int type;

    public Component(Set<QualifiedType> providedTypes, Set<Dependency> dependencies, int type) {
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Component<" + providedTypes + ">{type=" + type + ", deps=" + dependencies + "}";
    }
}
