// Stand-in (stubs/) for the ad SDK's ad request and its builder.
package o0;

import s1.zq0;

public class c_2 {
    public zq0 a = new zq0();

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
