/*
 * Adapts one payload object to many callback and helper interfaces, with an int kind choosing
 * behaviour where one method has to serve several payload types. Most methods cast payload to the
 * type they expect, so the constructor used and the kind set there decide which methods can be
 * called without a ClassCastException. The kind picks the branch in onCancel (15), buildFactory
 * (21) and toString (24). Kind 24 holds an EnumMap of consent sources that setConsentFromCode or
 * putConsent fill and toString encodes. The flag getters ignore payload and read boolean flags
 * from the remote config singleton.
 */
package app.library;

import android.animation.Animator;
import android.app.Service;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.FragmentHostCallback;

import app.api.ConnectionHandler;
import app.api.FailureHandler;
import app.binding.BindingPair;
import app.client.BaseClient;
import app.client.ClientCallbacks;
import app.client.FailureListener;
import app.client.ResultListener;
import app.common.CommonConfig;
import app.common.ResultStatus;
import app.component.ClientComponent;
import app.component.ComponentOption;
import app.component.CompositeComponent;
import app.remoteconfig.MozhiRemoteConfig;
import app.execution.TaskRunner;
import app.factory.ObjectFactory;
import app.logging.LogSource;
import app.measurement.ConsentParser;
import app.measurement.ConsentSource;
import app.measurement.ConsentState;
import app.measurement.ConsentType;
import app.measurement.EventLogger;
import app.measurement.EventSink;
import app.measurement.LevelSwitchMap;
import app.measurement.LogChannel;
import app.measurement.LogClient;
import app.measurement.MeasurementState;
import app.measurement.ServiceController;
import app.provider.ProviderHandle;
import app.provider.ValueProvider;
import app.signal.CancelListener;
import app.spec.ComponentSpec;
import app.util.EnumOrdinals;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConfigWrapper implements ObjectFactory, ClientCallbacks, ResultListener, FailureListener, CancelListener, ValueProvider, EventSink {
    /**
     * Set by a constructor and read by almost every method. Its runtime type must match the method
     * being called, for example a HashSet for getUnmodifiableSet or a FirebaseAnalytics for
     * logEvent.
     */
    public Object payload;

    // Object kind number
    public final int kind;

    public static volatile ConfigWrapper instance = null;

    public ConfigWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Builds a kind-25 wrapper around a consent state taken from a one-character string. Null,
     * empty or longer input gives UNINITIALIZED without parsing: "ab" yields UNINITIALIZED, while
     * "x" is handed to ConsentParser.fromChar('x').
     */
    public static ConfigWrapper fromInitial(String str) {
        ConsentState state;
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            state = ConsentState.UNINITIALIZED;
        } else {
            state = ConsentParser.fromChar(str.charAt(0));
        }
        return new ConfigWrapper(25, state);
    }

    @Override
    public void onSuspended(int i) {
        ((ConnectionHandler) payload).onSuspended(i);
    }

    /**
     * Payload must be a BaseClient. A status code of 0 continues the client with a null first
     * argument and its own request argument. Any other code goes to the client's failureListener,
     * and is dropped when none is set.
     */
    @Override
    public void onResult(ResultStatus result) {
        BaseClient baseGmsClient = (BaseClient) payload;

        if(result.statusCode == 0) {
            baseGmsClient.continueWith(null, baseGmsClient.getRequestArgument());
            return;
        }

        FailureListener listener = baseGmsClient.failureListener;
        if(listener != null) {
            listener.onFailure(result);
        }
    }

    @Override
    public void onConnected() {
        ((ConnectionHandler) payload).onConnected();
    }

    /**
     * Only an empty or null origin string is accepted. Any other value first dereferences the host
     * state, so a null host gives NullPointerException, and then throws IllegalStateException. The
     * accepted path checks that the host clock is non-null, then logs the bundle as an "_err"
     * event with origin "auto" and the current wall-clock time in milliseconds.
     */
    @Override
    public void reportEvent(String str, String str2, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            ((MeasurementState) ((EventLogger) payload).host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementState) ((EventLogger) payload).host).clock.getClass();
        ((EventLogger) payload).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void onCancel() {
        // Kind 15 holds an Animator, which is ended. Every other kind is cast to an Operation,
        // which is cancelled.
        switch (this.kind) {
            case 15:
                ((Animator) this.payload).end();
                return;
            default:
                ((SpecialEffectsController.Operation)this.payload).cancel();
        }
    }

    public boolean isDrawSsDisabled() {
        // Each flag getter reads MozhiRemoteConfig at call time, so nothing is cached here.
        return MozhiRemoteConfig.getInstance().getBoolean("draw_ss_disabled");
    }

    // Callback method
    @Override
    public void onFailure(ResultStatus result) {
        ((FailureHandler) this.payload).onFailure(result);
    }

    @Override
    public Object get() {
        return this.payload;
    }

    /**
     * Payload must be a HashSet, as the int constructor creates for any kind other than 24.
     * Locking the set guards only the wrapping itself. The result is a read-only live view, so
     * later changes to the set show through it, and reads through it are not done under that lock.
     */
    public Set getUnmodifiableSet() {
        Set unmodifiableSet;
        synchronized ((HashSet) this.payload) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet)this.payload);
        }
        return unmodifiableSet;
    }

    public boolean isIapUitEnabled() {
        return MozhiRemoteConfig.getInstance().getBoolean("iap_uit_t_enabled");
    }

    public boolean isInAppUpdateEnabled() {
        return MozhiRemoteConfig.getInstance().getBoolean("in_app_update_enabled");
    }

    public boolean isAQzWAcFiEnabled() { return MozhiRemoteConfig.getInstance().getBoolean("a_qz_w_ac_fi"); }

    /**
     * Kind 21 expects a BindingPair and builds a ClientComponent from its settings and provider.
     * Every other kind treats payload as a ComponentSpec and passes its four runners, two options
     * and provider, in that order, to CompositeComponent.
     */
    @Override
    public Object buildFactory() {
        switch (this.kind) {
            case 21:
                BindingPair pair = (BindingPair)payload;
                CommonConfig settings = (CommonConfig)pair.settings;

                ProviderHandle handle = (ProviderHandle)pair.provider;
                return new ClientComponent(settings, handle);
            default:
                ComponentSpec spec = (ComponentSpec)payload;
                TaskRunner firstRunner = (TaskRunner)spec.firstRunner;
                TaskRunner secondRunner = (TaskRunner)spec.secondRunner;
                TaskRunner thirdRunner = (TaskRunner)spec.thirdRunner;
                TaskRunner fourthRunner = (TaskRunner)spec.fourthRunner;

                ComponentOption firstOption = (ComponentOption)spec.firstOption;
                ComponentOption secondOption = (ComponentOption)spec.secondOption;
                ProviderHandle specProvider = (ProviderHandle)spec.provider;
                return new CompositeComponent(firstRunner, secondRunner, thirdRunner, fourthRunner, firstOption, secondOption, specProvider);
        }
    }

    /**
     * Payload must be a FirebaseAnalytics. The event is queued on its measurement client as a
     * LogEventTask with no parameters, and getClass() only forces a NullPointerException if the
     * client is null.
     */
    public void logEvent(String str) {
        MeasurementClient analyticsClient = ((FirebaseAnalytics)this.payload).client;

        analyticsClient.getClass();
        analyticsClient.execute(new LogEventTask(analyticsClient, null, str, null, false));
    }

    public void logEventWithParams(String str, HashMap map) {
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Only entries whose key and value are both non-null are copied, each cast to String,
            // so a non-String key or value throws ClassCastException. For example {"a":"1",
            // "b":null} sends a bundle holding just a=1, and an empty map still sends an event
            // with an empty bundle.
            if (!(entry.getKey() == null || entry.getValue() == null)) {
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }
        }
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)this.payload;
        MeasurementClient analyticsClient = firebaseAnalytics.client;
        analyticsClient.getClass();
        analyticsClient.execute(new LogEventTask(analyticsClient, null, str, bundle, false));
    }

    /**
     * Payload must be a FragmentHostCallback; its fragment manager runs any queued transactions
     * now instead of later.
     */
    public void flushFeature() {
        ((FragmentHostCallback)this.payload).fragmentManager.executePendingTransactions();
    }

    /**
     * Payload is expected to be another ConfigWrapper and is only checked for null and type. The
     * feedback constant i reaches the view only while the "a_hap_en" remote flag is true.
     */
    public void performHaptic(View view, int i) {
        ((ConfigWrapper)this.payload).getClass();

        if(MozhiRemoteConfig.getInstance().getBoolean("a_hap_en")) {
            view.performHapticFeedback(i);
        }
    }

    public boolean isCompSoundSettingEnabled() {
        return MozhiRemoteConfig.getInstance().getBoolean("set_comp_sound_setting_enabled");
    }

    public boolean isReviewRequestEnabled() {
        return MozhiRemoteConfig.getInstance().getBoolean("review_request_enabled");
    }

    /**
     * Picks a log channel from the level that i maps to, then sends str with up to three arguments
     * taken from list. Payload must be a LogClient.
     */
    public void logToChannel(int i, String str, List list, boolean flagged, boolean marked) {

        LogSource config = (LogClient) this.payload;

        LogChannel channel = null;
        // i is turned into an enum ordinal and looked up in LevelSwitchMap.values. Results 1 to 4
        // select a level, and anything else selects the catch-all channel.
        switch (LevelSwitchMap.values[EnumOrdinals.ordinal(i)]) {
            case 1:
                channel = config.getLog().firstLevel;
                break;
            case 2:
                // For levels 2 and 3, flagged outranks marked. Flagged gives the flagged channel
                // whatever marked is, unflagged and unmarked gives the unmarked channel, and only
                // unflagged but marked gives the plain one. For example flagged=false,
                // marked=false at level 3 selects thirdLevelUnmarked.
                if (flagged) {
                    channel = config.getLog().secondLevelFlagged;
                } else if (!marked) {
                    channel = config.getLog().secondLevelUnmarked;
                } else{
                    channel = config.getLog().secondLevel;
                }
                break;
            case 3:
                if (flagged) {
                    channel = config.getLog().thirdLevelFlagged;
                } else if (!marked) {
                    channel = config.getLog().thirdLevelUnmarked;
                } else{
                    channel = config.getLog().thirdLevel;
                }
                break;
            case 4:
                channel = config.getLog().fourthLevel;
                break;
            default:
                channel = config.getLog().otherLevel;
        }

        // The argument count picks the call, and the one-argument form takes the argument before
        // str. An empty list, or one with four or more entries, logs str alone, so none of its
        // entries are sent.
        switch (list.size()) {
            case 1:
                channel.logArgFirst(list.get(0), str);
                return;
            case 2:
                channel.logPair(str, list.get(0), list.get(1));
                return;
            case 3:
                channel.logTriple(str, list.get(0), list.get(1), list.get(2));
                return;
            default:
                channel.log(str);
        }
    }

    @Override
    public String toString() {
        // Kind 24 encodes the consent map as "1" followed by one code per ConsentType in
        // declaration order. Any type with no entry, or a null entry, contributes UNSET's code.
        // Other kinds fall back to Object.toString.
        switch (this.kind) {
            case 24:
                StringBuilder valueOfOrdinal = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource)((EnumMap)this.payload).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    valueOfOrdinal.append(source.code);
                }
                return valueOfOrdinal.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Maps a numeric value to a source and stores it for consentType, replacing any earlier entry:
     * -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST and 30 gives INITIALIZATION.
     * Anything else gives UNSET, so 10 gives UNSET. Payload must be the kind-24 EnumMap.
     */
    public void setConsentFromCode(ConsentType consentType, int i) {
        ConsentSource source;
        switch (i) {
            case -30:
                source = ConsentSource.TCF;
                break;
            case -20:
                source = ConsentSource.API;
                break;
            case -10:
                source = ConsentSource.MANIFEST;
                break;
            case 0:
                source = ConsentSource.API;
                break;
            case 30:
                source = ConsentSource.INITIALIZATION;
                break;
            default:
                source = ConsentSource.UNSET;
                break;
        }
        ((EnumMap)this.payload).put(consentType, source);
    }

    /**
     * Stores the source as given. EnumMap accepts a null source, and toString writes it out as
     * UNSET.
     */
    public void putConsent(ConsentType consentType, ConsentSource source) {
        ((EnumMap)this.payload).put(consentType, source);
    }

    /**
     * Payload must be a Service. The measurement state is obtained for it with null extra
     * arguments, and ensureReady runs on its controller before the controller is returned.
     */
    public ServiceController createServiceController() {
        MeasurementState state = MeasurementState.obtain((Service)this.payload, null, null);

        ServiceController controller = state.controller;

        MeasurementState.ensureReady(controller);

        return controller;
    }

    /**
     * Leaves payload null, so any method that casts or dereferences it fails until payload is
     * assigned. The boolean is ignored.
     */
    public ConfigWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Copies the given map into a fresh EnumMap, so later changes to the argument do not reach
     * this wrapper, and changes here do not reach the argument.
     */
    public ConfigWrapper(EnumMap map) {
        kind = 24;
        EnumMap enumMap = new EnumMap(ConsentType.class);
        this.payload = enumMap;
        enumMap.putAll(map);
    }

    /**
     * Kind 24 starts with an empty consent EnumMap. Every other kind starts with an empty HashSet,
     * which getUnmodifiableSet relies on.
     */
    public ConfigWrapper(int kind) {
        this.kind = kind;

        switch(kind) {
            case 24:
                this.payload = new EnumMap(ConsentType.class);
                break;
            default:
                this.payload = new HashSet();
        }
    }
}
