// Stand-in (stubs/) for the ad SDK's rewarded video request: its ad unit id.
package s1;

public class kb {
    public final String unita;

    public kb(mo0 parametri, String unita) {
        this.unita = unita;
    }
}
