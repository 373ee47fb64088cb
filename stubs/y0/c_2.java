// Stand-in (stubs/) for the ad SDK's rewarded video listener.
package y0;

import s1.jb;

public interface c_2 {
    void G();

    void O();

    void n0();

    void D();

    void N();

    void a(jb ricompensa);

    void b0();

    void g0(int codice);
}
