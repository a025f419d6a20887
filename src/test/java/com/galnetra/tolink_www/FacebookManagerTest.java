/*
 * Tests the Facebook sign-in path. LoginManager.setAccount picks the account a sign-in will
 * produce, and null means nobody. Results reach the engine as FacebookLoginCallback or
 * FacebookRevokeCallback lines carrying the caller's request number, which EngineLog.await waits
 * for.
 */
package com.galnetra.tolink_www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookManagerTest {

    @Before
    public void start() {
        Robolectric.buildActivity(ActivityGroupActivity.class).setup();
        EngineLog.record();
    }

    @After
    public void nobodySignsIn() {
        // Leaves nobody signed in, so each test starts from the cancelled case unless it sets an
        // account.
        LoginManager.setAccount(null, null, null);
    }

    @Test
    public void loginAsTheUserReachesTheEngineAndKeepsTheName() throws Exception {
        LoginManager.setAccount("1001", "token-1001", "Alice");
        assertTrue(FacebookManager.IsAvailable());
        FacebookManager.Login(7);
        EngineLog.await("FacebookLoginCallback(true, 7)");
        // After a successful login the manager keeps the account's name, id and token.
        assertEquals("Alice", FacebookManager.GetUserName());
        assertEquals("1001", FacebookManager.GetAccountId());
        assertEquals("token-1001", FacebookManager.GetCurrentAccessToken());
    }

    @Test
    public void loginWithNobodyToSignInEndsCancelled() throws Exception {
        FacebookManager.Login(8);
        EngineLog.await("FacebookLoginCallback(false, 8)");
    }

    @Test
    public void revokeSucceedsOnlyWhileSignedIn() throws Exception {
        LoginManager.setAccount("1001", "token-1001", "Alice");
        FacebookManager.Login(7);
        EngineLog.await("FacebookLoginCallback(true, 7)");
        FacebookManager.RevokeAllPermissions(9);
        // Revoking succeeds while signed in; after Logout the same call reports false with its own
        // request number.
        EngineLog.await("FacebookRevokeCallback(true, 9)");
        FacebookManager.Logout();
        FacebookManager.RevokeAllPermissions(10);
        EngineLog.await("FacebookRevokeCallback(false, 10)");
    }
}
