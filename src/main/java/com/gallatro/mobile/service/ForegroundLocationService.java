/*
 * Control enters through start, and onStartCommand then goes foreground, checks the repository's
 * flag and the permissions, and either stops or registers one location callback and starts one
 * config refresh. onCreate must run first, because it sets the location client the later steps
 * use. The static activeIds set is shared by every instance and is cleared in onDestroy. onDestroy
 * also removes updates and cancels serviceScope, ending any refresh still running.
 */
package com.gallatro.mobile.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.secure.AppConfigStore;
import app.secure.AuthPreferences;
import app.session.LocationRepository;

import com.gallatro.mobile.R;
import com.gallatro.mobile.network.api.ConfigApi;
import com.gallatro.mobile.network.api.MobileConfigResponse;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import location.InjectableService;
import location.LocationContinuation;
import location.LocationUpdateCallback;

import retrofit2.Response;

/**
 * Foreground service that tracks the device while location tracking is on and sends each new fix
 * as a GPS ping through LocationRepository. It stops itself when tracking is switched off, consent
 * is withdrawn or the location permission is gone.
 */
@AndroidEntryPoint
public final class ForegroundLocationService extends InjectableService {
    /**
     * Used both to create the channel and to build the notification; changing it creates a new
     * channel and leaves the old one in the system settings.
     */
    public static final String CHANNEL_ID = "location_tracking";
    /**
     * The same id on every start, so a repeated startForeground replaces the notification rather
     * than adding a second one.
     */
    public static final int NOTIFICATION_ID = 4101;
    /** One fix a minute at most; the fused provider may deliver them in batches. */
    public static final long UPDATE_INTERVAL_MS = 60_000L;

    /**
     * Start ids of the running service; empty while it is stopped. The three names are the same
     * set.
     */
    public static final Set activeIds = Collections.newSetFromMap(new ConcurrentHashMap());
    public static final Set ACTIVE_REQUESTS = activeIds;
    public static final Set registry = activeIds;

    public LocationRepository locationRepository;
    public AuthPreferences authPreferences;
    public AppConfigStore appConfigStore;
    public ConfigApi configApi;
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; the IO dispatcher keeps
     * network calls off the main thread.
     */
    public final CoroutineScope serviceScope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    /**
     * Set in onCreate, so it is non-null in every later callback of this instance.
     */
    private FusedLocationProviderClient locationClient;
    /**
     * Also marks whether updates are registered: null means none. It is set in requestUpdates and
     * cleared in onDestroy.
     */
    private LocationUpdateCallback locationCallback;

