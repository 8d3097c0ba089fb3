package app.ui.listener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A person row of the personnel pickers: the key it is chosen by, the name and the texts shown,
 * its index letter and whether it may be chosen.
 */
public interface Personnel extends MultiItemEntity {

    String getKey();

    String getPersonalName();

    String getPostName();

    String getPhoneNumber();

    /** Index letter of the side bar. */
    String getInitial();

    /** True when the row may be chosen. */
    boolean isOptional();

    boolean isExternalPersonnel();

    String getUserTypeValue();

    String getContent1();

    String getContent1Extension();

    String getContent2();
}
