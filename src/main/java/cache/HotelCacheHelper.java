package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Search states kept per hotel code, so a hotel's details screen opens again with the rooms and
 * dates last chosen for it.
 */
public class HotelCacheHelper {
    private static final Map<String, Snapshot> CACHE = new HashMap<>();

    /** Keeps a copy of cache's current rooms, dates and city under hotelCode. */
    public static void saveCache(String hotelCode, HotelSearchCache cache) {
        if (hotelCode == null || cache == null) {
            return;
        }
        CACHE.put(hotelCode, new Snapshot(cache));
    }

    /** Puts the state saved under hotelCode back into cache; false when none was saved. */
    public static boolean restoreCache(String hotelCode, HotelSearchCache cache) {
        Snapshot snapshot = CACHE.get(hotelCode);
        if (snapshot == null || cache == null) {
            return false;
        }
        cache.setHouseCount(snapshot.houseCount);
        cache.setCheckInDate(snapshot.checkInDate);
        cache.setCheckOutDate(snapshot.checkOutDate);
        cache.setCityCode(snapshot.cityCode);
        return true;
    }

    private static class Snapshot {
        final int houseCount;
        final String checkInDate;
        final String checkOutDate;
        final String cityCode;

        Snapshot(HotelSearchCache cache) {
            houseCount = cache.getHouseCount();
            checkInDate = cache.getCheckInDate();
            checkOutDate = cache.getCheckOutDate();
            cityCode = cache.getCityCode();
        }
    }
}
