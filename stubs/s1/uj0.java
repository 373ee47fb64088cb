// Stand-in (stubs/) for the ad SDK's adapter status callback.
package s1;

import android.content.Context;

import com.google.android.gms.internal.ads.bf;

public class uj0 {
    public uj0(bf impostazioni, Context contesto) {
    }
}
