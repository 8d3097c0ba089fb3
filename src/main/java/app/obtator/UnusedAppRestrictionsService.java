/*
 * Defines a Binder interface whose single call registers an UnusedAppRestrictionsCallback.
 * ServiceStub is the receiving side: it attaches itself under SERVICE_DESCRIPTOR. It decodes
 * incoming transactions and dispatches the registration call to the abstract registerCallback. The
 * callback binder read from the parcel is converted through CallbackStub.asInterface before the
 * call.
 */
package app.obtator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UnusedAppRestrictionsService extends IInterface {

    String SERVICE_DESCRIPTOR =
            "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace(
                    '$', '.');

    /**
     * Invoked with the callback decoded from FIRST_CALL_TRANSACTION; it can receive null when the
     * parcel carried no binder.
     */
    void registerCallback(UnusedAppRestrictionsCallback callback) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class ServiceStub extends Binder implements UnusedAppRestrictionsService {

        /** Construct the stub at attach it to the interface. */
        public ServiceStub() {
            // Attaching lets queryLocalInterface with the same descriptor return this object, so
            // same-process callers skip the proxy.
            this.attachInterface(this, SERVICE_DESCRIPTOR);
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Only user call codes are checked against the descriptor token the caller must have
            // written first; system codes such as INTERFACE_TRANSACTION carry no token.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(SERVICE_DESCRIPTOR);
            }
            switch (code) {
                // Answers a descriptor query by writing the interface name into the reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(SERVICE_DESCRIPTOR);
                    return true;
                }

                case IBinder.FIRST_CALL_TRANSACTION: {
                    // asInterface returns null for a null binder, the local object when it
                    // implements the callback, and otherwise a proxy around the remote binder.
                    UnusedAppRestrictionsCallback callback =
                            UnusedAppRestrictionsCallback.CallbackStub.asInterface(data.readStrongBinder());
                    registerCallback(callback);
                    return true;
                }

                // Unknown codes fall back to Binder's handling, which lets the framework handle
                // its own system transactions.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The stub is its own binder, which is what gets handed to other processes.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
