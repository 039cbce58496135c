/*
 * Checks that AppUtils turns resource names into the same ids that the generated R classes hold,
 * across resource types and packages.
 */
package com.weldetix.bunnyrefinemodab;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies a real application Context with merged resources, which the by-name lookup
 * needs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /** The ad tip is found by name at the id that the plug-in's hand-written R holds; an unknown name is 0. */
    @Test
    public void resourceLookupByNameFindsFixedIdsAndZeroForUnknown() {
        Context context = RuntimeEnvironment.getApplication();
        int id = AppUtils.getResourceId(context, "string", "swgnscw_ad_fast_tip");
        assertEquals(com.weldetix.fgymhghiylps.R.string.swgnscw_ad_fast_tip, id);
        assertEquals(com.zalvirix.gp.resources.R.string.app_name, AppUtils.getResourceId(context, "string", "app_name"));
        assertEquals(com.zalvirix.gp.resources.R.drawable.icon_im, AppUtils.getResourceId(context, "drawable", "icon_im"));
        // A name that matches no resource yields 0 rather than an exception.
        assertEquals(0, AppUtils.getResourceId(context, "string", "no_such_string"));
    }
}
