/*
 * Stand-in task of the analytics client: logs one event with its parameters.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public class LogEventTask implements Runnable {
    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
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
