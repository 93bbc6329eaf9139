/*
 * Carries one deferred action for a Runnable queue: mode 0 plays a sound through SoundPlayer, and
 * any other mode shows a paywall offer. The untyped fields are cast by mode in run, so callers
 * must pass matching types.
 */
package app.media;

import android.media.MediaPlayer;

import app.billing.BuyClickListener;
import app.ui.PaywallView;

import java.io.Serializable;

public final class PlaybackTask implements Runnable {

    public final Object player;

    public final int mode;

    public final Object target;
    public final String path;
    public final Serializable data;
    public final Object integerArg;

    public PlaybackTask(Object target, String path, Serializable data, Object integerArg, Object player, int mode){
        this.mode = mode;
        this.target = target;
        this.path = path;
        this.data = data;
        this.integerArg = integerArg;
        this.player = player;
    }

    @Override
    public void run(){
        switch (mode){
            case 0:
                byte[] bytes = (byte[]) data;
                Integer resourceId = (Integer) integerArg;
                MediaPlayer mediaPlayer = (MediaPlayer) player;
                SoundPlayer soundPlayer = (SoundPlayer) target;
                // Any exception from postPlayback is caught here, logged as au_pl_ex and printed,
                // so it does not propagate out of run.
                try {
                    soundPlayer.postPlayback(path, bytes, resourceId, mediaPlayer);
                } catch (Exception e){
                    soundPlayer.settings.logEvent("au_pl_ex");
                    e.printStackTrace();
                }
                return;
            default:
                // In this mode, player holds the buy callback, while data and integerArg carry the
                // second and third offer strings.
                BuyClickListener callback = (BuyClickListener) player;
                PaywallView paywallView = (PaywallView) target;
                paywallView.showOffer(path, (String) data, (String) integerArg, callback);
                return;
        }
    }
}
