package listener;

import com.jalbevia.trip.reimbursement.bean.ComponentOptions;

/**
 * Told which option of a menu was picked.
 */
public interface OptionSelectListener {
    void onOptionSelected(ComponentOptions item);
}
