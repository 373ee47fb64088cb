// Stand-in (stubs/) for the ad SDK's rewarded video listener holder.
package s1;

public class lb {
    public y0.c_2 c;
}
