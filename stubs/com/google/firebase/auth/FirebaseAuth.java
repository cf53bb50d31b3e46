/*
 * Plain stand-in for Firebase Auth, a sign-in service that is not rebuilt here: anonymous sign-in
 * completes at once on this device, and there is no session to sign out of.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(new AuthResult() { });
    }

    public void signOut() {
    }
}
