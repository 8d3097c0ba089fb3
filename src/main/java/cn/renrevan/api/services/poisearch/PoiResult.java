/*
 * Holds one page of POI search output: the query and bound that produced it, the items, the page
 * size and count, and suggested keywords and cities. Values are set once through the constructor
 * or createPagedResult and read back through the getters or the public fields.
 */
package cn.renrevan.api.services.poisearch;

import cn.renrevan.api.services.core.PoiItem;
import cn.renrevan.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
        public int pageCount;
        public PoiSearch.Query query;
        public PoiSearch.SearchBound bound;
        public ArrayList<PoiItem> poiItems = new ArrayList();
        public List<String> sugestionkeywords;
        public List<SuggestionCity> suggestionCities;
        public int pageSize;

    public PoiResult(PoiSearch.Query query, PoiSearch.SearchBound bound, List<String> sugestionkeywords, List<SuggestionCity> suggestionCities, int pageSize, int pageCount, ArrayList<PoiItem> poiItems) {
        this.query = query;
        this.bound = bound;
        this.sugestionkeywords = sugestionkeywords;
        this.suggestionCities = suggestionCities;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        // The list passed in replaces the field's initial empty list, so getPois returns that same
        // list, or null if null was given.
        this.poiItems = poiItems;
    }
        private int computePageCount(int pageSize) {
            int count = (pageSize + this.pageSize - 1) / this.pageSize;
            return count > 30 ? 30 : count;
        }

        public static PoiResult createPagedResult(PoiSearch.Query query, PoiSearch.SearchBound bound, List<String> sugestionkeywords, List<SuggestionCity> suggestionCities, int pageSize, int Pagecount, ArrayList<PoiItem> poiItems) {
            // Forwards every argument unchanged; Pagecount becomes pageCount.
            PoiResult result = new PoiResult(query,bound, sugestionkeywords, suggestionCities, pageSize,Pagecount,poiItems);
            return result;
        }

        public ArrayList<PoiItem> getPois() {
            return this.poiItems;
        }
        public int getPageCount() {
            return this.pageCount;
        }
        /**
         * Keyword and city suggestions are returned as stored and may be null.
         */
        public List<String> getSearchSuggestionKeywords() {
            return this.sugestionkeywords;
        }
        public List<SuggestionCity> getSearchSuggestionCitys() {
            return this.suggestionCities;
        }

}
