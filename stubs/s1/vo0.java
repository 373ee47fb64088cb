// Stand-in (stubs/) for the ad SDK's client factory: it carries nothing.
package s1;

public class vo0 {
}
