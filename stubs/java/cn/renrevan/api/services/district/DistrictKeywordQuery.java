// Stand-in for the map/location SDK's district search by keyword.
package cn.renrevan.api.services.district;

public class DistrictKeywordQuery {
    private String keyword;
    private int pageSize;
    private boolean extension;
    private int subdistrict = 1;
    private int page = 1;
    private String levels = "";

    public DistrictKeywordQuery(String keyword, int pageSize, boolean extension) {
        this.keyword = keyword;
        this.pageSize = pageSize;
        this.extension = extension;
    }
    public String getKeyword() { return keyword; }
    public int getPageSize() { return pageSize; }
    public boolean isExtension() { return extension; }
    public int getSubdistrict() { return subdistrict; }
    public void setSubdistrict(int subdistrict) { this.subdistrict = subdistrict; }
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public String getLevels() { return levels; }
    public void setLevels(String levels) { this.levels = levels; }
}
