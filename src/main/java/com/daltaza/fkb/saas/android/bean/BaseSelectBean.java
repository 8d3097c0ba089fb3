package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;

/**
 * An entry of a pick list: the text shown and the value it stands for.
 */
public abstract class BaseSelectBean implements Serializable {
    public abstract String getShowContent();

    public abstract String getContentValue();

    /** Whether the entry may be picked; entries that can be greyed out say so. */
    public boolean canSelect() {
        return true;
    }
}
