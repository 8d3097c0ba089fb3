// Stand-in for the map/location SDK's full-text search result (read from JSON).
package cn.renrevan.api.services.poisearch;

import cn.renrevan.api.services.core.PoiItem;
import java.util.List;

public class FtsResult {
    private String status;
    private String info;
    private String infocode;
    private String count;
    private List<PoiItem> pois;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public String getInfocode() { return infocode; }
    public void setInfocode(String infocode) { this.infocode = infocode; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public List<PoiItem> getPois() { return pois; }
    public void setPois(List<PoiItem> pois) { this.pois = pois; }
}
