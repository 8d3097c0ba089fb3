package listener;

import com.jalbevia.trip.reimbursement.bean.ComponentOptions;

/**
 * Told which option of a menu was picked, and its position in the menu.
 */
public interface IndexedSelectListener {
    void onOptionSelected(ComponentOptions item, int position);
}
