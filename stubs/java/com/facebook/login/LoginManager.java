/*
 * Stand-in for the Facebook SDK's login manager (sign-in; see com.facebook.FacebookSdk). There is no
 * sign-in screen: a login ends cancelled, unless a test's own call (setAccount) has set the account
 * that signing in gives. The outcome comes back as a finished screen's would: to the activity's
 * onActivityResult, which hands it on to the CallbackManager the callback was registered with.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.lang.reflect.Method;
import java.util.Collection;

public class LoginManager {
    private static final int REQUEST_CODE = 64206;
    private static LoginManager instance;

    private static AccessToken account;
    private static String accountName;

    /** Test only: signing in gives this account from now on; (null, null, null): nobody. */
    public static synchronized void setAccount(String userId, String token, String name) {
        account = token == null ? null : new AccessToken(token, userId);
        accountName = name;
    }

    /** The account's name, for a request made with its token; null otherwise. */
    public static synchronized String accountName(AccessToken accessToken) {
        return account != null && accessToken != null && account.getToken().equals(accessToken.getToken()) ? accountName : null;
    }

    private static synchronized AccessToken account() {
        return account;
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            FacebookSdk.checkInitialized();
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (callbackManager == null) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        // Only a null CallbackManager is rejected in this stub; the SDK rejects any that its
        // factory did not make.
        callbackManager.register(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                AccessToken signedIn = account();
                if (resultCode == Activity.RESULT_OK && signedIn != null) {
                    AccessToken.setCurrentAccessToken(signedIn);
                    callback.onSuccess(new LoginResult(signedIn));
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * The permissions are ignored in this stub, unlike the SDK, which asks for them and reports
     * the granted and declined ones in the LoginResult.
     */
    public void logInWithReadPermissions(final Activity activity, Collection<String> permissions) {
        final int resultCode = account() != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, resultCode, null);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Only the current token is cleared in this stub; the SDK's logOut also clears the current
     * Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
