/*
 * Reports the device as rooted exactly when a file exists at the fixed path
 * /system/app/Superuser.apk, checking it again on each call.
 */
package com.obvelia.medical.obvelia.Helper;

import android.content.Context;

import java.io.File;

public class DeviceUtils {
    public Boolean isDeviceRooted(Context context)
    {
        return isrooted();
    }
    private boolean isrooted() {

        File file = new File("/system/app/Superuser.apk");

        if(file.exists()){
            return true;
        }
        else{
            return false;
        }

    }
    private boolean canExecuteCommand(String command)
    {
        return false;
    }

}
