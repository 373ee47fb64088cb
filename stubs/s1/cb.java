// Stand-in (stubs/) for the ad SDK's rewarded video delegate: the load, the listener and the lifecycle.
package s1;

public class cb {
    public boolean caricato;

    public void U3(kb richiesta) {
        a.j_2.q("Rewarded video loaded: " + richiesta.unita);
        caricato = true;
    }

    public boolean w0() {
        return caricato;
    }

    public void k0(lb ascoltatore) {
    }

    public void J2(o1.b_2<?> contesto) {
    }

    public void n2(o1.b_2<?> contesto) {
    }

    public void k5(o1.b_2<?> contesto) {
    }
}
