// Stand-in (stubs/) for the ad SDK's object wrapper.
package o1;

public class b_2<T> {
    public final T oggetto;

    public b_2(T oggetto) {
        this.oggetto = oggetto;
    }
}
