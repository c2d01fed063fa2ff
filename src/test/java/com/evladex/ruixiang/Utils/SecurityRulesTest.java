/*
 * Checks, under Robolectric, that the token cipher keyed from the running application gets the
 * same key twice and round-trips a value only with that key. A wrong key or empty input gives an
 * empty string. The ID-card check must throw ParseException for an impossible birthday.
 */
package com.evladex.ruixiang.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored-token cipher (L1, HttpManager) and the ID-card rules of the profile (P2). */
@RunWith(RobolectricTestRunner.class)
public class SecurityRulesTest {

    @Test
    public void storedTokenRoundTripsOnlyWithTheDeviceKey() {
        String key = Keyutil.getDefaultKey(RuntimeEnvironment.getApplication());
        assertEquals(key, Keyutil.getDefaultKey(RuntimeEnvironment.getApplication()));
        String enc = Keyutil.encode(key, "5546461223");
        assertNotEquals("5546461223", enc);
        assertEquals("5546461223", Keyutil.decode(key, enc));
        assertEquals("", Keyutil.decode(key + "x", enc));
        assertEquals("", Keyutil.decode(key, ""));
    }

    @Test(expected = java.text.ParseException.class)
    public void idCardWithImpossibleBirthdayIsRefused() throws Exception {
        IDCard.IDCardValidate("310115199002301234");
    }
}
