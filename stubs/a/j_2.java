// Stand-in (stubs/) for the ad SDK's logger: writes to android.util.Log.
package a;

import android.util.Log;

public final class j_2 {
    public static final String TAG = "Ads";

    public static void n(String messaggio, Throwable errore) {
        Log.e(TAG, messaggio, errore);
    }

    public static void q(String messaggio) {
        Log.w(TAG, messaggio);
    }

    public static void k(String messaggio, Throwable errore) {
        Log.e(TAG, messaggio, errore);
    }
}
