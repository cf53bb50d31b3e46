/*
 * Plain stand-in for Firebase Auth, a sign-in service that is not rebuilt here: anonymous sign-in
 * completes at once on this device, and sign-out forgets it.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private boolean signedIn;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        signedIn = true;
        return Tasks.forResult(new AuthResult() { });
    }

    public void signOut() {
        signedIn = false;
    }
}
