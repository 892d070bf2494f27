/*
 * Binder interface that exposes a remote identifier string and a tracking-limit flag.
 */
package app.advertising;

import android.os.IInterface;

public interface AdIdInterface extends IInterface {
    String getId();

    boolean isLimitAdTrackingEnabled();
}
