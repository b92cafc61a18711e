// Stand-in for the support library's activity, under the obfuscated name the screens extend:
// a plain android.app.Activity.
package g;

import android.app.Activity;

public class b_2 extends Activity {
}
