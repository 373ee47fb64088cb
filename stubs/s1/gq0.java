// Stand-in (stubs/) for the ad SDK's settings manager interface.
package s1;

public class gq0 {
    public void q5(v6 ascoltatore) {
    }

    public void t0() {
    }

    public void v2(String applicazione, o1.b_2<?> contesto) {
    }

    public String i5() {
        return "stubs-1.0";
    }
}
