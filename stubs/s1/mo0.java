// Stand-in (stubs/) for the ad SDK's ad request parameters: it carries nothing.
package s1;

public class mo0 {
}
