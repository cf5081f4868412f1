/*
 * Listens for broadcasts and, on each one, builds a ServiceManager from the receiving context and
 * asks it whether a network is available. It keeps the VideoActivity given at construction, and a
 * static registered flag shared by every instance.
 */
package com.obvelia.medical.obvelia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvelia.medical.obvelia.network.ServiceManager;

public class NetworkChangeRecieverVideoActivity extends BroadcastReceiver {

    public static boolean registered=false;
    VideoActivity videoActivity;

    public NetworkChangeRecieverVideoActivity(VideoActivity videoActivity) {
        this.videoActivity=videoActivity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        checkInternet(context);
    }
    /**
     * Builds a new ServiceManager on each call and returns true only when it reports a network as
     * available.
     */
    boolean checkInternet(Context context)
    {
        ServiceManager serviceManager=new ServiceManager(context);
        if (serviceManager.isNetworkAvailable())
        {

            return true;
        }
        else
        {

            return false;
        }
    }
}
