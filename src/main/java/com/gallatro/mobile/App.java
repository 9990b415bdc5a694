package com.gallatro.mobile;

import android.app.Application;

import androidx.room.v_2;
import androidx.work.c0_2;
import androidx.work.c_2;
import androidx.work.d_2;
import androidx.work.e_2;
import androidx.work.h;
import androidx.work.h0_2;
import androidx.work.impl.t_2;
import androidx.work.w_2;

import com.gallatro.mobile.work.FlushErrorReportsWorker;
import com.gallatro.mobile.work.SyncVeltaNexWorker;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.di.AppEntryPoint;
import app.di.ApplicationComponent;

import app.location.ErrorReportQueue;
import app.location.ErrorReportingExceptionHandler;

import hiltsupport.AppComponentSupplier;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import o2.b_2;

import t3.p_2;

/**
 * Application entry point. Injects the worker factory and error reporter, installs the crash
 * handler, configures WorkManager and schedules bag sync and error-report flushing.
 */
@HiltAndroidApp
public final class App extends Application implements d_2, GeneratedComponentManagerHolder {
  public b_2 workerFactory;
  public ErrorReportQueue errorReporter;
  public boolean injected = false;
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new AppComponentSupplier(7, this));

  /**
   * The injected flag makes the field setup run only once. super.onCreate() runs on every call,
   * after the fields are set.
   */
  public final void injectAndCreate() {
    if (!injected) {
      injected = true;
      // The same generated component is cast to both AppEntryPoint and ApplicationComponent, so it
      // must implement both.
      AppEntryPoint entryPoint = (AppEntryPoint) componentManager.generatedComponent();
      App app = (App) UnsafeCasts.unsafeCast(this);
      ApplicationComponent component = (ApplicationComponent) entryPoint;
      v_2 mapBuilder = new v_2(2);
      dagger.internal.Provider flushErrorReportsProvider = component.flushErrorReportsWorkerProvider;
      Map workerFactories = mapBuilder.a;
      workerFactories.put("com.gallatro.mobile.work.FlushErrorReportsWorker", flushErrorReportsProvider);
      workerFactories.put("com.gallatro.mobile.work.SyncVeltaNexWorker", component.syncVeltaNexWorkerProvider);
      // With entries present, the factory gets a read-only view, so the worker map cannot change
      // after injection.
      Map map = workerFactories.isEmpty()
          ? Collections.EMPTY_MAP
          : Collections.unmodifiableMap(workerFactories);
      app.workerFactory = new b_2(map);
      app.errorReporter = (ErrorReportQueue) component.errorRepositoryProvider.get();
    }
    super.onCreate();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    injectAndCreate();

    // Install the error-reporting crash handler only once
    ErrorReportQueue reporter = errorReporter;
    // compareAndSet lets only the first caller wrap the default handler, even if onCreate runs
    // again. A second wrap would report each crash twice.
    if (reporter.handlerInstalled.compareAndSet(false, true)) {
      // The previous default handler is handed to the new handler rather than dropped.
      Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(
        new ErrorReportingExceptionHandler(currentHandler, reporter)
      );
    }

    // Initialize WorkManager explicitly with the injected worker factory
    c_2 configBuilder = new c_2(0);
    // The factory has to be on the configuration before initialization, because both workers are
    // registered only in the injected map.
    configBuilder.Q = workerFactory;
    // Log.ERROR
    configBuilder.P = 6;
    // Initialization comes before every t_2.b(this) lookup below, so each lookup sees this
    // configuration.
    t_2.c(this, new e_2(configBuilder));

    t_2 workManager = t_2.b(this);
    u3.c_2 locationTrackingWork = new u3.c_2(workManager, "location_tracking", true);
    workManager.d.a(locationTrackingWork);

    t_2 bagSyncManager = t_2.b(this);
    u3.c_2 bagSyncWork = new u3.c_2(bagSyncManager, "bag_sync", true);
    bagSyncManager.d.a(bagSyncWork);

    Set syncTriggers = ga.i_2.N(new LinkedHashSet<>());
    h syncConstraints = new h(2, false, false, false, false, -1L, -1L, syncTriggers);
    TimeUnit unit = TimeUnit.MINUTES;
    h0_2 syncBuilder = new w_2(1, SyncVeltaNexWorker.class);
    ((p_2) syncBuilder.c).j = syncConstraints;
    c0_2 request = (c0_2) syncBuilder.a();
    t_2.b(this).a("bag_sync_v2", 3, request);

    // The flush request is built with the same constraint values as bag sync but is enqueued under
    // its own name with policy 2 instead of 3.
    Set flushTriggers = ga.i_2.N(new LinkedHashSet<>());
    h flushConstraints = new h(2, false, false, false, false, -1L, -1L, flushTriggers);
    h0_2 flushBuilder = new w_2(1, FlushErrorReportsWorker.class);
    ((p_2) flushBuilder.c).j = flushConstraints;
    c0_2 request2 = (c0_2) flushBuilder.a();
    t_2.b(this).a("mobile_error_report_flush", 2, request2);
  }
}
