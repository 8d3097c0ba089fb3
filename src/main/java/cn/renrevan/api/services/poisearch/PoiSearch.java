/*
 * Offers POI and full-text searches through one SearchHelper, which the constructor creates from
 * the context and the first Query. Query, bound and full-text query setters and getters pass
 * straight through to that helper. Each listener setter stores its listener in a public field and
 * also hands it to the helper, which the search methods drive. Nested types describe the search:
 * Query holds keyword, category and paging, SearchBound holds the area, and FtsQuery holds a
 * full-text search. Four listener interfaces receive either parsed objects or JSON strings, each
 * with an int code.
 */
package cn.renrevan.api.services.poisearch;

import android.content.Context;

import cn.renrevan.api.services.core.LatLonPoint;
import cn.renrevan.api.services.core.PoiItem;
import cn.renrevan.api.services.poisearch.helper.SearchHelper;

import java.util.List;

public class PoiSearch {
    /**
     * Values for Query.extensions; a new Query starts with EXTENSIONS_ALL.
     */
    public static final String EXTENSIONS_BASE = "base";
    public static final String EXTENSIONS_ALL = "all";
    /**
     * Assigning these public fields directly does not reach the helper; only the listener setters
     * below pass the listener on.
     */
    public PoiSearch.OnPoiSearchListener onPoiSearchListener;

    public  PoiSearch.OnFtsSearchListener onFtsSearchListener;

    public OnPoiJsonSearchListener onPoiJsonSearchListener;

    public OnFtsJsonSearchListener onFtsJsonSearchListener;
    public SearchHelper searchHelper;

    /**
     * This method and searchPOIAsyn call the helper directly with no null check.
     */
    public void searchFtsKeyword(){
        searchHelper.searchFtsKeyword();
    }


    public void searchPOIAsyn() {
        searchHelper.searchPoiAsyn();
    }
    public void searchPOIIdAsyn(final String poiId){
        // The constructor always sets searchHelper, but the field is public and can be reassigned,
        // so guards like this turn a call into a no-op when it is null.
        if(searchHelper ==null){
            return;
        }
        searchHelper.searchPOIIdAsyn(poiId);
    }

    public void searchPolygonAsyn(){
        if(searchHelper ==null){
            return;
        }
        searchHelper.searchPolygonAsyn();
    }
    public void searchAroundAsyn(){
        if(searchHelper ==null){
            return;
        }
        searchHelper.searchAroundAsyn();
    }

    public void setAppId(final String appId){
        if(searchHelper ==null){
            return;
        }
        searchHelper.setAppId(appId);
    }

    public PoiSearch(Context context, PoiSearch.Query query) {
        // The helper keeps the Query; getQuery reads it back from the helper, not from a field of
        // this class.
        searchHelper = new SearchHelper(context, query);
    }


    public PoiSearch.SearchBound getBound() {
        // These getters return null instead of throwing when the helper is absent.
        return searchHelper !=null?searchHelper.getBound(): null;
    }

    public PoiSearch.FtsQuery getFtsQuery() {
        return searchHelper !=null?searchHelper.getFtsQuery():null;
    }

    public PoiSearch.Query getQuery() {
        return searchHelper !=null?searchHelper.getQuery():null;
    }

    public void setBound(SearchBound bound) {
        if(searchHelper ==null){
            return;
        }
        searchHelper.setBound(bound);
    }

    public void setFtsQuery(FtsQuery query) {
        if(searchHelper ==null){
            return;
        }
        searchHelper.setFtsQuery(query);
    }

    public void setOnFtsJsonSearchListener(OnFtsJsonSearchListener onFtsJsonSearchListener) {
        this.onFtsJsonSearchListener = onFtsJsonSearchListener;
        // The listener is stored and forwarded even when it is null.
        searchHelper.setOnFtsJsonSearchListener(this.onFtsJsonSearchListener);
    }

    public void setOnFtsSearchListener(OnFtsSearchListener onFtsSearchListener) {
        this.onFtsSearchListener = onFtsSearchListener;
        searchHelper.setOnFtsSearchListener(this.onFtsSearchListener);
    }

