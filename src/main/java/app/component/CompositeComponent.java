/*
 * An immutable bundle: the constructor stores its seven arguments in fields of matching position,
 * with no checks, so a null is kept as given. The runners are Executors, so the component's tasks
 * run on whatever threads those four choose. Swapping two arguments at a call site would silently
 * swap their roles.
 */
package app.component;

import app.execution.TaskRunner;
import app.provider.ProviderHandle;

/**
 * A component made of four task runners, two options and a provider, kept in the order given.
 */
public final class CompositeComponent {
    public final TaskRunner firstRunner;
    public final TaskRunner secondRunner;
    public final TaskRunner thirdRunner;
    public final TaskRunner fourthRunner;
    public final ComponentOption firstOption;
    public final ComponentOption secondOption;
    public final ProviderHandle provider;

    public CompositeComponent(TaskRunner firstRunner, TaskRunner secondRunner, TaskRunner thirdRunner, TaskRunner fourthRunner,
                              ComponentOption firstOption, ComponentOption secondOption, ProviderHandle provider) {
        this.firstRunner = firstRunner;
        this.secondRunner = secondRunner;
        this.thirdRunner = thirdRunner;
        this.fourthRunner = fourthRunner;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.provider = provider;
    }
}
