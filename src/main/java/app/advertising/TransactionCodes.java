package app.advertising;

/**
 * Holds a marker that AdvertisingIdProxy reads only so that this class loads.
 */
public final class TransactionCodes {
    public static final int initMarker;

    static {
        // Passed nowhere as a transaction code; AdvertisingIdProxy reads it into a local.
        initMarker = 0;
    }
}