    public void setOnPoiJsonSearchListener(OnPoiJsonSearchListener onPoiJsonSearchListener) {
        this.onPoiJsonSearchListener = onPoiJsonSearchListener;
        // The JSON and parsed POI listeners go to the helper under its Place naming:
        // setOnPlaceJsonSearchListener and setOnPlaceSearchListener.
        searchHelper.setOnPlaceJsonSearchListener(this.onPoiJsonSearchListener);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener onPoiSearchListener) {
        this.onPoiSearchListener = onPoiSearchListener;
        searchHelper.setOnPlaceSearchListener(this.onPoiSearchListener);
    }

    public void setQuery(Query query) {
        if(searchHelper ==null){
            return;
        }
        searchHelper.setQuery(query);
    }



    /**
     * Describes the search area in one of three forms chosen by the constructor. A circle is a
     * center and radiusInMeters with shape BOUND_SHAPE. A rectangle is two corners with a derived
     * center. A polygon is a list of vertices. Fields a form does not use keep their Java defaults
     * of null or 0.
     */
    public static class SearchBound implements Cloneable {
        public static final String ELLIPSE_SHAPE = "Ellipse";
        public static final String RECTANGLE_SHAPE = "Rectangle";
        public static final String POLYGON_SHAPE = "Polygon";
        public static final String BOUND_SHAPE = "Bound";
        public LatLonPoint center;
        public LatLonPoint upperRight;
        public LatLonPoint lowerLeft;
        public int radiusInMeters;
        public List<LatLonPoint> list;
        public String shape;
        public boolean isDistanceSort;

        /**
         * This circle constructor turns distance sorting on; the next one lets the caller choose.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.isDistanceSort=true;
            this.shape = BOUND_SHAPE;
            this.radiusInMeters = radiusInMeters;
            this.center = center;
        }
        public SearchBound(LatLonPoint center, int radiusInMeters,boolean isDistanceSort) {
            this.shape = BOUND_SHAPE;
            this.radiusInMeters = radiusInMeters;
            this.center = center;
            this.isDistanceSort=isDistanceSort;
        }

        /**
         * The rectangle's center is derived in setCorners, so getCenter also works for this form.
         */
        public SearchBound(LatLonPoint lowerLeft, LatLonPoint upperRight) {
            this.isDistanceSort=true;
            this.shape = RECTANGLE_SHAPE;
            this.setCorners(lowerLeft, upperRight);
        }

        /**
         * The list is stored as given and no center or radius is derived, so getCenter returns
         * null and getRange returns 0.
         */
        public SearchBound(List<LatLonPoint> list) {
            this.isDistanceSort=true;
            this.shape = POLYGON_SHAPE;
            this.list = list;
        }
        /**
         * Sets every field as given, with no check and no derived center.
         */
        public SearchBound(LatLonPoint lowerLeft,LatLonPoint upperRight,int radiusInMeters,LatLonPoint center,String shape,List<LatLonPoint> list,boolean isDistanceSort){
            this.lowerLeft=lowerLeft;
            this.upperRight=upperRight;
            this.radiusInMeters =radiusInMeters;
            this.center=center;
            this.shape=shape;
            this.list=list;
            this.isDistanceSort=isDistanceSort;
        }

        private void setCorners(LatLonPoint lowerLeft, LatLonPoint upperRight) {
            this.lowerLeft = lowerLeft;
            this.upperRight = upperRight;
            // Corners that are not strictly lower-left and upper-right only print an
            // IllegalArgumentException's stack trace. The exception is not thrown, and
            // construction goes on.
            if (this.lowerLeft.getLatitude() >= this.upperRight.getLatitude() || this.lowerLeft.getLongitude() >= this.upperRight.getLongitude()) {
                new IllegalArgumentException("invalid rect ").printStackTrace();
            }

            // The center is the midpoint on each axis: corners (30, 120) and (32, 122) give (31,
            // 121).
            this.center = new LatLonPoint((this.lowerLeft.getLatitude() + this.upperRight.getLatitude()) / 2.0D, (this.lowerLeft.getLongitude() + this.upperRight.getLongitude()) / 2.0D);
        }

        public boolean isDistanceSort(){
            return this.isDistanceSort;
        }
        public LatLonPoint getCenter() {
            return this.center;
        }
        public LatLonPoint getLowerLeft() {
            return this.lowerLeft;
        }

        /**
         * Returns radiusInMeters, which stays 0 for bounds made by the rectangle or polygon
         * constructors.
         */
        public int getRange() {
            return this.radiusInMeters;
        }

        public String getShape() {
            return this.shape;
        }

        public LatLonPoint getUpperRight() {
            return this.upperRight;
        }