    /**
     * Each call delivers another onStartCommand to a running service; the null check on
     * locationCallback keeps it from registering twice.
     */
    public static void start(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, ForegroundLocationService.class));
    }

    /**
     * Leads to onDestroy, which removes updates and clears activeIds.
     */
    public static void stop(Context context) {
        context.stopService(new Intent(context, ForegroundLocationService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground comes first: a service started with startForegroundService must call it
        // in time even when it then stops at once.
        startInForeground();
        // Checked on every start command, so a start after tracking is switched off stops the
        // service. stopSelf without an id stops it whatever other start ids are recorded, and
        // START_NOT_STICKY keeps the system from restarting it.
        if (!this.locationRepository.getShouldRequestUpdates() || !hasLocationPermission()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The set drops duplicates, and the int startId is boxed to an Integer.
        activeIds.add(startId);
        // Later start commands only record their id, so neither the callback nor the refresh is
        // doubled.
        if (this.locationCallback == null) {
            requestUpdates();
            // Refreshes the stored mobile config (the GPS switch among it) once per run.
            BuildersKt.launch(this.serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> resumeSuspended(this, (Continuation) continuation));
        }
        // The intent is never read, so a sticky restart delivered with a null intent takes the
        // same path.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only; binding is not supported.
        return null;
    }

    @Override
    public void onDestroy() {
        // The null check covers a service destroyed after stopping early, before any callback was
        // registered.
        if (this.locationCallback != null) {
            this.locationClient.removeLocationUpdates(this.locationCallback);
            this.locationCallback = null;
        }
        // Start ids do not outlive the instance that recorded them.
        activeIds.clear();
        // Cancels a config refresh still in flight.
        CoroutineScopeKt.cancel(this.serviceScope, null);
        super.onDestroy();
    }

    /**
     * Sends one fix as a GPS ping. Accuracy is left out when the fix has none.
     */
    public final Object sendPing(Location location, Continuation continuation) {
        // getAccuracy returns a float, widened here to a Double: 12.5f becomes 12.5. With no
        // accuracy the value is null, matching GpsPingRequest's default for accuracyM.
        Double accuracy = location.hasAccuracy() ? Double.valueOf(location.getAccuracy()) : null;
        // The continuation is passed straight through, so the result is whatever fetchLocation
        // returns, including the suspended marker.
        return this.locationRepository.fetchLocation(location.getLatitude(), location.getLongitude(), accuracy, continuation);
    }

    /**
     * The config refresh as a resumable step: label 0 asks ConfigApi for the mobile config, label
     * 1 (reached through LocationContinuation when the call suspended) stores a successful body in
     * AppConfigStore. Failures are ignored, like SessionInitializer's refresh.
     */
    public static Object resumeSuspended(ForegroundLocationService service, Continuation completion) {
        LocationContinuation frame;
        // A LocationContinuation with the sign bit of labelState set is this function's own frame
        // coming back after a suspension, and the bit is removed to recover the label: 1 +
        // MIN_VALUE is -2147483647, and subtracting MIN_VALUE gives 1. Anything else is a new
        // call, so a new frame wraps the caller's continuation.
        if (completion instanceof LocationContinuation
                && (((LocationContinuation) completion).labelState & Integer.MIN_VALUE) != 0) {
            frame = (LocationContinuation) completion;
            frame.labelState -= Integer.MIN_VALUE;
        } else {
            frame = new LocationContinuation(service, (ContinuationImpl) completion);
        }
        // The value delivered on resumption, either the Response or a failure.
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            switch (frame.labelState) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Saved in the frame and restored at label 1, so the rest of the step uses the
                    // same service after resuming.
                    frame.serviceBackup = service;
                    // The label is set before the call, so a call that suspends resumes at case 1.
                    frame.labelState = 1;
                    result = service.configApi.getMobileConfig(frame);
                    // When the call suspends, the marker is returned and the rest runs on
                    // resumption; otherwise result already holds the Response and execution falls
                    // through.
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    service = frame.serviceBackup;
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    // Any other label means the frame was resumed in a state this function never
                    // sets.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // getMobileConfig's result is taken to be a Response; any other type throws
            // ClassCastException, which the catch below swallows.
            Response response = (Response) result;
            // Only a successful reply with a body is stored; anything else leaves the saved config
            // as it was.
            if (response.isSuccessful() && response.body() != null) {
                service.appConfigStore.save((MobileConfigResponse) response.body());
            }
        } catch (Exception e) {
            // Config refresh failures are ignored; the stored config stays in place.
        }
        // Returned once the step completes, whether or not anything was saved.
        return Unit.INSTANCE;
    }

    private boolean hasLocationPermission() {
        // Fine location is always required. From Android 10 background location must also be
        // granted, while below it there is no separate permission and fine location alone is
        // enough.
        return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED);
    }

    @SuppressLint("MissingPermission")
    private void requestUpdates() {
        // Asks for a location every 60 s at high accuracy. The minimum interval of 30_000 ms lets
        // locations arrive sooner when other requests produce them, but never more often than
        // every 30 s.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS)
                .setMinUpdateIntervalMillis(UPDATE_INTERVAL_MS / 2)
                .build();
        this.locationCallback = new LocationUpdateCallback(this);
        // Updates are delivered on the main looper, so the callback runs on the main thread.
        this.locationClient.requestLocationUpdates(request, this.locationCallback, Looper.getMainLooper());
    }

    private void startInForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 and are created once. IMPORTANCE_LOW shows the
        // notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.location_tracking_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing, so the user cannot swipe the notification away while the service runs.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.location_tracking_title))
                .setContentText(getString(R.string.location_tracking_text))
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the location type is passed, and the platform requires the service
            // to declare that type as well.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }
}
