// Stand-in for the app-store helper library's share call: a real share chooser intent.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;

public class ARIAlib {
    public Intent ShareText(String text, String title) {
        return Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text), title);
    }
}
