package filter;

/**
 * Told when the hotel list's title pop closes: true when its query button closed it (the dates or
 * rooms were confirmed), false when it was only dismissed.
 */
public interface HotelFilter {
    void onSelect(boolean confirmed);
}
