// Stand-in (stubs/) for the ad SDK's initialization listener: it carries nothing.
package s1;

public class v6 {
}
