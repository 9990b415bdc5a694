/*
 * Nulls both of WorkManagerImpl's static instance fields through reflection, so each test class
 * that starts App calls end from an @After method and the next App initializes WorkManager afresh.
 */
package com.gallatro.mobile;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

/**
 * Robolectric creates App anew for every test in one JVM, but WorkManager keeps its instance in
 * static fields, so App.onCreate's WorkManager.initialize would find the previous test's one.
 * Tests that start App clear it afterwards, as a new process would.
 */
final class AppProcess {
  private AppProcess() {
  }

  static void end() throws ReflectiveOperationException {
    for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
      Field field = WorkManagerImpl.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, null);
    }
  }
}
