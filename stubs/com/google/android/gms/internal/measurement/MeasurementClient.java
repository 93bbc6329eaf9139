/*
 * Stand-in for the analytics measurement client: no server. Each task handed to execute() runs
 * at once; logged events are written with android.util.Log and kept in events, which a run can
 * read.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;

public class MeasurementClient {
    public final ArrayList<String> events = new ArrayList<>();
    public final ArrayList<Bundle> eventParams = new ArrayList<>();
    public final Bundle consent = new Bundle();
    public Boolean collectionEnabled;

    public void execute(Runnable task) {
        task.run();
    }
}
