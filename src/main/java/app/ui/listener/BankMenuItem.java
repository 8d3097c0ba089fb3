package app.ui.listener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the single-choice pickers (banks, branches, options): its text, a second line, whether
 * it is the default ("1") and whether it shows as selected.
 */
public interface BankMenuItem extends MultiItemEntity {

    String getContent();

    String getSubContent();

    String isDefault();

    boolean showSelected();
}
