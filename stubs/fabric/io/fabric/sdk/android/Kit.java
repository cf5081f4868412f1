/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric), which no registry here serves. This is NOT
 * Fabric. It was written for this app from the app's call sites: the type of the things handed
 * to Fabric.with (Crashlytics, Answers).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
