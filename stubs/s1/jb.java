// Stand-in (stubs/) for the ad SDK's reward item: it carries nothing.
package s1;

public class jb {
}
