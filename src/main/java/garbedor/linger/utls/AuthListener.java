/*
 * Completion callback for an anonymous sign-in task. It logs success at debug level or failure at
 * warning level, with the task's exception, under a tag taken from the calling activity.
 */
package garbedor.linger.utls;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Logs whether the anonymous sign-in of the given screen succeeded.
 */
public class AuthListener implements OnCompleteListener<AuthResult> {
    private final String tag;

    public AuthListener(Activity activity) {
        // The tag is the activity's simple class name, so a DashboardActivity caller logs under
        // "DashboardActivity", which DashboardTest looks for.
        tag = activity.getClass().getSimpleName();
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d(tag, "signInAnonymously: success");
        } else {
            Log.w(tag, "signInAnonymously: failure", task.getException());
        }
    }
}
