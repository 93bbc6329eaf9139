/*
 * Stand-in task of the analytics client: sets the collection flag.
 */
package com.google.android.gms.internal.measurement;

public class m0_2 implements Runnable {
    public final i0_2 client;
    public final Boolean value;

    public m0_2(i0_2 client, Boolean value) {
        this.client = client;
        this.value = value;
    }

    @Override
    public void run() {
        client.collectionEnabled = value;
    }
}
