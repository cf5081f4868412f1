/*
 * Stand-in for the Facebook SDK's FacebookCallback (com.facebook.android:facebook-common), whose
 * artifact also holds the sign-in that needs Facebook's service (see LoginManager). Written for this
 * app from its call sites: the three outcomes of a sign-in.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
