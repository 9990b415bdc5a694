/*
 * Holds the dependencies for creating one view model: a SavedStateHandle and nine ServiceProvider
 * instances, indices 0 to 8, each bound back to this component. Hilt's view model factory looks up
 * a provider in getHiltViewModelMap by fully qualified class name and calls get on it. The
 * assisted map is always empty, so no entry is treated as assisted.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.room.MapBuilder;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponent2 extends ViewModelComponentBase {
    public final SavedStateHandle savedStateHandle;
    public final ServiceProvider bagViewModelProvider;
    public final ServiceProvider scaleViewModelProvider;
    public final ServiceProvider chatViewModelProvider;
    public final ServiceProvider vaultViewModelProvider;
    public final ServiceProvider pageViewModelProvider;
    public final ServiceProvider alertViewModelProvider;
    public final ServiceProvider qrViewModelProvider;
    public final ServiceProvider reportViewModelProvider;
    public final ServiceProvider updateViewModelProvider;

    public ViewModelComponent2(ApplicationComponent component,
                               ActivityRetainedComponentImpl owner, SavedStateHandle savedStateHandle) {
        // Set before the providers are built, but a provider reads it only when its get runs.
        this.savedStateHandle = savedStateHandle;
        // Passing this lets provider 2 read savedStateHandle later. The index decides which class
        // get builds, so each map key below must pair with the matching index.
        this.bagViewModelProvider = new ServiceProvider(component, this, 0);
        this.scaleViewModelProvider = new ServiceProvider(component, this, 1);
        this.chatViewModelProvider = new ServiceProvider(component, this, 2);
        this.vaultViewModelProvider = new ServiceProvider(component, this, 3);
        this.pageViewModelProvider = new ServiceProvider(component, this, 4);
        this.alertViewModelProvider = new ServiceProvider(component, this, 5);
        this.qrViewModelProvider = new ServiceProvider(component, this, 6);
        this.reportViewModelProvider = new ServiceProvider(component, this, 7);
        this.updateViewModelProvider = new ServiceProvider(component, this, 8);
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // Returns the shared immutable empty map on every call.
        return Collections.EMPTY_MAP;
    }

    @Override
    public final Map getHiltViewModelMap() {
        // Keys are class names as strings; the filled map is wrapped as an unmodifiable view and
        // then handed to Dagger's lazy class-key map for lookup.
        MapBuilder builder = new MapBuilder(8);
        builder.map.put("app.pickup.AuthRepository", this.bagViewModelProvider);
        builder.map.put("app.ui.handlers.ProfileViewModel", this.scaleViewModelProvider);
        builder.map.put("app.pickup.HcfViewModel", this.chatViewModelProvider);
        builder.map.put("app.pickup.OperatorHomeViewModel", this.vaultViewModelProvider);
        builder.map.put("app.pickup.AlertViewModel", this.pageViewModelProvider);
        builder.map.put("app.pickup.ProfileViewModel", this.alertViewModelProvider);
        builder.map.put("app.pickup.BagScanViewModel", this.qrViewModelProvider);
        builder.map.put("app.pickup.SettingsViewModel", this.reportViewModelProvider);
        // Index 8 builds the update view model used by MainActivity.
        builder.map.put("update.AuthViewModel", this.updateViewModelProvider);
        return LazyClassKeyMap.of(builder.map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(builder.map));
    }
}
