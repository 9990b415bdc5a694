/*
 * Runs under a plain Application so no app startup runs, then reads the app name string and
 * resolves Material's colorPrimary through the app theme, which works only if the library
 * resources are merged into those Robolectric loads.
 */
package com.gallatro.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource pipeline: the app's own resources and the libraries' theme attributes resolve under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
  @Test
  public void appThemeResolvesLibraryAttributes() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("Waste Collection", context.getString(R.string.app_name));
    Context themed = new ContextThemeWrapper(context, R.style.Theme_Gallatro);
    TypedValue value = new TypedValue();
    // resolveAttribute returns false when neither the theme nor its parents define the attribute.
    assertTrue(themed.getTheme().resolveAttribute(
        com.google.android.material.R.attr.colorPrimary, value, true));
  }
}
