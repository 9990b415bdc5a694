/*
 * Marks an entry point on the application-wide singleton component, originating from the App
 * class.
 */
package app.di;

import com.gallatro.mobile.App;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface AppEntryPoint {
}
