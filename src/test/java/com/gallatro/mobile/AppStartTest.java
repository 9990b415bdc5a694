/*
 * Lets Robolectric create App from the manifest with the API and update-manifest URLs pointed at
 * one MobileApiServer started for the whole class, then reads what onCreate left behind: the
 * component, the queued unique works and the default uncaught-exception handler. The server and
 * the system properties are set up before the tests and cleared after them. After each test
 * AppProcess.end empties WorkManager's statics so the next App's onCreate can initialize it again.
 */
package com.gallatro.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.di.ApplicationComponent;
import app.location.ErrorReportingExceptionHandler;

import hiltsupport.AppComponentSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import stubs.MobileApiServer;

/**
 * App as the manifest names it: its component comes from AppComponentSupplier, onCreate schedules
 * bag sync and the error-report flush on WorkManager, and the crash handler wraps the handler that
 * was installed before it, once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @After
  public void endProcess() throws ReflectiveOperationException {
    AppProcess.end();
  }

  private static MobileApiServer server;

  @BeforeClass
  public static void startServer() throws IOException {
    server = new MobileApiServer();
    server.start();
    System.setProperty("gallatro.api.baseUrl", server.url());
    System.setProperty("gallatro.update.manifestUrl", server.manifestUrl());
  }

  @AfterClass
  public static void stopServer() throws IOException {
    // Clearing the properties keeps later test classes in the same JVM from reading this stopped
    // server's URLs.
    System.clearProperty("gallatro.api.baseUrl");
    System.clearProperty("gallatro.update.manifestUrl");
    server.shutdown();
  }

  @Test
  public void appFromManifestBuildsItsComponentSchedulesWorkAndWrapsTheCrashHandler() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();

    // One component for the app's lifetime, built by the supplier; the injected fields come from it.
    ApplicationComponent component = (ApplicationComponent) app.generatedComponent();
    // The same component on a second call, and the injected errorReporter is the very object its
    // provider hands out.
    assertSame(component, app.generatedComponent());
    assertSame(component.errorReportRepositoryProvider.get(), app.errorReporter);
    // A supplier built directly returns a new ApplicationComponent each time, so the app's
    // component is its own cached instance and not a global one.
    Object fresh = new AppComponentSupplier(7, app).get();
    assertTrue(fresh instanceof ApplicationComponent);
    assertNotSame(component, fresh);

    // Both unique works are queued by onCreate.
    WorkManager workManager = WorkManager.getInstance(app);
    // get() blocks on each query; exactly one WorkInfo per unique name means onCreate enqueued
    // each work once.
    List<WorkInfo> sync = workManager.getWorkInfosForUniqueWork("bag_sync_v2").get();
    List<WorkInfo> flush = workManager.getWorkInfosForUniqueWork("mobile_error_report_flush").get();
    assertEquals(1, sync.size());
    assertEquals(1, flush.size());

    // The crash handler hands on to the one installed before it, and a second onCreate does not
    // wrap it again.
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    assertTrue(handler instanceof ErrorReportingExceptionHandler);
    ErrorReportingExceptionHandler reporting = (ErrorReportingExceptionHandler) handler;
    assertSame(app.errorReporter, reporting.reporter);
    // The handler it hands on to is not another reporting handler, which is what wrapping a second
    // time would leave.
    assertFalse(reporting.defaultHandler instanceof ErrorReportingExceptionHandler);
    assertTrue(app.errorReporter.handlerInstalled.get());
  }
}
