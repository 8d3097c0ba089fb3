/*
 * Holds one label's text, fill color and border color as strings, read and written through plain
 * getters and setters; the color strings are kept exactly as given, with no parsing or checking
 * here.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class HotelLabelBean extends BaseBean {
	private String labelText;
	private String labelColor;
	private String labelBorderColor;


	public String getLabelText() {
		return labelText;
	}

	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}

	public String getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(String labelColor) {
		this.labelColor = labelColor;
	}

	public String getLabelBorderColor() {
		return labelBorderColor;
	}

	public void setLabelBorderColor(String labelBorderColor) {
		this.labelBorderColor = labelBorderColor;
	}

}
