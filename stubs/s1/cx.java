// Stand-in (stubs/) for the ad SDK's fallback initialization status.
package s1;

import com.google.android.gms.internal.ads.bf;

public class cx {
    public cx(bf impostazioni) {
    }
}
