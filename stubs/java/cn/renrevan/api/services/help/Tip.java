// Stand-in for the map/location SDK's input tip: one suggested place.
package cn.renrevan.api.services.help;

import cn.renrevan.api.services.core.LatLonPoint;

public class Tip {
    private String ID;
    private String name;
    private String district;
    private String adcode;
    private String address;
    private String typeCode;
    private LatLonPoint postion;

    @Override
    public String toString() { return name + " " + address; }
    public String getID() { return ID; }
    public void setID(String ID) { this.ID = ID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getAdcode() { return adcode; }
    public void setAdcode(String adcode) { this.adcode = adcode; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getTypeCode() { return typeCode; }
    public void setTypeCode(String typeCode) { this.typeCode = typeCode; }
    public LatLonPoint getPostion() { return postion; }
    public void setPostion(LatLonPoint postion) { this.postion = postion; }
}
