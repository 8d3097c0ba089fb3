// Stand-in for the map/location SDK's district search by keyword.
package cn.renrevan.api.services.district;

public class DistrictKeywordQuery {
    private String keyword;
    private int pageSize;
    private boolean extension;

    public DistrictKeywordQuery(String keyword, int pageSize, boolean extension) {
        this.keyword = keyword;
        this.pageSize = pageSize;
        this.extension = extension;
    }
    public String getKeyword() { return keyword; }
    public int getPageSize() { return pageSize; }
    public boolean isExtension() { return extension; }
}
