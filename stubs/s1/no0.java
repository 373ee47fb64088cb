// Stand-in (stubs/) for the ad SDK's request mapper: turns a request into its parameters.
package s1;

import android.content.Context;

public class no0 {
    public static mo0 a(Context contesto, zq0 richiesta) {
        return new mo0();
    }
}
