/*
 * Stand-in task of the analytics client: sets the collection flag.
 */
package com.google.android.gms.internal.measurement;

public class SetCollectionEnabledTask implements Runnable {
    public final MeasurementClient client;
    public final Boolean value;

    public SetCollectionEnabledTask(MeasurementClient client, Boolean value) {
        this.client = client;
        this.value = value;
    }

    @Override
    public void run() {
        client.collectionEnabled = value;
    }
}
