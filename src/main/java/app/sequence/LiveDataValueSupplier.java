package app.sequence;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Mode 0 returns [getter] itself. Other modes resolve [getter] as a lazy value holding a store owner:
 * odd modes return its e(), even modes return d() when the owner is an androidx.lifecycle.j_2,
 * otherwise q2.a_2.b.
 */
public final class LiveDataValueSupplier extends ua.k_2 implements ta.a_2 {
   public final int mode;
   public final Object getter;

   public LiveDataValueSupplier(int mode, Object getter) {
      super(0);
      this.mode = mode;
      this.getter = getter;
   }

   @Override
   public final Object a() {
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
            // Any other owner type yields q2.a_2.b.
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
         }
      }
   }
}
