/*
 * Declares the abstract fragment-level component type. It implements an entry point for each
 * screen, such as login, home, route, scan and weigh, settings and permissions, plus the scanner
 * entry point. It also carries Hilt's fragment component, the default fragment view model factory
 * entry point and the builder entry point for views inside fragments, so one implementation can
 * inject every screen.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.scanner.ScannerEntryPoint;

import app.ui.handlers.ChangePasswordEntryPoint;
import app.ui.handlers.HcfRegistrationEntryPoint;
import app.ui.handlers.HomeEntryPoint;
import app.ui.handlers.LocationDisclosureEntryPoint;
import app.ui.handlers.LoginEntryPoint;
import app.ui.handlers.MyRouteEntryPoint;
import app.ui.handlers.PermissionsEntryPoint;
import app.ui.handlers.ProfileFragmentEntryPoint;
import app.ui.handlers.ScanWeighFragmentEntryPoint;
import app.ui.handlers.SettingsEntryPoint;
import app.ui.handlers.SplashEntryPoint;

public abstract class FragmentComponentBase implements ChangePasswordEntryPoint, HcfRegistrationEntryPoint, HomeEntryPoint, LocationDisclosureEntryPoint, LoginEntryPoint, MyRouteEntryPoint, PermissionsEntryPoint, ProfileFragmentEntryPoint, ScanWeighFragmentEntryPoint, SettingsEntryPoint, SplashEntryPoint, ScannerEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
