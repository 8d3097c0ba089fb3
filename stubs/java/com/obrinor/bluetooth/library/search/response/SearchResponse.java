// Stand-in for the bluetooth library's search callbacks.
package com.obrinor.bluetooth.library.search.response;

import com.obrinor.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
