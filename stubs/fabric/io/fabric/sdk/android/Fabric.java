/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric), which no registry here serves. This is NOT
 * Fabric: it starts nothing and sends nothing. It was written for this app from the app's call
 * sites.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    /** Would start the given kits. The stand-in does nothing. */
    public static void with(Context context, Kit... kits) {
    }
}
