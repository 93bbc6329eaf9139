/*
 * Tests ConfigWrapper, whose behaviour depends on the kind number given first to its constructor
 * and the payload given second. Each test builds a wrapper of one kind around a recording object
 * and checks what the wrapper produces or forwards. The cases are consent strings, log routing by
 * level, result and connection callbacks, factory building, error events and a live read-only set
 * view.
 */
package app.library;

import android.animation.ValueAnimator;
import app.api.*;
import app.binding.BindingPair;
import app.client.BaseClient;
import app.common.ResultStatus;
import app.component.*;
import app.execution.TaskRunner;
import app.measurement.*;
import app.provider.ProviderHandle;
import app.spec.ComponentSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.*;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

@RunWith(RobolectricTestRunner.class)
public class ConfigWrapperTest {
    // kind 24 string by code and putConsent; fromInitial
    @Test
    public void consent() {
        var c = new ConfigWrapper(24);
        // A fresh kind-24 wrapper prints "100", and the loop below changes only the third
        // character.
        assertEquals("100", c.toString());
        // Each code in k pairs with the character at the same index of "123240": -30 gives 1, -20
        // gives 2, -10 gives 3, 0 gives 2, 30 gives 4 and 7 gives 0.
        int[] k = {-30, -20, -10, 0, 30, 7};
        for (int i = 0; i < 6; i++) {
            c.setConsentFromCode(ConsentType.ANALYTICS_STORAGE, k[i]);
            assertEquals("10" + "123240".charAt(i), c.toString());
        }
        // putConsent for AD_STORAGE from MANIFEST sets the second character to 3 and leaves the
        // analytics character at 0 from the last code.
        c.putConsent(ConsentType.AD_STORAGE, ConsentSource.MANIFEST);
        assertEquals("130", c.toString());
        // fromInitial picks a ConsentState ordinal from "210000": "1" gives 2, "0" gives 1, and
        // "x", empty, null or "10" give 0.
        String[] in = {"1", "0", "x", "", null, "10"};
        for (int i = 0; i < 6; i++)
            assertEquals(ConsentState.values()["210000".charAt(i) - '0'], ConfigWrapper.fromInitial(in[i]).get());
    }

    // levels 1-5 to their channels; flagged over marked; 0-4 args
    @Test
    public void logToChannel() {
        var l = new LogClient("t");
        var c = new ConfigWrapper(0, l);
        // Nine calls cover levels 1 to 5; at levels 2 and 3, the flagged and marked booleans
        // choose among three channels.
        int[] lv = {1, 2, 2, 2, 3, 3, 3, 4, 5};
        String fl = "ttfftfftt", mk = "tftfttftt";
        // Call i passes as many of 1, 2, 3, 4 as the digit at index i of "012341230".
        for (int i = 0; i < 9; i++)
            c.logToChannel(lv[i], "m" + i, asList(1, 2, 3, 4).subList(0, "012341230".charAt(i) - '0'), fl.charAt(i) == 't', mk.charAt(i) == 't');
        // This is the expected channel per call; by the flag strings, flagged wins even when
        // marked is also set, then marked, then unmarked.
        LogChannel[] ch = {l.firstLevel, l.secondLevelFlagged, l.secondLevel, l.secondLevelUnmarked,
                l.thirdLevelFlagged, l.thirdLevel, l.thirdLevelUnmarked, l.fourthLevel, l.otherLevel};
        // Arguments follow a colon, comma-separated, so "m2" with 1 and 2 becomes "m2: 1, 2".
        String[] m = {"m0", "m1: 1", "m2: 1, 2", "m3: 1, 2, 3", "m4", "m5: 1", "m6: 1, 2", "m7: 1, 2, 3", "m8"};
        for (int i = 0; i < 9; i++) assertEquals(asList(m[i]), ch[i].messages);
    }

    // onResult: 0 continues, else the failure listener; delegates; kind 15 ends its Animator
    @Test
    public void callbacks() {
        var b = new BaseClient();
        b.requestArgument = "arg";
        var c = new ConfigWrapper(0, b);
        // A non-zero status before any failure listener is set must not throw, and it records
        // nothing.
        c.onResult(new ResultStatus(7));
        List<Object> f = new ArrayList<>();
        b.failureListener = f::add;
        // Status 0 continues the client's work, and it is the only call that adds to b.requests,
        // carrying requestArgument.
        c.onResult(new ResultStatus(0));
        var r = new ResultStatus(8);
        // Status 8 goes to the failure listener and becomes the first r in f.
        c.onResult(r);
        // With a FailureHandler payload, onFailure forwards the status and gives the second r.
        new ConfigWrapper(0, (FailureHandler) f::add).onFailure(r);
        var h = new ConfigWrapper(0, new ConnectionHandler() {
            public void onConnected() { f.add("c"); }
            public void onSuspended(int i) { f.add(i); }
        });
        h.onConnected();
        h.onSuspended(3);
        assertEquals(asList(r, r, "c", 3), f);
        assertEquals(1, b.requests.size());
        assertEquals("arg", b.requests.get(0).argument);
        // A 9-second animation is running, so the fraction reaching 1 shows that the kind-15
        // onCancel ended it rather than just stopping it midway.
        var a = ValueAnimator.ofFloat(0, 1).setDuration(9000);
        a.start();
        new ConfigWrapper(15, a).onCancel();
        assertEquals(1f, a.getAnimatedFraction(), 0);
    }

    // kind 21 builds a ClientComponent, others a CompositeComponent
    @Test
    public void buildFactory() {
        // Kind 21 takes the provider from the BindingPair's second element, while kind 2 takes its
        // runner and provider from the ComponentSpec's fourth and seventh arguments.
        ProviderHandle p = () -> 1;
        assertSame(p, ((ClientComponent) new ConfigWrapper(21, new BindingPair(null, p)).buildFactory()).provider);
        TaskRunner t = Runnable::run;
        var k = (CompositeComponent) new ConfigWrapper(2, new ComponentSpec(null, null, null, t, null, null, p)).buildFactory();
        assertTrue(k.fourthRunner == t && k.provider == p);
    }

    // empty/null origin logs _err under "auto"; others throw
    @Test
    public void reportEvent() {
        var lg = new EventLogger(MeasurementState.obtain(getApplication(), null, null));
        var c = new ConfigWrapper(0, lg);
        var p = new android.os.Bundle();
        long t = System.currentTimeMillis();
        // Empty and null origins each log one _err event under "auto" with the same Bundle and a
        // time not before the test began, while "app" throws and logs nothing.
        c.reportEvent("", "x", p);
        c.reportEvent(null, "y", p);
        assertThrows(IllegalStateException.class, () -> c.reportEvent("app", "z", p));
        assertEquals(2, lg.events.size());
        for (var e : lg.events)
            assertTrue(e.origin.equals("auto") && e.name.equals("_err") && e.params == p && e.time >= t);
    }

    // a read-only view that shows later additions
    @Test
    public void unmodifiableSet() {
        var c = new ConfigWrapper(3);
        // The view is taken before the add, so the later add to the backing HashSet shows through
        // it, and writes through the view throw.
        Set s = c.getUnmodifiableSet();
        ((HashSet) c.payload).add("a");
        assertTrue(s.contains("a"));
        assertThrows(UnsupportedOperationException.class, () -> s.add("b"));
    }
}
