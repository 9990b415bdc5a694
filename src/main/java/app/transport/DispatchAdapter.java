/*
 * Bundles several unrelated callback roles into one class: each constructor sets a kind tag and a
 * target object, and each method casts target to the type its role needs, so only methods matching
 * the constructed target can be called without a ClassCastException. Menu callbacks forward to a
 * presenter host or schedule work on a dispatcher's handler, camera methods read sensor
 * characteristics or wrap a capture session, and onFailure tears down a capture or tracked session
 * under its lock. performRequest uploads a gzip JSON payload over HTTP and turns the response into
 * an HttpResult, while flushMatching checks a fixed list of work constraints. The barcode methods
 * share a BitMatrix target: findAlignmentPattern scans it for white-black-white runs, and
 * scoreEdgePair, measureCrossSize and measureEdgeDistance walk lines across it to estimate module
 * size.
 */
package app.transport;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.c1_2;
import androidx.room.x_2;
import androidx.work.v_2;

import com.google.android.gms.location.LocationResult;
import com.gallatro.mobile.App;
import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.HomeFragment;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import db.CoroutineLauncher;

import results.HttpResult;
import results.ResultListener;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuDispatcher;
import menu.MenuEntry;
import menu.MenuItemImpl;
import menu.MenuItemState;
import menu.MenuPresenter;


import widget.MenuHolder;
import widget.MenuPresenterHost;
import widget.MenuViewCallback;
import widget.PanelCallback;

import fragments.FragmentHost;
import fragments.ViewLifecycleHolder;

import payload.EventPayload;
import payload.JsonParser;

import session.CaptureSessionState;
import session.SessionCallback;
import session.SessionRegistry;
import session.SessionStates;
import session.SessionTracker;

import androidx.navigation.fragment.NavHostFragment;
import util.MathUtils;

import workspec.FilterCriteria;

import events.EventListener;
import tasks.TaskListener;
import callbacks.TaskCallback;
import options.ClientEvent;
import location.LocationCallbackBase;
import tracking.TrackerHolder;
import app.ui.DelegatingCallback;
import app.pickup.AuthRepository;
import home.LogoutTask;
import camera.CharacteristicsReader;
import camera.HandlerExecutor;
import camera.SessionApi28;
import upload.UploadConfig;
import encoding.DescriptorException;
import json.EncoderConfig;
import json.JsonEncoder;
import workconstraints.Limits;
import workconstraints.TaskConstants;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import constraints.Constraint;
import constraints.ConstraintImpl;
import constraints.NetworkConstraint;
import constraints.StorageConstraint;
import trackers.BatteryTracker;
import trackers.ConstraintTracker;
import workers.TrackerSet;
import detector.AlignmentFinder;
import detector.AlignmentPattern;
import detector.Point;
import barcode.NoBarcodeException;
import imaging.BitMatrix;
import logging.Logger;
import counters.CounterOwner;
import connection.ExecutorHolder;
import okhttp3.internal.concurrent.TaskRunner;
import threads.ExecutorConfig;

/**
 * The constructor used decides both kind and the runtime type of target, and a method only works
 * when target has the type it casts to.
 */
public class DispatchAdapter implements MenuViewCallback, MenuPresenter, MenuCallback, PanelCallback, EventListener, TaskListener, TaskCallback, SessionCallback {
    /**
     * Chosen by the constructor; onFailure, onEmpty and dispatchLocation branch on it, for example
     * 24 selects capture-session handling in onFailure and 19 selects location delivery.
     */
    public final int kind;
    /**
     * Role object shared by every method; it is cast on each use, so it must match whichever
     * method is called.
     */
    public Object target;

