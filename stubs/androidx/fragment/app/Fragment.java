/*
 * Stand-in for AndroidX's Fragment (not served by the registries here): the members the app
 * calls. A fragment lives in a HostActivity; its view is made by onCreateView and added to its
 * container by BackStackRecord.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.hindi.HostActivity;

public class Fragment {
    public HostActivity host;
    public Bundle arguments;
    public View view;
    public int containerId;
    public String tag;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public View getView() {
        return view;
    }

    /** The host activity, or null while not attached. */
    public HostActivity getActivity() {
        return host;
    }

    /** Attached to an activity. */
    public boolean isAdded() {
        return host != null;
    }

    /** Starts an activity through the host. */
    public void startActivity(Intent intent) {
        // With no host this throws NullPointerException; AndroidX throws IllegalStateException for
        // a fragment not attached to an activity.
        host.startActivity(intent);
    }
}
