/*
 * One position level choice shown in a picker. The picker library reads getPickerViewText, which
 * returns the level name, while id and positionLevel carry the values behind it.
 * isDefaultSelectLevel marks an entry with a boolean flag, and position is an int set only through
 * setPosition.
 */
package com.daltaza.fkb.saas.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class PositionLevel implements IPickerViewData {
    private String id;
    private String positionLevel;
    private String positionLevelName;
    private boolean isDefaultSelectLevel;
    /**
     * Starts at -1, a value no list index takes, and stays there until setPosition is called.
     */
    private int position = -1;

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        // A null name passes straight through to the picker.
        return positionLevelName;
    }

    public int getPosition() {
        return position;
    }

    public String getPositionLevel() {
        return positionLevel;
    }

    public String getPositionLevelName() {
        return positionLevelName;
    }

    public boolean isDefaultSelectLevel() {
        return isDefaultSelectLevel;
    }

    public void setDefaultSelectLevel(boolean defaultSelectLevel) {
        isDefaultSelectLevel = defaultSelectLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionLevel(String positionLevel) {
        this.positionLevel = positionLevel;
    }

    public void setPositionLevelName(String positionLevelName) {
        this.positionLevelName = positionLevelName;
    }
}
