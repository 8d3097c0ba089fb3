package com.jalbevia.trip.lnvoiceclip.bean;

import com.jalbevia.trip.reimbursement.bean.Element;

import java.io.Serializable;
import java.util.List;

/**
 * Flags are kept as ints, not booleans; the sample uses 1. With no explicit serialVersionUID,
 * changing the fields changes the computed one, and older serialized copies no longer load.
 */
public class OtherpropBean implements Serializable {

    /**
     * showDetails : 1
     * showNatureOfAssets : 1
     * canEdit : 1
     */

    private int showDetails;
    private int showNatureOfAssets;
    private int canEdit;
    /**
     * 1 when the cost center chosen on the form also fills the sharing departments.
     */
    private int showCostCenter;
    /**
     * The extension fields a row draws: elements says whether there are any, valueElements lists
     * them.
     */
    private List<Element> elements;
    private List<Element> valueElements;

    public List<Element> getElements() {
        return elements;
    }

    public List<Element> getValueElements() {
        return valueElements;
    }

    public int getShowDetails() {
        return showDetails;
    }

    public void setShowDetails(int showDetails) {
        this.showDetails = showDetails;
    }

    public int getShowNatureOfAssets() {
        return showNatureOfAssets;
    }

    public void setShowNatureOfAssets(int showNatureOfAssets) {
        this.showNatureOfAssets = showNatureOfAssets;
    }

    public int getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(int canEdit) {
        this.canEdit = canEdit;
    }

    public int getShowCostCenter() {
        return showCostCenter;
    }

}
