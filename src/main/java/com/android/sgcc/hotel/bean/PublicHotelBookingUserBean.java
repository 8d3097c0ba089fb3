/*
 * Holds one booking guest's credential code, credential type and personnel number.
 */
package com.android.sgcc.hotel.bean;

public class PublicHotelBookingUserBean {

  public String credentialsCode;
  public String credentialsType;
  public String personnelNum;
}
