/*
 * Client-side proxy that turns each interface call into one binder transaction through
 * BinderProxy. Each call builds a request, sends it under a fixed code, reads the reply and then
 * recycles it.
 */
package app.advertising;

import android.os.IBinder;
import android.os.Parcel;

public final class AdvertisingIdProxy extends BinderProxy implements AdIdInterface {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getId() {
        Parcel transactForReply = transactForReply(newRequest(), 1);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() {
        Parcel newRequest = newRequest();
        newRequest.writeInt(1);
        Parcel transactForReply = transactForReply(newRequest, 2);
        boolean z = false;
        // Any nonzero int in the reply counts as true.
        if (transactForReply.readInt() != 0) {
            z = true;
        }
        transactForReply.recycle();
        return z;
    }
}
