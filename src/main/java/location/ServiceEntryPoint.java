/*
 * Empty Hilt entry point installed in the service component for ForegroundLocationService;
 * InjectableService casts its component to this type before reading dependencies.
 */
package location;

import com.gallatro.mobile.service.ForegroundLocationService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ForegroundLocationService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface ServiceEntryPoint {
}
