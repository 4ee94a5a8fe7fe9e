// Stand-in for the tool's phone library: connectivity broadcasts raised as <eventname>_connectivitychanged.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

@SuppressWarnings("deprecation")
public class PhoneEvents {
    private BroadcastReceiver receiver;

    public void Initialize(final BA ba, String eventName) {
        StopListening();
        final String event = eventName.toLowerCase(BA.cul) + "_connectivitychanged";
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (info == null) {
                    info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                }
                boolean connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
                        && info != null && info.getState() == NetworkInfo.State.CONNECTED;
                IntentWrapper wrapper = new IntentWrapper();
                wrapper.setObject(intent);
                String type = info == null || info.getTypeName() == null ? "" : info.getTypeName();
                // Any state but connected is sent as DISCONNECTED, while the tool's library passes
                // the network state's own name, so CONNECTING never arrives here.
                ba.raiseEvent(PhoneEvents.this, event, type, connected ? "CONNECTED" : "DISCONNECTED", wrapper);
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            BA.applicationContext.registerReceiver(receiver, filter);
        }
    }

    public void StopListening() {
        if (receiver != null) {
            BA.applicationContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
