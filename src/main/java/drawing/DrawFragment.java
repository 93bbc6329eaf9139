/*
 * Sets up the drawing screen from its arguments. onCreateView reads category and letter, shows the
 * letter's bitmap beneath the trace view and gives the trace view the session's prefs holder. It
 * then plays the letter's sound and may request the notification permission. Because this runs on
 * every view creation, the request is made again each time the screen opens while the permission
 * is not granted and the flag is on.
 */
package drawing;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.hindi.HostActivity;
import app.media.ImageUtils;
import app.remoteconfig.MozhiRemoteConfig;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import compat.ContextPermissions;

/**
 * The drawing screen: the letter's image with a trace view over it. Opening it plays the letter's
 * sound and, when noti_perm_enabled is on, asks for the notification permission (request 1952,
 * answered in DrawActivity).
 */
public class DrawFragment extends Fragment {
    public static final int NOTIFICATION_PERMISSION_REQUEST = 1952;

    public String category;
    public String letter;
    public TraceView traceView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        category = args.getString("category");
        letter = args.getString("letter");
        HostActivity activity = getActivity();
        MPAppSession session = (MPAppSession) activity.getApplication();

        View root = inflater.inflate(R.layout.fragment_draw, container, false);
        ImageView image = root.findViewById(R.id.draw_letter_image);
        image.setImageBitmap(ImageUtils.loadLetterBitmap(activity, category, letter));
        traceView = root.findViewById(R.id.trace_view);
        // The prefs holder's payload is the analytics holder, which performHaptic needs.
        traceView.haptics = session.getPrefsHolder();

        // false sits where DelayedTask passes its force flag, so this sound is not forced.
        session.getSoundPlayer().playLetterSound(category, letter, false);
        requestNotificationPermission(activity);
        return root;
    }

    /** Asks for POST_NOTIFICATIONS on Android 13+ when the flag is on and it is not granted yet. */
    public void requestNotificationPermission(HostActivity activity) {
        // The checks short-circuit: the SDK test limits the permission check and request to
        // Android 13 and later, where POST_NOTIFICATIONS is a runtime permission, and a granted
        // permission is not asked for again.
        if (MozhiRemoteConfig.getInstance().getBoolean("noti_perm_enabled")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextPermissions.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_PERMISSION_REQUEST);
        }
    }
}
