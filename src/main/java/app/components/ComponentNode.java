/*
 * A graph node. ComponentNode doesn't override equals, so both edge sets hold nodes by identity
 * and two nodes of one component stay distinct. Both sets start empty.
 */
package app.components;

import java.util.HashSet;
import java.util.Set;

/**
 * A component in the dependency graph, linked to the nodes it depends on and the nodes that
 * depend on it.
 */
public final class ComponentNode {
    public final Component component;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(Component component) {
        this.component = component;
    }

    @Override
    public String toString() {
        return String.valueOf(component);
    }
}
