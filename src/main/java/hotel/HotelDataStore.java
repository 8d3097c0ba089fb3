/*
 * Holds one lazily created shared instance with a single SearchState slot that callers write and
 * read, null until setData is called.
 */
package hotel;

public class HotelDataStore {
  private static HotelDataStore instance;
  private search.SearchState data;

  public static HotelDataStore getInstance() {
    if (instance == null) {
      instance = new HotelDataStore();
    }
    return instance;
  }

  private HotelDataStore() {
  }

  public search.SearchState getData() {
    return data;
  }

  public void setData(search.SearchState data) {
    this.data = data;
  }
}
