/*
 * Prints the first screen instead of asserting anything: it starts a MobileApiServer, points the
 * API and update-manifest URLs at it, runs MainActivity through its whole start-up and writes out
 * the current destination's name and the visible texts of the view tree. The finally block clears
 * both properties and stops the server even when start-up throws, and the @After method resets
 * WorkManager's statics like the other tests that start App.
 */
package com.gallatro.mobile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.MobileApiServer;

/**
 * The start command: App is created from the manifest, MainActivity is launched and resumed against
 * the stand-in server, and what the screen shows (the destination and the visible texts of the view
 * tree) is printed. Run with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @After
  public void endProcess() throws ReflectiveOperationException {
    AppProcess.end();
  }

  @Test
  public void start() throws Exception {
    MobileApiServer server = new MobileApiServer();
    server.start();
    System.setProperty("gallatro.api.baseUrl", server.url());
    System.setProperty("gallatro.update.manifestUrl", server.manifestUrl());
    try {
      // setup() creates, starts, resumes and shows the activity, so the splash has had its chance
      // to navigate before the screen is read.
      ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
      MainActivity activity = controller.get();
      NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
          .findFragmentById(R.id.nav_host_fragment);
      NavDestination destination = host.getNavController().getCurrentDestination();
      // Prints "none" when the nav controller has no destination yet, otherwise the id's resource
      // entry name rather than its number.
      StringBuilder screen = new StringBuilder("Screen: ")
          .append(destination == null ? "none" : activity.getResources().getResourceEntryName(destination.getId()))
          .append('\n');
      appendTexts(activity.getWindow().getDecorView(), screen);
      System.out.print(screen);
    } finally {
      System.clearProperty("gallatro.api.baseUrl");
      System.clearProperty("gallatro.update.manifestUrl");
      server.shutdown();
    }
  }

  /**
   * Walks the tree depth first in child order; a view that is not VISIBLE hides its whole subtree,
   * and each TextView with non-empty text, buttons included since Button extends TextView, adds
   * one line indented by two spaces.
   */
  private static void appendTexts(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        out.append("  ").append(text).append('\n');
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        appendTexts(group.getChildAt(i), out);
      }
    }
  }
}
