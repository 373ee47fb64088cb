// Stand-in (stubs/) for the ad SDK's ad request's targeting: it carries nothing.
package s1;

public class zq0 {
}
