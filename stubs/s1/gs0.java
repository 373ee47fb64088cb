// Stand-in (stubs/) for the ad SDK's flags.
package s1;

import android.content.Context;

public class gs0 {
    public static final zr0<Boolean> j2 = new zr0<>(false);

    public static void a(Context contesto) {
    }
}
