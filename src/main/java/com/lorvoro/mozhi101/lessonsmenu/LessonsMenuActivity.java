/*
 * Hosts the lessons menu in a single HostScreen fragment added on a fresh start, and hands
 * activity results to that fragment before the default handling.
 */
package com.lorvoro.mozhi101.lessonsmenu;

import app.ui.HostScreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.lorvoro.mozhi101.R;

import app.hindi.HostActivity;

public class LessonsMenuActivity extends HostActivity {

    public HostScreen lessonsFragment;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setupFlag = true;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lessons_menu);

        // On recreation the fragment manager restores the fragment, so none is added again.
        if (savedInstanceState == null) {
            lessonsFragment = new HostScreen();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.doAddOp(R.id.lessons_container, lessonsFragment, null, 1);
            fragmentTransaction.commitInternal(false);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // The field is only set on a fresh start, not after the activity is recreated
        if (lessonsFragment != null) {
            lessonsFragment.onActivityResult(requestCode, resultCode, data);
        }
        // Called after the fragment has seen the result, so the fragment handles it first; the
        // base class still gets every result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
