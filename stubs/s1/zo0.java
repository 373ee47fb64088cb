// Stand-in (stubs/) for the ad SDK's settings manager factory.
package s1;

import android.content.Context;

public class zo0 {
    public zo0(vo0 fabbrica, Context contesto) {
    }

    public gq0 b(Context contesto, boolean remoto) {
        return new gq0();
    }
}
