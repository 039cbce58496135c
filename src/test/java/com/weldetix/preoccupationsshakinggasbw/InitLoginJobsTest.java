package com.weldetix.preoccupationsshakinggasbw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class InitLoginJobsTest extends SdkTestSupport {

    /** Init reports true and a guest login makes the device's guest on the server. */
    @Test
    public void initThenGuestLogin() {
        String userId = loginAsGuest();
        assertNotNull(userId);
        assertEquals(1, server.reports("activation").size());
    }
}
