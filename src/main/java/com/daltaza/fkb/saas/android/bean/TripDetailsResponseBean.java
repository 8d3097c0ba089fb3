/*
 * Pairs an EditTripData with componentList, a raw List with no element type, so its elements come
 * back as Object and must be cast.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TripDetailsResponseBean implements Serializable {
    private List componentList;
    private EditTripData data;

    public List getComponentList() {
        return componentList;
    }

    public EditTripData getData() {
        return data;
    }

}
