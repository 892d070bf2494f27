/*
 * Checks that AdvertisingIdProxy reports the id and the limit-tracking flag exactly as the wrapped
 * AdvertisingIdService gives them, for both flag values. It also checks that a BinderProxy built
 * with a different descriptor refuses a transaction by throwing SecurityException.
 */
package app.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import adservice.AdvertisingIdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    @Test
    public void readsTheIdAndTheLimitFlagFromTheService() {
        AdvertisingIdProxy limited = new AdvertisingIdProxy(new AdvertisingIdService("id-one", true));
        assertEquals("id-one", limited.getId());
        assertTrue(limited.isLimitAdTrackingEnabled());

        AdvertisingIdProxy open = new AdvertisingIdProxy(new AdvertisingIdService("id-two", false));
        assertEquals("id-two", open.getId());
        assertFalse(open.isLimitAdTrackingEnabled());
    }

    @Test
    public void anotherDescriptorIsRefused() {
        // The request goes straight from newRequest() with nothing written to it, and the lambda
        // lets assertThrows catch the exception from transactForReply.
        BinderProxy proxy = new BinderProxy(new AdvertisingIdService("id", false), "other.Descriptor", 1);
        assertThrows(SecurityException.class, () -> proxy.transactForReply(proxy.newRequest(), 1));
    }
}
