/*
 * Serializable holder of four strings describing a practice order: its number and name, a person
 * type description and a persons value. The fields are stored and returned as given with no
 * defaults, so each may be null. Since all fields are Strings, an instance can be written whole by
 * Java serialization.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;

public class Practice implements Serializable {
  private String personTypeDesc;
  private String persons;
  private String xmlOrderName;
  private String xmlOrderNo;

  public String getPersonTypeDesc() {
    return personTypeDesc;
  }

  public String getPersons() {
    return persons;
  }

  public String getXmlOrderName() {
    return xmlOrderName;
  }

  public String getXmlOrderNo() {
    return xmlOrderNo;
  }

  public void setPersonTypeDesc(String personTypeDesc) {
    this.personTypeDesc = personTypeDesc;
  }

  public void setPersons(String persons) {
    this.persons = persons;
  }

  public void setXmlOrderName(String xmlOrderName) {
    this.xmlOrderName = xmlOrderName;
  }

  public void setXmlOrderNo(String xmlOrderNo) {
    this.xmlOrderNo = xmlOrderNo;
  }
}
