/*
 * Marks an entry point on the activity component, originating from MainActivity.
 */
package app.di;

import com.gallatro.mobile.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MainActivityEntryPoint {
}
