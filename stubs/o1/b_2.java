// Stand-in (stubs/) for the ad SDK's object wrapper: nothing reads the wrapped object here.
package o1;

public class b_2<T> {
    public b_2(T oggetto) {
    }
}
