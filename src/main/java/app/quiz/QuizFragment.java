package app.quiz;

import android.content.Context;

import androidx.fragment.app.n_2;

/**
 * The letter quiz screen.
 */
public final class QuizFragment extends n_2 {

    // ── remote config start-up ───────────────────────────────────────────────

    // ── quiz screen ──────────────────────────────────────────────────────────

    // ── safe-parcel writer ───────────────────────────────────────────────────
}
