/*
 * Base binder client that holds a remote IBinder and an interface descriptor, builds request
 * Parcels stamped with that descriptor, and sends them with one of three helpers. Callers get a
 * request from newRequest and write their arguments. They then pass it to transactForReply, which
 * returns the reply that the caller must recycle, or to transactNoReply, which discards it. Every
 * helper recycles the request Parcel itself, so callers must not reuse it afterwards.
 */
package app.advertising;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;
    public final int version;

    /**
     * version only picks the branch taken in newRequest and transactForReply.
     */
    public BinderProxy(IBinder iBinder, String str, int i) {
        this.version = i;
        this.remote = iBinder;
        this.descriptor = str;
    }

    /**
     * Defaults to version 0 and a fixed service descriptor.
     */
    public BinderProxy(IBinder iBinder) {
        this.version = 0;
        this.remote = iBinder;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel newRequest() {
        // Every branch obtains a pooled Parcel and writes the descriptor as its interface token,
        // so the result is the same for any version.
        switch (version) {
            case 0:
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(descriptor);
                return request;
            case 1:
                Parcel request2 = Parcel.obtain();
                request2.writeInterfaceToken(descriptor);
                return request2;
            default:
                Parcel request3 = Parcel.obtain();
                request3.writeInterfaceToken(descriptor);
                return request3;
        }
    }

    /**
     * readException rethrows an exception the remote side wrote into the reply. On a
     * RuntimeException the reply is recycled before rethrowing, and the request is recycled in
     * every case.
     */
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same flow as transact, but checked throwables such as RemoteException escape through rethrow
     * without a throws clause.
     */
    public final Parcel transactForReply(Parcel parcel, int i) {
        try {
            switch (version) {
                case 0:
                    Parcel obtain = Parcel.obtain();
                    IBinder iBinder = this.remote;
                    try {
                        iBinder.transact(i, parcel, obtain, 0);
                        obtain.readException();
                        return obtain;
                    } catch (RuntimeException e) {
                        obtain.recycle();
                        throw e;
                    } finally {
                        parcel.recycle();
                    }
                default:
                    Parcel obtain2 = Parcel.obtain();
                    IBinder iBinder2 = this.remote;
                    try {
                        iBinder2.transact(i, parcel, obtain2, 0);
                        obtain2.readException();
                        return obtain2;
                    } catch (RuntimeException e2) {
                        obtain2.recycle();
                        throw e2;
                    } finally {
                        parcel.recycle();
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * For calls whose reply carries only a possible exception; both Parcels are recycled in the
     * finally block, after readException has had its chance to throw.
     */
    public final void transactNoReply(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
