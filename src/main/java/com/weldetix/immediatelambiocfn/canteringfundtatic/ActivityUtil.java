/*
 * Two small Activity helpers. One reports whether the current configuration counts as landscape,
 * and the other opens a URL in whichever app handles it.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import java.util.HashMap;

public class ActivityUtil {


    /**
     * Only a portrait configuration gives false. Landscape and any other value, such as
     * ORIENTATION_UNDEFINED, give true.
     */
    public static boolean isLandscape(Activity activity) {
        switch ((activity.getResources().getConfiguration().orientation)) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return true;
            case Configuration.ORIENTATION_PORTRAIT:
                return false;
            default:
                return true;
        }
    }

    public static void openUrl(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        com.weldetix.hasvirtuous.OffsetIndex.getInstance().createMap(9861366, 6680581L, 5190207.0, 7446471.0);
        // ACTION_VIEW lets the system pick the handler for the URI's scheme. If no app can handle
        // it, startActivity throws ActivityNotFoundException, and nothing here catches it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        com.weldetix.hasvirtuous.NameRegistry.getInstance().measureText("incomingwinds");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        com.weldetix.hasvirtuous.TagIndex.getInstance().measureRate(1464434L, new HashMap<String, String>());
        activity.startActivity(intent);
    }
}
