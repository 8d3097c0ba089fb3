package choice;

import android.view.View;

/**
 * Told the row tapped in a plain list: its view and its position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
