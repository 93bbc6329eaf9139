/*
 * Immutable bundle of seven references: four runners, two options and a provider. They are taken
 * as plain Objects with no checks, so any type is accepted and null is stored as given.
 */
package app.spec;

/**
 * What a composite component is built from: four task runners, two options and a provider.
 */
public final class ComponentSpec {
    public final Object firstRunner;
    public final Object secondRunner;
    public final Object thirdRunner;
    public final Object fourthRunner;
    public final Object firstOption;
    public final Object secondOption;
    public final Object provider;

    public ComponentSpec(Object firstRunner, Object secondRunner, Object thirdRunner, Object fourthRunner,
                         Object firstOption, Object secondOption, Object provider) {
        this.firstRunner = firstRunner;
        this.secondRunner = secondRunner;
        this.thirdRunner = thirdRunner;
        this.fourthRunner = fourthRunner;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.provider = provider;
    }
}
