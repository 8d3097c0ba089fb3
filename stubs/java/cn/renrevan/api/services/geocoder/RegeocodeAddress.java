// Stand-in for the map/location SDK's reverse-geocode address: the address parts, roads, crossroads and POIs of a point.
package cn.renrevan.api.services.geocoder;

import cn.renrevan.api.services.core.PoiItem;
import java.util.List;

public class RegeocodeAddress {
    private String formatAddress;
    private String country;
    private String province;
    private String city;
    private String citycode;
    private String district;
    private String adCode;
    private String township;
    private String towncode;
    private StreetNumber streetNumber;
    private List<RegeocodeRoad> roads;
    private List<Crossroad> crossroads;
    private List<PoiItem> pois;
    private List<PoiItem> aois;

    public String getFormatAddress() { return formatAddress; }
    public void setFormatAddress(String formatAddress) { this.formatAddress = formatAddress; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCitycode() { return citycode; }
    public void setCitycode(String citycode) { this.citycode = citycode; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getTownship() { return township; }
    public void setTownship(String township) { this.township = township; }
    public String getTowncode() { return towncode; }
    public void setTowncode(String towncode) { this.towncode = towncode; }
    public StreetNumber getStreetNumber() { return streetNumber; }
    public void setStreetNumber(StreetNumber streetNumber) { this.streetNumber = streetNumber; }
    public List<RegeocodeRoad> getRoads() { return roads; }
    public void setRoads(List<RegeocodeRoad> roads) { this.roads = roads; }
    public List<Crossroad> getCrossroads() { return crossroads; }
    public void setCrossroads(List<Crossroad> crossroads) { this.crossroads = crossroads; }
    public List<PoiItem> getPois() { return pois; }
    public void setPois(List<PoiItem> pois) { this.pois = pois; }
    public List<PoiItem> getAois() { return aois; }
    public void setAois(List<PoiItem> aois) { this.aois = aois; }
}
