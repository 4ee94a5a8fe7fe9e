// Stand-in for the app-store (Cafe Bazaar) helper library: a plain stand-in, the store app is not here.
package anywheresoftware.b4a.ariagplib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

/** Only sends the store's own intent; it never answers anything back (no purchase, payment or rating result). */
public class AriaMarkets {
    /** Opens the app's review page in the store; nothing happens when the store is not installed. */
    public void Cafebazaar_SafheNazar(String appId) {
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + appId))
                .setPackage("com.farsitel.bazaar").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BA.applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The store is not installed.
        }
    }
}
