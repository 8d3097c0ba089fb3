/*
 * Builds an ActType with food 120, public 80, city traffic 30 and period 1000 to 2000, keeps that
 * state with reSet, edits it, then calls repaly and checks what comes back. For type 1 the fees
 * and the start return; for type 4 the fees return while the arguments 7 and 8 leave the period at
 * 1000 to 2000.
 */
package com.daltaza.fkb.saas.android.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Editing a traveller's fees keeps the previous fees, and cancelling puts them back together with
 * the travel period (except in the quick reimbursement type "4").
 */
public class ActTypeFeeStateTest {

    private static ActType traveller() {
        ActType type = new ActType();
        type.setFoodAmount(120.0);
        type.setPublicAmount(80.0);
        type.setCityTrafficFee(30.0);
        type.setCalendarRealStartTime(1000L);
        type.setCalendarRealEndTime(2000L);
        return type;
    }

    @Test
    public void keptFeesComeBackAfterEditing() {
        ActType type = traveller();
        type.reSet("1");
        type.setFoodAmount(999.0);
        type.setCityTrafficFee(0.0);
        type.setCalendarRealStartTime(5000L);

        type.repaly("1", 1000L, 2000L);

        assertEquals(120.0, type.getFoodAmount(), 0.0);
        assertEquals(80.0, type.getPublicAmount(), 0.0);
        assertEquals(30.0, type.getCityTrafficFee(), 0.0);
        assertEquals(1000L, type.getCalendarRealStartTime());
    }

    @Test
    public void quickReimbursementKeepsItsPeriod() {
        ActType type = traveller();
        type.reSet("4");
        type.setFoodAmount(1.0);
        // Arguments deliberately unlike the kept period, so a kept period shows they were ignored.
        type.repaly("4", 7L, 8L);

        assertEquals(120.0, type.getFoodAmount(), 0.0);
        assertEquals(1000L, type.getCalendarRealStartTime());
        assertEquals(2000L, type.getCalendarRealEndTime());
    }
}
