/*
 * Defines a binder interface with one call, getDeviceBindingDetails, that returns a string from
 * another process. Stub is the service side: its onTransact answers descriptor queries and
 * dispatches transaction code 1 to the implementation. Proxy is the client side: it writes the
 * interface token and a fixed request string, sends code 1 over the remote binder and reads back
 * an exception header and then the string. Default returns null for both methods.
 */
package DrabeLio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DrabeLioInterface extends IInterface {
    public static abstract class Stub extends Binder implements DrabeLioInterface {
        public static final int defaultResult;

        static {
            defaultResult = 0;
        }

        public final IBinder asBinder() {
            return this;
        }

        public Stub() {
            // attachInterface ties this object to the descriptor so queryLocalInterface in the
            // same process returns it directly rather than a proxy.
            attachInterface(this, "DrabeLio.DrabeLioInterface");
        }

        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "DrabeLio.DrabeLioInterface";
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != IBinder.INTERFACE_TRANSACTION) {
                if (code == 1) {
                    // enforceInterface throws SecurityException when the caller's token does not
                    // match the descriptor, so nothing is read or called for a mismatched
                    // interface.
                    data.enforceInterface(descriptor);
                    data.readString();
                    String deviceBindingDetails = getDeviceBindingDetails();
                    // The no-exception header must come before the string because Proxy calls
                    // readException before readString, and both sides must use the same order.
                    reply.writeNoException();
                    reply.writeString(deviceBindingDetails);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(descriptor);
            return true;
        }

        public static class Proxy implements DrabeLioInterface {
            /**
             * Every call from this proxy is sent through this binder, which is supplied once in
             * the constructor.
             */
            public final IBinder remote;

            public final IBinder asBinder() {
                return this.remote;
            }

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public final String getDeviceBindingDetails() throws RemoteException {
                String details;
                // Both parcels come from the shared pool and are recycled on the success path and
                // on the failure path.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("DrabeLio.DrabeLioInterface");
                    data.writeString("{\"useCase\"=\"WALLET\", \"intentType\"=\"getDeviceBindingDetails\"}");
                    // Code 1 must match the code Stub handles, and flags 0 makes a blocking call
                    // that waits for the reply.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int result = Stub.defaultResult;
                    }
                    // readException rethrows here any exception the remote side wrote into the
                    // reply header.
                    reply.readException();
                    details = reply.readString();
                    reply.recycle();
                    data.recycle();
                    return details;
                } catch (Throwable throwable) {
                    reply.recycle();
                    data.recycle();
                    throw throwable;
                }
            }
        }
    }

    public static class Default implements DrabeLioInterface {
        public final IBinder asBinder() {
            return null;
        }

        public final String getDeviceBindingDetails() throws RemoteException {
            return null;
        }
    }

    String getDeviceBindingDetails() throws RemoteException;
}
