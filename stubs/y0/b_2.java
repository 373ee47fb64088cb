// Stand-in (stubs/) for the ad SDK's rewarded video.
package y0;

public interface b_2 {
}
