// Stand-in for the cashier SDK's Retrofit service (its calls go through HtjcHttpRequestDefault).
package com.evdara.sop.http.httpImp;

public interface ApiService {
}
