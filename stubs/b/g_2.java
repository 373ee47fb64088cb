// Stand-in (stubs/) for the support library's activity that MainActivity extends: a plain Activity.
package b;

import android.app.Activity;

public class g_2 extends Activity {
}
