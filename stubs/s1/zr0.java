// Stand-in (stubs/) for the ad SDK's feature flag: a flag with its default value.
package s1;

public class zr0<T> {
    public final T predefinito;

    public zr0(T predefinito) {
        this.predefinito = predefinito;
    }
}
