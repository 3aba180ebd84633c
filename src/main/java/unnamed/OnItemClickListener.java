/*
 * Receives a click on an item, with its view and position.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener {
   void onItemClick(View view, int position);
}
