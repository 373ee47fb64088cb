// Stand-in (stubs/) for the ad SDK's banner request and its builder.
package n0;

public class c_2 {
    public c_2(a_2 builder, Object extra) {
    }

    public static class a_2 {
    }
}
