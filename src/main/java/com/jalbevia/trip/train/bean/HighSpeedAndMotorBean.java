/*
 * Wraps one settable boolean, false by default, under the name onlyHighSpeedAndMotor.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HighSpeedAndMotorBean implements Serializable {
    private boolean onlyHighSpeedAndMotor;

    public boolean isOnlyHighSpeedAndMotor() {
        return onlyHighSpeedAndMotor;
    }

    public void setOnlyHighSpeedAndMotor(boolean onlyHighSpeedAndMotor) {
        this.onlyHighSpeedAndMotor = onlyHighSpeedAndMotor;
    }

}
