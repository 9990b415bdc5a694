/*
 * Forwards a click on a bag's delete button to the adapter's onDeleteClick, passing the row
 * position fixed when this listener was made.
 */
package listadapters;

import android.view.View;

public final class BagDeleteClickListener implements View.OnClickListener {
   public final BagAdapter adapter;
   public final int position;
   public BagDeleteClickListener(BagAdapter adapter, int position){
       this.adapter = adapter;
       this.position = position;
   }
   @Override
   public final void onClick(View it) {
     this.adapter.onDeleteClick.invoke(this.position);
   }
}
