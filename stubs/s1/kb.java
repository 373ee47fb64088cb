// Stand-in (stubs/) for the ad SDK's rewarded video request: parameters and ad unit id.
package s1;

public class kb {
    public final mo0 parametri;
    public final String unita;

    public kb(mo0 parametri, String unita) {
        this.parametri = parametri;
        this.unita = unita;
    }
}