    public DispatchAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 23 starts with an empty insertion-ordered set; every other kind gets an ExecutorHolder
     * backed by TaskRunner.INSTANCE.
     */
    public DispatchAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 23:
                this.target = new LinkedHashSet();
                return;
            default:
                Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                ExecutorHolder holder = new ExecutorHolder(TaskRunner.INSTANCE);
                this.target = holder;
                return;
        }
    }

    /**
     * Constant 1.0f, independent of kind and target.
     */
    @Override
    public float getDefaultScale() {
        return 1.0f;
    }

    @Override
    public boolean canHandle(MenuBuilder menuBuilder) {
        // The host's own menu is rejected before delegation; any other menu is answered by the
        // host's presenter, or false when none is set.
        MenuPresenterHost host = (MenuPresenterHost) this.target;
        if (menuBuilder == host.menu) {
            return false;
        }
        ((MenuItemImpl) menuBuilder).item.getClass();
        if (host.presenter != null) {
            return host.presenter.canHandle(menuBuilder);
        }
        return false;
    }

    /**
     * Kind 17 builds the fixed seven-entry constraint list read by flushMatching; the network
     * tracker feeds four of them, two told apart only by the int passed to ConstraintImpl.
     */
    public DispatchAdapter(TrackerSet tracker) {
        this.kind = 17;
        Intrinsics.checkNotNullParameter(tracker, "trackers");
        ConstraintTracker trackerVar = (ConstraintTracker) tracker.batteryChargingTracker;
        BatteryTracker trackerVar2 = (BatteryTracker) tracker.batteryNotLowTracker;
        ConstraintTracker trackerVar4 = (ConstraintTracker) tracker.storageNotLowTracker;
        ConstraintTracker trackerVar6 = (ConstraintTracker) tracker.networkStateTracker;
        List list = CollectionsKt.listOf(new Constraint[]{new ConstraintImpl(trackerVar, 0), new ConstraintImpl(trackerVar2), new ConstraintImpl(trackerVar4, 4), new ConstraintImpl(trackerVar6, 2), new ConstraintImpl(trackerVar6, 3), new NetworkConstraint(trackerVar6), new StorageConstraint(trackerVar6)});
        this.target = list;
    }

    @Override
    public void onEmpty(Object conditional) {
        switch (this.kind) {
            case 24:
                Void voidR = (Void) conditional;
                break;
            default:
                break;
        }
    }

    @Override
    public Rect getActiveArraySize() {
        // The getClass call on the next line makes an absent characteristic fail with
        // NullPointerException instead of returning null.
        Rect rect = (Rect) ((CharacteristicsReader) this.target).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        rect.getClass();
        return rect;
    }

    @Override
    public float getMaxZoom() {
        Float fVar = (Float) ((CharacteristicsReader) this.target).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (fVar == null) {
            return 1.0f;
        }
        return fVar.floatValue() < 1.0f ? 1.0f : fVar.floatValue();
    }

    /**
     * Leaves target null, so any method that casts and dereferences target will fail for an
     * adapter built this way.
     */
    public DispatchAdapter(int i, boolean z) {
        this.kind = i;
    }

    @Override
    public void onIndexChanged(int i) {
    }

    /**
     * Kind 29: on Android P and later the session goes into SessionApi28; earlier versions get the
     * compat wrapper, which runs callbacks through an executor over the given handler.
     */
    public DispatchAdapter(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 29;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.target = new SessionApi28(cameraCaptureSession, null);
        } else {
            this.target = new camera.SessionCompat(cameraCaptureSession, new HandlerExecutor(handler));
        }
    }

    /**
     * Kind 27: a counter starting at 0; the role argument is not stored.
     */
    public DispatchAdapter(CounterOwner role) {
        this.kind = 27;
        this.target = new AtomicInteger(0);
    }

    /**
     * Kind 22: no core threads, unbounded maximum, 60 second idle timeout and a SynchronousQueue,
     * so each task is handed straight to an idle thread or a newly created one.
     */
    public DispatchAdapter(ExecutorConfig factory) {
        this.kind = 22;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    @Override
    public void onScrollStateChanged(int i) {
    }

    @Override
    public Object apply(Object voidR) {
        FragmentHost fragment = (FragmentHost) this.target;
        ViewLifecycleHolder owner = fragment.viewLifecycleOwner;
        if (owner != null) {
            return owner.lifecycleRegistry.currentState;
        }
        return fragment.getLifecycleRegistry().currentState;
    }

    @Override
    public void onMenuStateChanged(MenuBuilder menuBuilder, boolean z) {
        // For a submenu the whole tree is closed from its root first; the host's presenter, if
        // any, is then notified with the original menu.
        if (menuBuilder instanceof MenuItemImpl) {
            ((MenuItemImpl) menuBuilder).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterHost host = (MenuPresenterHost) this.target;
        if (host.presenter != null) {
            host.presenter.onMenuStateChanged(menuBuilder, z);
        }
    }

    @Override
    public void onProgress(int i, float f) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onFailure(Throwable th) {
        int i;
        switch (this.kind) {
            case 24:
                // Kind 24: under the session lock pending requests are cleared, and when the state
                // ordinal is 4, 5 or 6 the close is completed unless the failure was a
                // cancellation.
                synchronized (((CaptureSessionState) this.target).lock) {
                    ((CaptureSessionState) this.target).requestTracker.clear();
                    i = SessionStates.ordinal(((CaptureSessionState) this.target).state);
                    if (i == 4 || i == 5 || i == 6) {
                        if (!(th instanceof CancellationException)) {
                            Logger.debug("CaptureSession");
                            ((CaptureSessionState) this.target).finishClose();
                        }
                    }
                }
                return;
            default:
                // Other kinds: each pending listener is released and the list set to null, so a
                // repeated call skips the loop.
                SessionTracker session = (SessionTracker) this.target;
                synchronized (session.lock) {
                    List list = session.pendingListeners;
                    if (list != null) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ((ResultListener) it.next()).release();
                        }
                        List list2 = null;
                        session.pendingListeners = list2;
                    }
                }
                // Runs after the session lock is released, so the session and registry locks are
                // never held together in this path.
                session.closeListener.onClosed();
                SessionRegistry registry = session.registry;
                registry.markClosed(session);
                synchronized (registry.lock) {
                    ((LinkedHashSet) registry.closingSessions).remove(session);
                }
                return;
        }
    }

    @Override
    public void dispatchLocation(LocationCallbackBase context) {
        // Kind 19 delivers the stored LocationResult to the given callback; every other kind
        // ignores the callback and refreshes the tracker's description.
        int i = this.kind;
        if (i != 19) {
            ((TrackerHolder) this.target).tracker.refreshDescription();
        } else {
            context.onLocationResult((LocationResult) this.target);
        }
    }

    @Override
    public void onPanelClosed(MenuBuilder menuBuilder) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        boolean z;
        int i = this.kind;
        DelegatingCallback callback = ((MenuHolder) this.target).listener;
        if (callback != null) {
            HomeFragment fragment = (HomeFragment) callback.target;
            int itemId = menuItem.getItemId();
            if (itemId == R.id.menu_profile) {
                // The listener's target is cast to HomeFragment, so this callback only works with
                // that fragment behind it.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_profileFragment, null);
                return true;
            }
            if (itemId == R.id.menu_logout) {
                // Logout runs asynchronously in the repository's view-model scope; the menu call
                // returns before it finishes.
                AuthRepository authRepository = (AuthRepository) fragment.homeViewModel.getValue();
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(authRepository), null, new LogoutTask(authRepository, null, 1), 3);
                return true;
            }
        }
        return false;
    }

    @Override
    public void cancelPending(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((MenuDispatcher) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public void scheduleRemoval(MenuBuilder menuBuilder, MenuItemState menuItemState) {
        int indexOf;
        MenuDispatcher menuDispatcher = (MenuDispatcher) this.target;
        Handler handler = menuDispatcher.handler;
        // A null token removes every callback and message on the handler, not only those for this
        // menu.
        handler.removeCallbacksAndMessages((Object) null);
        ArrayList arrayList = menuDispatcher.entries;
        MenuEntry nextEntry = null;
        int i2 = 0;
        while (true) {
            if (i2 >= arrayList.size()) {
                indexOf = -1;
                break;
            } else if (menuBuilder == ((MenuEntry) arrayList.get(i2)).menu) {
                indexOf = i2;
                break;
            } else {
                i2++;
            }
        }
        if (indexOf != -1) {
            int i3 = indexOf + 1;
            if (i3 < arrayList.size()) {
                nextEntry = (MenuEntry) arrayList.get(i3);
            }
            // Posted with the menu as token so a later cancelPending can drop it.
            handler.postAtTime(new x_2(this, nextEntry, menuItemState, menuBuilder, 1, false), menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public void onEvent(ClientEvent clientEvent) {
    }

    /**
     * Sends the payload as gzip-compressed JSON by POST and maps the outcome to an HttpResult:
     * redirects carry the Location URL, 200 carries the delay parsed from the body, other codes
     * carry only the code.
     */
    public HttpResult performRequest(c1_2 cVar) throws IOException {
        UploadConfig fVar = (UploadConfig) this.target;
        URL url = (URL) cVar.P;
        "Making request to: ".concat(String.valueOf(url));
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connect timeout fixed at 30 seconds; the read timeout comes from the upload config.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(fVar.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed so that 301, 302 and 307 reach the caller together with their
        // target URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/2.3.3 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) cVar.R;
        // The key header is added only when a key is present.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Only failures while sending the body are mapped to 500 (unreachable) or 400 (bad payload).
        try {
            OutputStream outputStream2 = httpURLConnection.getOutputStream();
            try {
                // Closing the gzip stream writes its trailer, so it is closed before the response
                // is read; on failure each layer closes its stream, swallows close errors and
                // rethrows the first one.
                OutputStream gzipOutputStream = new GZIPOutputStream(outputStream2);
                try {
                    DispatchAdapter jVar = fVar.dataEncoder;
                    EventPayload dVar = (EventPayload) cVar.Q;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    // The adapter in the config's dataEncoder field must have been built with an
                    // EncoderConfig target.
                    EncoderConfig encoderConfig = (EncoderConfig) jVar.target;
                    JsonEncoder aVar = new JsonEncoder(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
                    aVar.encode(dVar);
                    aVar.finish();
                    // Flushes buffered JSON into the gzip stream before that stream is closed.
                    aVar.writer.flush();
                } catch (Throwable th5) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable th6) {
                    }
                    throw th5;
                }
                gzipOutputStream.close();
            } catch (Throwable th7) {
                if (outputStream2 != null) {
                    try {
                        outputStream2.close();
                    } catch (Throwable th8) {
                    }
                }
                throw th7;
            }
            if (outputStream2 != null) {
                outputStream2.close();
            }
        } catch (ConnectException | UnknownHostException unused) {
            return new HttpResult(500, (URL) null, 0L);
        } catch (DescriptorException | IOException unused2) {
            return new HttpResult(400, (URL) null, 0L);
        }
        // Called only after the body has been fully written and its streams closed.
        int responseCode = httpURLConnection.getResponseCode();
        httpURLConnection.getHeaderField("Content-Type");
        httpURLConnection.getHeaderField("Content-Encoding");
        // Any of the three redirect codes returns the Location header as a URL with a zero delay.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new HttpResult(responseCode, new URL(headerField), 0L);
        } else if (responseCode != 200) {
            return new HttpResult(responseCode, (URL) null, 0L);
        } else {
            InputStream inputStream = httpURLConnection.getInputStream();
            HttpResult eVar3;
            try {
                InputStream inputStream2 = inputStream;
                // Only a gzip Content-Encoding gets a decompressing stream; otherwise the raw
                // stream is parsed.
                if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                    inputStream2 = new GZIPInputStream(inputStream);
                }
                try {
                    // The delay comes from the parsed JSON body; every other path in this method
                    // reports 0.
                    eVar3 = new HttpResult(responseCode, (URL) null, JsonParser.parse(new BufferedReader(new InputStreamReader(inputStream2))).delayMillis);
                } catch (Throwable th) {
                    if (inputStream2 != null) {
                        try {
                            inputStream2.close();
                        } catch (Throwable th2) {
                        }
                    }
                    throw th;
                }
                // The inner and outer handlers close the wrapping stream and then the raw one, so
                // both are closed on success and on failure.
                if (inputStream2 != null) {
                    inputStream2.close();
                }
            } catch (Throwable th3) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th4) {
                    }
                }
                throw th3;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return eVar3;
        }
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
    }

    /**
     * Returns true when no constraint that applies to the filter is currently constrained; if the
     * battery constraint applies and its tracker reports constrained, the list is non-empty and
     * the result is false.
     */
    public boolean flushMatching(FilterCriteria filter) {
        List list = (List) this.target;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Constraint constraint = (Constraint) next;
            // Each constraint is judged from its tracker's current state at call time, so the
            // result can change between calls.
            if (constraint.appliesTo(filter) && constraint.isConstrained(constraint.tracker.currentState())) {
                arrayList.add(next);
            }
        }
        if (!arrayList.isEmpty()) {
            v_2 a = v_2.a();
            int i = Limits.value;
            CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", TaskConstants.INSTANCE);
            a.getClass();
        }
        return arrayList.isEmpty();
    }

    /**
     * Measures the cross size from each point toward the other and divides by 7 to get a module
     * size: 70 and 56 give (70+56)/14 = 9, 70 and NaN give 10, and two NaNs give NaN.
     */
    public float scoreEdgePair(Point bVar, Point bVar2) {
        int fromX = (int) bVar.x;
        int fromY = (int) bVar.y;
        int toX = (int) bVar2.x;
        int toY = (int) bVar2.y;
        float measureCrossSize = measureCrossSize(fromX, fromY, toX, toY);
        float measureCrossSize2 = measureCrossSize((int) bVar2.x, toY, (int) bVar.x, fromY);
        if (Float.isNaN(measureCrossSize)) {
            return measureCrossSize2 / 7.0f;
        }
        if (Float.isNaN(measureCrossSize2)) {
            return measureCrossSize / 7.0f;
        }
        return (measureCrossSize + measureCrossSize2) / 14.0f;
    }

    // Walks a Bresenham line and returns the distance to the third black/white transition, or NaN.
    public float measureEdgeDistance(int i, int i2, int i3, int i4) {
        int i5;
        int i6;
        int i7;
        int i8;
        // Steep lines swap x and y so the loop always steps along the longer axis, one pixel per
        // iteration.
        boolean z = Math.abs(i4 - i2) > Math.abs(i3 - i);
        if (z) {
            i6 = i;
            i5 = i2;
            i8 = i3;
            i7 = i4;
        } else {
            i6 = i2;
            i5 = i;
            i7 = i3;
            i8 = i4;
        }
        int abs = Math.abs(i7 - i5);
        int abs2 = Math.abs(i8 - i6);
        // Bresenham error term, starting at minus half the major delta; adding the minor delta
        // each step decides when the minor coordinate moves.
        int i9 = (-abs) / 2;
        int i10 = i5 < i7 ? 1 : -1;
        int i11 = i6 < i8 ? 1 : -1;
        // States 0 and 2 wait for a white pixel and state 1 for a black one; a match in state 2 is
        // the third transition and ends the walk.
        int i12 = 0;
        int i13 = i6;
        for (int i14 = i5; i14 != i7 + i10; i14 += i10) {
            // Coordinates are swapped back so the matrix is always read as (x, y).
            int i15 = z ? i13 : i14;
            int i16 = z ? i14 : i13;
            if ((i12 == 1) == ((BitMatrix) this.target).get(i15, i16)) {
                if (i12 == 2) {
                    return MathUtils.distance(i14, i13, i5, i6);
                }
                i12++;
            }
            i9 += abs2;
            if (i9 > 0) {
                // Stops early once the minor axis would step past its end value.
                if (i13 == i8) {
                    break;
                }
                i13 += i11;
                i9 -= abs;
            }
        }
        // Reaching the end after two transitions counts the end as the third, measured one step
        // past the end point.
        if (i12 == 2) {
            return MathUtils.distance(i7 + i10, i8, i5, i6);
        }
        return Float.NaN;
    }

    // Measures along the line and along its mirror beyond the start point, clipped to the matrix.
    public float measureCrossSize(int i, int i2, int i3, int i4) {
        BitMatrix bVar = (BitMatrix) this.target;
        float measureEdgeDistance = measureEdgeDistance(i, i2, i3, i4);
        float f = 1.0f;
        // Mirror point x is 2*start minus end; start 10 and end 30 give -10, clipped to 0 with
        // scale 10/20 = 0.5.
        int i5 = i - (i3 - i);
        if (i5 < 0) {
            f = ((float) i) / ((float) (i - i5));
            i5 = 0;
        } else {
            int i6 = bVar.width;
            if (i5 >= i6) {
                f = ((float) ((i6 - 1) - i)) / ((float) (i5 - i));
                i5 = i6 - 1;
            }
        }
        float f2 = 1.0f;
        // Mirror y uses the x scale so the mirrored segment keeps the original slope; y is then
        // clipped with its own scale f2, which also shortens the x offset.
        int i7 = (int) (((float) i2) - (((float) (i4 - i2)) * f));
        if (i7 < 0) {
            f2 = ((float) i2) / ((float) (i2 - i7));
            i7 = 0;
        } else {
            int i8 = bVar.height;
            if (i7 >= i8) {
                f2 = ((float) ((i8 - 1) - i2)) / ((float) (i7 - i2));
                i7 = i8 - 1;
            }
        }
        // Both walks begin at the same start pixel; their distances are added and reduced by 1.
        return (measureEdgeDistance(i, i2, (int) (i + ((i5 - i) * f2)), i7) + measureEdgeDistance) - 1.0f;
    }

    /**
     * Searches a square of half-side searchSize*moduleSize around the start, clipped to the
     * matrix; with moduleSize 2, searchSize 4, startX 5 and width 100 the half-side is 8, x spans
     * 0 to 13, and 13 passes the 3-module minimum of 6.
     */
    public AlignmentPattern findAlignmentPattern(float moduleSize, int startX, int startY, float searchSize) throws NoBarcodeException {
        int i = (int) (searchSize * moduleSize);
        int max = Math.max(0, startX - i);
        int min = Math.min(((BitMatrix) this.target).width - 1, startX + i) - max;
        float f = 3.0f * moduleSize;
        if (((float) min) >= f) {
            int max2 = Math.max(0, startY - i);
            int min2 = Math.min(((BitMatrix) this.target).height - 1, startY + i) - max2;
            if (((float) min2) >= f) {
                BitMatrix matrix = (BitMatrix) this.target;
                AlignmentFinder cVar = new AlignmentFinder(matrix, max, max2, min, min2, moduleSize);
                int i2 = cVar.width;
                int i3 = cVar.startX;
                int i4 = i2 + i3;
                int i5 = cVar.height;
                int i6 = (i5 / 2) + cVar.startY;
                // Holds run lengths as leading white, black, trailing white for the current row.
                int[] iArr = new int[3];
                // Scan rows outward from the middle: 0, +1, -1, +2, -2, ...
                for (int i7 = 0; i7 < i5; i7++) {
                    int i8 = ((i7 & 1) == 0 ? (i7 + 1) / 2 : -((i7 + 1) / 2)) + i6;
                    iArr[0] = 0;
                    iArr[1] = 0;
                    iArr[2] = 0;
                    int i9 = i3;
                    // Leading white pixels are skipped, so the first counted run is black and the
                    // leading white count starts at 0.
                    while (i9 < i4 && !matrix.get(i9, i8)) {
                        i9++;
                    }
                    int i10 = 0;
                    while (i9 < i4) {
                        if (matrix.get(i9, i8)) {
                            if (i10 == 1) {
                                iArr[1] = iArr[1] + 1;
                            } else if (i10 == 2) {
                                // A black pixel after a trailing white closes a candidate, which
                                // is tested at the current column before the trailing white
                                // becomes the next leading white.
                                if (cVar.isCrossPattern(iArr)) {
                                    AlignmentPattern r13 = cVar.checkCandidate(i8, i9, iArr);
                                    if (r13 != null) {
                                        return r13;
                                    }
                                }
                                iArr[0] = iArr[2];
                                iArr[1] = 1;
                                iArr[2] = 0;
                                i10 = 1;
                            } else {
                                i10++;
                                iArr[i10] = iArr[i10] + 1;
                            }
                        } else {
                            if (i10 == 1) {
                                i10++;
                            }
                            iArr[i10] = iArr[i10] + 1;
                        }
                        i9++;
                    }
                    // A pattern still open at the right edge is tested with the region's end
                    // column.
                    if (cVar.isCrossPattern(iArr)) {
                        AlignmentPattern r4 = cVar.checkCandidate(i8, i4, iArr);
                        if (r4 != null) {
                            return r4;
                        }
                    }
                }
                // Without a confirmed match, the first stored candidate is returned as a fallback.
                if (!cVar.candidates.isEmpty()) {
                    return (AlignmentPattern) cVar.candidates.get(0);
                }
                throw NoBarcodeException.getInstance();
            }
            throw NoBarcodeException.getInstance();
        }
        throw NoBarcodeException.getInstance();
    }

    /**
     * Target must be a ViewLifecycleHolder; restoring goes through its state controller.
     */
    public void flushSession() {
        ((ViewLifecycleHolder) this.target).stateController.restore();
    }

    private final void releaseMenu(MenuBuilder menuBuilder) {
    }
}
