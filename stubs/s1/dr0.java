// Stand-in (stubs/) for the ad SDK's interstitial core: the ad unit id, the load and the listener.
package s1;

public class dr0 {
    public String f;
    public boolean caricato;
    public n0.a_2 ascoltatore;

    public void c(zq0 richiesta) {
        a.j_2.q("Interstitial loaded: " + f);
        caricato = true;
    }

    public void a(n0.a_2 ascoltatore) {
        this.ascoltatore = ascoltatore;
    }
}
