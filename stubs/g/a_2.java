// Stand-in for the support library's alert dialog and its builder a_3, under the obfuscated names
// ActivityScheld uses: a plain android.app.Dialog showing the view it is given.
package g;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class a_2 extends Dialog {

    public a_2(Context context) {
        super(context);
    }

    public static class a_3 {
        public final Context context;
        public View view;
        public boolean cancelable = true;

        public a_3(Context context) {
            this.context = context;
        }

        // Sets the dialog's view.
        public a_3 l(View view) {
            this.view = view;
            return this;
        }

        // Sets whether the dialog can be cancelled.
        public a_3 d(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        // Creates the dialog.
        public a_2 a() {
            a_2 dialog = new a_2(context);
            if (view != null) {
                dialog.setContentView(view);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
