// Stand-in for the map/location SDK's input-tips query: keyword, city and filters.
package cn.renrevan.api.services.help;

import cn.renrevan.api.services.core.LatLonPoint;

public class InputtipsQuery {
    private String keyword;
    private String city;
    private String type;
    private boolean cityLimit;
    private String datatype;
    private LatLonPoint location;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
        this.datatype = "all";
    }
    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean getCityLimit() { return cityLimit; }
    public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }
    public String getDatatype() { return datatype; }
    public void setDatatype(String datatype) { this.datatype = datatype; }
    public LatLonPoint getLocation() { return location; }
    public void setLocation(LatLonPoint location) { this.location = location; }
}
