// Stand-in (stubs/) for the ad SDK's client registry: the factory and the flag reader.
package s1;

public class dp0 {
    public static final dp0 j = new dp0();
    public final vo0 b = new vo0();
    public final dp0 f = this;

    /** The flag's value, which here is always its default. */
    public <T> T a(zr0<T> flag) {
        return flag.predefinito;
    }
}