        public List<LatLonPoint> getPolyGonList() {
            return this.list;
        }
    }

    /**
     * Holds the keyword, category, city and paging settings for a POI search. Its defaults are set
     * by the three-argument constructor.
     */
    public static class Query implements Cloneable {
        public String query;
        public String ctgr;
        public String city;
        public String extensions;
        public String building;
        public int pageNum;
        public int pageSize;
        public String language;
        public boolean isLimit;
        public boolean isSubPois;
        public boolean distanceSort;

        public LatLonPoint location;

        public Query(String query, String ctgr) {
            // Delegates with a null city, so every default in the three-argument constructor
            // applies.
            this(query, ctgr, (String) null);
        }

        public String getBuilding() {
            return this.building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getCategory() {
            // A null category, or one of the values "00" and "00|", falls back to
            // defaultCategory(); any other value is returned as is.
            return this.ctgr != null && !this.ctgr.equals("00") && !this.ctgr.equals("00|") ? this.ctgr : this.defaultCategory();
        }

        private String defaultCategory() {
            String data="";
            return data;
        }
        public String getCity() {
            return this.city;
        }
        public boolean getCityLimit() {
            return this.isLimit;
        }

        public String getExtensions() {
            return extensions;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public LatLonPoint getLocation() {
            return location;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public int getPageNum() {
            return this.pageNum;
        }

        public int getPageSize() {
            return this.pageSize;
        }
        public String getQueryString() {
            return this.query;
        }

        public boolean isDistanceSort(){
            return this.distanceSort;
        }

        public boolean isRequireSubPois() {
            return this.isSubPois;
        }

        public void requireSubPois(boolean isSubPois) {
            this.isSubPois = isSubPois;
        }

        public void setCityLimit(boolean isLimit) {
            this.isLimit = isLimit;
        }

        public void setDistanceSort(boolean distanceSort){
            this.distanceSort=distanceSort;
        }
        public void setPageSize(int pageSize) {
            // Clamps the size into 1..30: 0 or a negative value becomes 20, 50 becomes 30, and 25
            // is kept.
            if (pageSize <= 0) {
                this.pageSize = 20;
            } else if (pageSize > 30) {
                this.pageSize = 30;
            } else {
                this.pageSize = pageSize;
            }
        }

        public void setPageNum(int pageNum) {
            // Stored without a range check; the constructor starts it at 1.
            this.pageNum = pageNum;
        }
        public Query(String query, String ctgr, String city) {
            // Defaults: all extensions, page 1 with 20 items, language zh-CN, no city limit, no
            // sub-POIs, and distance sorting on.
            this.extensions = EXTENSIONS_ALL;
            this.pageNum =1;
            this.pageSize=20;
            this.language="zh-CN";
            this.isLimit=false;
            this.isSubPois=false;
            this.distanceSort=true;
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }
    }

    /**
     * Full-text query whose page number and size are kept as strings. Unlike Query, it has no
     * defaults or clamping, so every field is null until set.
     */
    public  static class FtsQuery {
        public String city;
        public String geoobj;
        public String pageNum;
        public String keywords;
        public String pageSize;

        public String getCity() {
            return this.city;
        }

        public String getGeoobj() {
            return this.geoobj;
        }

        public String getKeywords() {
            return this.keywords;
        }

        public String getPageNum() {
            return this.pageNum;
        }

        public String getPageSize() {
            return this.pageSize;
        }

        public void setCity(String city) {
            this.city=city;
        }

        public void setGeoobj(String geoobj) {
            this.geoobj=geoobj;
        }

        public void setKeywords(String keywords) {
            this.keywords=keywords;
        }

        public void setPageNum(String pageNum) {
            this.pageNum=pageNum;
        }

        public void setPageSize(String pageSize) {
            this.pageSize=pageSize;
        }
    }

    /**
     * Parsed callbacks: onPoiSearched gets a PoiResult page and onPoiItemSearched gets a single
     * PoiItem, each with an int code.
     */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public interface OnFtsSearchListener {
        void onPoiSearched(FtsResult result, int code);
    }

    /**
     * Same callbacks as the parsed listener, but the result is handed over as a String.
     */
    public interface OnPoiJsonSearchListener {
        void onPoiSearched(String result, int code);

        void onPoiItemSearched(String result, int code);
    }
    public interface OnFtsJsonSearchListener {
        void onPoiSearched(String result, int code);
    }
}
