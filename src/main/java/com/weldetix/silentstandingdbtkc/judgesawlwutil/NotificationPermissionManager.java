/*
 * Asks for the runtime notification permission on Android 13 and later, and logs how the user
 * answered. getInstance lazily creates one shared instance, and checkPermissions sends the request
 * through ActivityCompat. The answer arrives asynchronously, so the hosting activity has to pass
 * its own onRequestPermissionsResult arguments to this class's method of the same name. Both ends
 * use Constants.NOTIFICATION_PERMISSION_REQUEST_CODE to tell this request apart from others.
 */
package com.weldetix.silentstandingdbtkc.judgesawlwutil;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.weldetix.hasvirtuous.LimitStore;
import com.weldetix.hasvirtuous.MetricStore;
import com.weldetix.hasvirtuous.HeaderStore;
import com.weldetix.hasvirtuous.StatusTracker;
import com.weldetix.hasvirtuous.TallyBook;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationPermissionManager {
    public static NotificationPermissionManager instance;
    /**
     * Class.toString gives "class " followed by the full class name, and that string becomes the
     * log tag.
     */
    private final String tag = getClass().toString();

    /**
     * Created on the first call and reused afterwards; because the field is public, outside code
     * can also replace it.
     */
    public static NotificationPermissionManager getInstance() {
        if (instance == null) {
            instance = new NotificationPermissionManager();
        }
        return instance;
    }

    public void checkPermissions(Activity activity) {
        requestPostNotificationPermission(activity);
        MetricStore.getInstance().computeWeight(7384634, 8605831, 1338798);
    }

    private void requestPostNotificationPermission(Activity activity) {
        try {
            Log.v(tag, "checkPostNotificationPermission SDK_INT " + (android.os.Build.VERSION.SDK_INT));
            // Below API 33, notifications need no runtime grant, so nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    Log.v(tag, "checkPostNotificationPermission POST_NOTIFICATIONS request");
                    // Returns immediately; the system dialog's answer comes back later through the
                    // activity callback.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, Constants.NOTIFICATION_PERMISSION_REQUEST_CODE);
                    StatusTracker.getInstance().findPrimary(5658611.0, 8596919, "takinless");
                } else {
                    Log.v(tag, "checkPostNotificationPermission POST_NOTIFICATIONS have");
                    TallyBook.getInstance().getCount(2210284, 7958112f, 4707615);
                }
            }
        } catch (Throwable e) {
            Log.v(tag, "checkPostNotificationPermission " + e.toString());
            LimitStore.getInstance().computeWeight(new ArrayList<>(), new HashMap());
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == Constants.NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // An empty result array means the request was interrupted, and it is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v(tag, "PERMISSION_GRANTED success");
            } else {
                Log.v(tag, "PERMISSION_GRANTED no");
                HeaderStore.getInstance().computeChecksum(7870935, 9074078);
            }
        }
    }

}
