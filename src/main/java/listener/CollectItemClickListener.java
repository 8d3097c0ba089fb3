package listener;

import android.view.View;

/**
 * Click on a row of the collected fee types.
 */
public interface CollectItemClickListener {
    void onCollectItemClick(int position, View view, Object item);
}
