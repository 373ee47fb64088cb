// Stand-in (stubs/) for the ad SDK's interstitial: no network, no content, a log line where the ad would show.
package f;

import android.content.Context;

import s1.dr0;

public class c_2<T extends Context> {
    public dr0 c = new dr0();

    public c_2(T contesto, int tipo) {
    }

    /** True while an ad is loaded. */
    public boolean g() {
        return c.caricato;
    }

    /** Shows the loaded ad, which closes at once: the listener then asks for the next one. */
    public void i() {
        if (!c.caricato) {
            return;
        }
        a.j_2.q("Interstitial shown: " + c.f);
        c.caricato = false;
        if (c.ascoltatore != null) {
            c.ascoltatore.a();
        }
    }
}
