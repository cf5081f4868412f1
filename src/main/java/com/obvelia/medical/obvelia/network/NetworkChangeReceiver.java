package com.obvelia.medical.obvelia.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for connectivity changes. Like NetworkChangeRecieverVideoActivity, each broadcast asks
 * a fresh ServiceManager whether a network is available, and onReceive ignores the result.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        checkInternet(context);
    }

    boolean checkInternet(Context context) {
        ServiceManager serviceManager = new ServiceManager(context);
        return serviceManager.isNetworkAvailable();
    }
}
