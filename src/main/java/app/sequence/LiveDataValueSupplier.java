package app.sequence;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Mode 0 returns [getter] itself. Other modes resolve [getter] as a lazy value holding a store owner:
 * odd modes return its view model store, even modes its default creation extras when the owner has
 * a default view model factory, otherwise CreationExtras.Empty.
 */
public final class LiveDataValueSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final Object getter;

   public LiveDataValueSupplier(int mode, Object getter) {
      super(0);
      this.mode = mode;
      this.getter = getter;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            // Mode 0 acts as a constant supplier. generateSequence uses it to supply its seed.
            return this.getter;
         case 1:
         case 3:
         case 5:
         case 7:
         case 9:
            // Only odd modes 1 to 9 reach this branch. Any other mode, including larger odd
            // values, falls to the default.
            return ((ViewModelStoreOwner)((kotlin.Lazy)this.getter).getValue()).getViewModelStore();
         default: {
            ViewModelStoreOwner value = (ViewModelStoreOwner)((kotlin.Lazy)this.getter).getValue();
            androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
            if (value instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
               factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory)value;
            } else {
               factoryOwner = null;
            }
            // Any other owner type yields CreationExtras.Empty.
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
         }
      }
   }
}
