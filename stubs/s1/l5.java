// Stand-in (stubs/) for the ad SDK's start-up: it starts nothing.
package s1;

import android.content.Context;

public class l5 {
    public static l5 e;

    public l5(int versione) {
    }

    public void W(Context contesto, String applicazione) {
    }
}
