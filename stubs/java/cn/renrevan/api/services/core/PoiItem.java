// Stand-in for the map/location SDK's POI item: one place with its address, codes and contact data.
package cn.renrevan.api.services.core;

import java.util.List;

public class PoiItem {
    private String poiId;
    private LatLonPoint latLonPoint;
    private String title;
    private String snippet;
    private String adCode;
    private String adName;
    private String area;
    private String businessArea;
    private String cityCode;
    private String cityName;
    private String provinceCode;
    private String provinceName;
    private String direction;
    private int distance;
    private String email;
    private String postcode;
    private String shopID;
    private String tel;
    private String typeCode;
    private String typeDes;
    private String website;
    private LatLonPoint enter;
    private LatLonPoint exit;
    private List<PoiChildren> children;
    private List<cn.renrevan.api.services.poisearch.Photo> photos;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }
    @Override
    public String toString() { return title; }
    public String getPoiId() { return poiId; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getAdName() { return adName; }
    public void setAdName(String adName) { this.adName = adName; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getBusinessArea() { return businessArea; }
    public void setBusinessArea(String businessArea) { this.businessArea = businessArea; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getProvinceCode() { return provinceCode; }
    public void setProvinceCode(String provinceCode) { this.provinceCode = provinceCode; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPostcode() { return postcode; }
    public void setPostcode(String postcode) { this.postcode = postcode; }
    public String getShopID() { return shopID; }
    public void setShopID(String shopID) { this.shopID = shopID; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public String getTypeCode() { return typeCode; }
    public void setTypeCode(String typeCode) { this.typeCode = typeCode; }
    public String getTypeDes() { return typeDes; }
    public void setTypeDes(String typeDes) { this.typeDes = typeDes; }
    public String getWebsite() { return website; }
    public void setWebsite(String website) { this.website = website; }
    public LatLonPoint getEnter() { return enter; }
    public void setEnter(LatLonPoint enter) { this.enter = enter; }
    public LatLonPoint getExit() { return exit; }
    public void setExit(LatLonPoint exit) { this.exit = exit; }
    public List<PoiChildren> getChildren() { return children; }
    public void setChildren(List<PoiChildren> children) { this.children = children; }
    public List<cn.renrevan.api.services.poisearch.Photo> getPhotos() { return photos; }
    public void setPhotos(List<cn.renrevan.api.services.poisearch.Photo> photos) { this.photos = photos; }
}
