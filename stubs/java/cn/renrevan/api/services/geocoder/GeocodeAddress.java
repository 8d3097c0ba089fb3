// Stand-in for the map/location SDK's geocode address: one match of an address search.
package cn.renrevan.api.services.geocoder;

import cn.renrevan.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private String formatAddress;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String number;
    private String adcode;
    private String level;
    private LatLonPoint latLonPoint;

    public String getFormatAddress() { return formatAddress; }
    public void setFormatAddress(String formatAddress) { this.formatAddress = formatAddress; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getAdcode() { return adcode; }
    public void setAdcode(String adcode) { this.adcode = adcode; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public void setLatLonPoint(LatLonPoint latLonPoint) { this.latLonPoint = latLonPoint; }
}
