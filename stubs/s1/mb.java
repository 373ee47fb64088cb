// Stand-in (stubs/) for the ad SDK's rewarded video: a() "plays" the loaded video and calls the
// game's listener as a watched video would: reward (O), video done (G), closed (n0).
package s1;

import android.content.Context;

public class mb implements y0.b_2 {
    public final Object c = new Object();
    public cb a_5;
    public final Context b;
    public final lb d = new lb();

    public mb(Context contesto) {
        b = contesto;
    }

    public void a() {
        y0.c_2 ascoltatore;
        synchronized (c) {
            if (a_5 == null || !a_5.caricato || d.c == null) {
                return;
            }
            a_5.caricato = false;
            ascoltatore = d.c;
        }
        a.j_2.q("Rewarded video shown");
        ascoltatore.O();
        ascoltatore.G();
        ascoltatore.n0();
    }
}
