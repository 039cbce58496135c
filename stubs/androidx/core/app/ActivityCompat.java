// Stand-in for AndroidX Core's ActivityCompat: hands permission calls to the platform's own Context and Activity methods.
package androidx.core.app;

import android.app.Activity;
import android.content.Context;

public class ActivityCompat {
    private ActivityCompat() {
    }

    /**
     * A null permission goes to the platform here; AndroidX throws NullPointerException first.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
