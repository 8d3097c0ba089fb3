// Stand-in for the map/location SDK's district service response (read from JSON).
package cn.renrevan.api.services.district;

public class DistrictResponse {
    private String info;
    private String infocode;
    private DistrictResult data;

    public String getInfo() { return info; }
    public String getInfocode() { return infocode; }
    public DistrictResult getData() { return data; }
}
