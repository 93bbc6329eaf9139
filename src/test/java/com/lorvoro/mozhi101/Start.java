/*
 * Opens one screen by hand: system properties choose the screen, its intent extras and the
 * remote-config server file, and the run prints the visible texts and logged events and writes a
 * 480×800 PNG. The reminder choice builds no activity; it calls AlarmReceiver with the same intent
 * and prints each posted notification.
 */
package com.lorvoro.mozhi101;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.RemoteConfigServer;
import com.lorvoro.mozhi101.activities.letterquiz.LetterQuizActivity;
import com.lorvoro.mozhi101.draw.DrawActivity;
import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.mozhi101.services.AlarmReceiver;
import com.lorvoro.mozhi101.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts one screen the way the host does and prints what it shows. Run through the README's start
 * command: -Dscreen=main|lessons|quiz|draw|settings|reminder, -Dextras=key=value,... (a value ending
 * in L is a long, true/false a boolean), -Dserver='{"key":"value"}' for the remote-config server file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * A name that is neither listed here nor reminder gives null from get, and setClass then fails
     * before any activity starts.
     */
    static final Map<String, Class<? extends Activity>> SCREENS = Map.of("main", MainActivity.class,
            "lessons", LessonsMenuActivity.class, "quiz", LetterQuizActivity.class, "draw", DrawActivity.class,
            "settings", SettingsActivity.class);

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String server = System.getProperty("server");
        if (server != null) {
            Files.writeString(new File(app.getFilesDir(), RemoteConfigServer.FILE_NAME).toPath(), server);
        }
        // Every media source gets a 100 ms length and no preparation delay, so any sound the
        // screen sets can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        String screen = System.getProperty("screen", "main");
        Intent intent = new Intent();
        // An empty extras property splits into one empty string, which the isEmpty check skips, as
        // it does the empty item in a,,b.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.isEmpty()) continue;
            // The limit of 2 keeps later = signs in the value (k=a=b gives k and a=b); an item
            // with no = leaves one entry, and kv[1] throws.
            String[] kv = pair.split("=", 2);
            // n=42L puts the long 42 and n=-3L the long -3; n=42 without the L stays the String
            // 42.
            if (kv[1].matches("-?\\d+L")) intent.putExtra(kv[0], Long.parseLong(kv[1].substring(0, kv[1].length() - 1)));
            else if (kv[1].matches("true|false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        if (screen.equals("reminder")) {
            // Granted first, because AlarmReceiverTest shows the receiver posts nothing without
            // this permission.
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
            new AlarmReceiver().onReceive(app, intent);
            for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                System.out.println("notification on " + n.getChannelId() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            return;
        }
        intent.setClass(app, SCREENS.get(screen));
        Activity activity = Robolectric.buildActivity(SCREENS.get(screen), intent).setup().get();
        // Half a second of real time for work on other threads, then the main looper runs what was
        // posted to it, so the print sees the settled screen.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen + " shows:");
        printTexts(root);
        System.out.println("== events: " + FirebaseAnalytics.getInstance(app).client.events);
        // The decor view has no display to size it, so it is measured and laid out at 480×800
        // here; draw() needs those bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped with all its children; the rest print depth first
        // in child order, TextViews with empty text excepted.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
