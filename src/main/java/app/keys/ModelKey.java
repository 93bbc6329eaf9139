/*
 * Wraps a model as a key whose equality and hash follow the model's own equals and hashCode, so
 * keys for two equal asset path strings match in a map.
 */
package app.keys;

/**
 * Names the data of a model: two keys are equal when their models are.
 */
public final class ModelKey {
    public final Object model;

    public ModelKey(Object model) {
        this.model = model;
    }

    @Override
    public boolean equals(Object other) {
        // Another ModelKey with an equal model is equal; any other class, or null, is not.
        return (other instanceof ModelKey) && model.equals(((ModelKey) other).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }

    @Override
    public String toString() {
        return "ModelKey{model=" + model + "}";
    }
}
