package listener;

import android.view.View;

/**
 * Click on a row of a list.
 */
public interface AdapterItemClickListener {
    void onItemClick(int position, View view);
}
