/*
 * Builds the dependency graph on the first onCreate and takes a worker factory and an error-report
 * queue from it. It then wraps the default crash handler with one that reports to that queue,
 * initializes WorkManager with the injected factory, and queues two one-time jobs that need a
 * network: a bag sync and an error-report flush. onCreate must call injectAndCreate first, because
 * the fields it reads stay null until injection fills them.
 */
package com.gallatro.mobile;

import android.app.Application;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.util.LinkedHashMap;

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


/**
 * Application entry point. Injects the worker factory and error reporter, installs the crash
 * handler, configures WorkManager and schedules bag sync and error-report flushing.
 */
@HiltAndroidApp
public final class App extends Application implements GeneratedComponentManagerHolder {
  /**
   * Stays null until injectAndCreate runs. onCreate passes it to the WorkManager configuration so
   * that workers are built with their injected dependencies.
   */
  public HiltWorkerFactory workerFactory;
  public ErrorReportQueue errorReporter;
  /**
   * Guards the injection block so it runs at most once. super.onCreate is still called on every
   * call to injectAndCreate.
   */
  public boolean injected = false;
  /**
   * The component manager creates the application component that both injectAndCreate and
   * generatedComponent read.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new AppComponentSupplier(7, this));

  public final void injectAndCreate() {
    if (!injected) {
      injected = true;
      // The one generated component object is cast both to the entry point and to the concrete
      // component, to reach its worker providers and repository provider.
      AppEntryPoint entryPoint = (AppEntryPoint) componentManager.generatedComponent();
      App app = (App) UnsafeCasts.unsafeCast(this);
      ApplicationComponent component = (ApplicationComponent) entryPoint;
      // Keys are fully qualified worker class names, which is how the Hilt worker factory matches
      // a worker class to its provider. Since two entries are always added, the empty-map branch
      // below is never taken here.
      LinkedHashMap mapBuilder = new LinkedHashMap(2);
      dagger.internal.Provider flushErrorReportsProvider = component.flushErrorReportsWorkerFactory;
      Map workerFactories = mapBuilder;
      workerFactories.put("com.gallatro.mobile.work.FlushErrorReportsWorker", flushErrorReportsProvider);
      workerFactories.put("com.gallatro.mobile.work.SyncVeltaNexWorker", component.syncVeltaNexWorkerFactory);
      Map map = workerFactories.isEmpty()
          ? Collections.EMPTY_MAP
          : Collections.unmodifiableMap(workerFactories);
      app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
      app.errorReporter = (ErrorReportQueue) component.errorReportRepositoryProvider.get();
    }
    // The superclass onCreate runs even when injection was skipped.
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
    // Must come first: errorReporter and workerFactory are only set by injection.
    injectAndCreate();

    // Install the error-reporting crash handler only once
    ErrorReportQueue reporter = errorReporter;
    // compareAndSet makes installation happen once per queue instance. The handler that was
    // already in place is handed to the wrapper, not dropped.
    if (reporter.handlerInstalled.compareAndSet(false, true)) {
      Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(
        new ErrorReportingExceptionHandler(currentHandler, reporter)
      );
    }

    // Initialize WorkManager explicitly with the injected worker factory
    Configuration.Builder configBuilder = new Configuration.Builder();
    configBuilder.setWorkerFactory(workerFactory);
    // Limits WorkManager's own logging to error level and above.
    configBuilder.setMinimumLoggingLevel(android.util.Log.ERROR);
    // Initialization comes before every WorkManager.getInstance(this) lookup below, so each lookup sees this
    // configuration.
    WorkManager.initialize(this, configBuilder.build());

    WorkManager workManager = WorkManager.getInstance(this);
    // Cancels any work still queued under this unique name; if none exists the call has no effect.
    workManager.cancelUniqueWork("location_tracking");

    WorkManager bagSyncManager = WorkManager.getInstance(this);
    bagSyncManager.cancelUniqueWork("bag_sync");

    Set syncTriggers = kotlin.collections.CollectionsKt.toSet(new LinkedHashSet<>());
    // The only requirement is a connected network; the charging, idle, battery and storage flags
    // are off, and the trigger set is empty.
    Constraints syncConstraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, syncTriggers);
    TimeUnit unit = TimeUnit.MINUTES;
    OneTimeWorkRequest.Builder syncBuilder = new OneTimeWorkRequest.Builder(SyncVeltaNexWorker.class);
    syncBuilder.setConstraints(syncConstraints);
    OneTimeWorkRequest request = syncBuilder.build();
    // APPEND chains this request after any unfinished work under the same name, so each launch
    // adds one more sync run instead of replacing the pending one.
    WorkManager.getInstance(this).enqueueUniqueWork("bag_sync_v2", ExistingWorkPolicy.APPEND, request);

    Set flushTriggers = kotlin.collections.CollectionsKt.toSet(new LinkedHashSet<>());
    Constraints flushConstraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, flushTriggers);
    OneTimeWorkRequest.Builder flushBuilder = new OneTimeWorkRequest.Builder(FlushErrorReportsWorker.class);
    flushBuilder.setConstraints(flushConstraints);
    OneTimeWorkRequest request2 = flushBuilder.build();
    // KEEP leaves existing unfinished flush work in place and drops this request, so at most one
    // flush is queued at a time.
    WorkManager.getInstance(this).enqueueUniqueWork("mobile_error_report_flush", ExistingWorkPolicy.KEEP, request2);
  }
}
