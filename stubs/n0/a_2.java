// Stand-in (stubs/) for the ad SDK's ad listener: a() is called when the ad closes.
package n0;

public abstract class a_2 {
    public abstract void a();
}
