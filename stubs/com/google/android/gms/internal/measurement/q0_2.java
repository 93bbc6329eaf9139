/*
 * Stand-in task of the analytics client: logs one event with its parameters.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public class q0_2 implements Runnable {
    public final i0_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;

    public q0_2(i0_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        if (Boolean.FALSE.equals(client.collectionEnabled)) return;
        Log.i("FA", "event " + name + (params == null ? "" : " " + params));
        client.events.add(name);
        client.eventParams.add(params);
    }
}
