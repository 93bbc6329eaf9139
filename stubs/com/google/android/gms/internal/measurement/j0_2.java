/*
 * Stand-in task of the analytics client: applies a consent bundle.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class j0_2 implements Runnable {
    public final i0_2 client;
    public final Bundle consent;
    public final int source;

    public j0_2(i0_2 client, Bundle consent, int source) {
        this.client = client;
        this.consent = consent;
        this.source = source;
    }

    @Override
    public void run() {
        client.consent.putAll(consent);
    }
}
