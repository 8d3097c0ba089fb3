package cn.renrevan.api.net;

/**
 * Single abstract method, so a lambda can implement it; connected is false when there is no
 * connectivity.
 */
public interface ConnectivityListener {
  /**
   * Method that is called whenever a change in network
   * connectivity occurs.  This allows plugins to make
   * any decisions or updates as to how handle the state
   * change.
   *
   * @param connected True if connected
   */
  void onNetworkStateChanged(boolean connected);
}
