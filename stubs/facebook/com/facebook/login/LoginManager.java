/*
 * Stand-in for the Facebook SDK's LoginManager (facebook-common), whose sign-in needs Facebook's
 * service. This is NOT Facebook: it starts the stand-in sign-in screen (FacebookActivity) for a
 * result under the SDK's login request code, and the CallbackManager that the screen's
 * onActivityResult hands that result to turns it into a LoginResult, or a cancel. The permissions
 * asked for are not checked.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    private static final int LOGIN = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                    return true;
                }
                String token = data.getStringExtra("access_token");
                callback.onSuccess(new LoginResult(new AccessToken(token, FacebookSdk.getApplicationId(),
                        token.substring(0, token.indexOf('|')), null, null, AccessTokenSource.WEB_VIEW, null, null, null)));
                return true;
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), LOGIN);
    }
}
