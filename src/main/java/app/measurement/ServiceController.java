/*
 * Carries a back reference to its MeasurementState and a ready flag that initialize sets to true;
 * nothing here sets it back to false.
 */
package app.measurement;

/**
 * Controls a measurement service for its state. A controller is ready once initialize has run.
 */
public final class ServiceController {
    public final MeasurementState state;
    public boolean ready;

    public ServiceController(MeasurementState state) {
        this.state = state;
    }

    public void initialize() {
        ready = true;
    }
}
