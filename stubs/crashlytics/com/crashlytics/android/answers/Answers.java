/*
 * Stand-in for Answers (com.crashlytics.sdk.android:answers), which no registry here serves. This
 * is NOT Answers: it records nothing. It was written for this app from the app's call sites, which
 * only hand a new instance to Fabric.with.
 */
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
