/*
 * Stand-in task of the analytics client: applies a consent bundle.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class SetConsentTask implements Runnable {
    public final MeasurementClient client;
    public final Bundle consent;
    public final int source;

    public SetConsentTask(MeasurementClient client, Bundle consent, int source) {
        this.client = client;
        this.consent = consent;
        this.source = source;
    }

    @Override
    public void run() {
        client.consent.putAll(consent);
    }
}
