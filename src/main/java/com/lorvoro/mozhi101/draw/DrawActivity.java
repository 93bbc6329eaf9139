/*
 * Hosts the drawing screen. On a fresh start it passes the category and letter extras from its
 * intent to a new DrawFragment and adds it to the draw container. It also logs to analytics
 * whether a permission request with code 1952 was granted or refused.
 */
package com.lorvoro.mozhi101.draw;

import drawing.DrawFragment;

import app.remoteconfig.MozhiRemoteConfig;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import app.library.ConfigWrapper;

import app.hindi.HostActivity;

public class DrawActivity extends HostActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setupFlag = true;
        super.onCreate(savedInstanceState);

        final int sessionFlag = MPAppSession.sessionFlag;
        ((MPAppSession) getApplication()).getPrefsHolder();
        // When this remote flag is true, FLAG_SECURE keeps the window out of screenshots and
        // screen recording.
        if (MozhiRemoteConfig.getInstance().getBoolean("draw_screenshot_disabled")) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_draw);

        // Skipped on recreation, when the fragment manager restores the existing fragment; a
        // missing extra is passed on as null.
        if (savedInstanceState == null) {
            DrawFragment quizFragment = new DrawFragment();
            Bundle args = new Bundle();
            args.putString("category", getIntent().getStringExtra("category"));
            args.putString("letter", getIntent().getStringExtra("letter"));
            quizFragment.setArguments(args);
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.doAddOp(R.id.draw_container, quizFragment, null, 1);
            // commitInternal(false) is the path FragmentTransaction.commit() takes, so the add
            // runs asynchronously and fails if state has already been saved.
            fragmentTransaction.commitInternal(false);
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final int sessionFlag = MPAppSession.sessionFlag;
        // The application builds this holder on first use, so it exists even if no earlier screen
        // asked for it. An empty grantResults, as when the request is cancelled, falls to the
        // denied branch and logs the 0 event.
        final ConfigWrapper analyticsHolder = ((MPAppSession) getApplication()).getAnalyticsHolder();
        // Check if the permission returned is the one you requested
        if (requestCode == 1952) {
            // Check if permission was granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted
                analyticsHolder.logEvent("l_notif_p_req_1");
            } else {
                // Permission was denied
                analyticsHolder.logEvent("l_notif_p_req_0");
            }
        }
    }

}
