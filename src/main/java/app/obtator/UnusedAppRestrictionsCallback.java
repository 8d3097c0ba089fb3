package app.obtator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface UnusedAppRestrictionsCallback extends IInterface {
  /**
   * The '$' characters become '.', giving a dotted descriptor. It must equal the descriptor the
   * other process uses.
   */
  String CALLBACK_DESCRIPTOR =
            "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace(
                    '$', '.');

  /** Local-side IPC implementation stub class. */
  abstract class CallbackStub extends Binder implements UnusedAppRestrictionsCallback {

    /**
     * Cast an IBinder object into an UnusedAppRestrictionsCallback interface, generating a proxy if
     * needed.
     */
    public static UnusedAppRestrictionsCallback asInterface(IBinder obj) {
      // A null binder gives a null callback instead of a proxy.
      if ((obj == null)) {
        return null;
      }
      // In the same process this returns the local object directly, so no IPC proxy is used.
      IInterface iin = obj.queryLocalInterface(CALLBACK_DESCRIPTOR);
      if (((iin != null) && (iin instanceof UnusedAppRestrictionsCallback))) {
        return ((UnusedAppRestrictionsCallback) iin);
      }
      return new Proxy2(obj);
    }


    /** Proxy implementation of UnusedAppRestrictionsCallback, so that we can handle IPC. */
    private static class Proxy2 implements UnusedAppRestrictionsCallback
    {
      private IBinder remote;

      Proxy2(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

    }
  }
}
