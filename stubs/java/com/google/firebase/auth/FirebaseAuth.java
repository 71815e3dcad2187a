// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
// Central). There is no Firebase project or network here, so a sign-in task fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseAuth {

    public Task<AuthResult> signInWithCustomToken(String token) {
        return Tasks.forException(new IOException("Firebase is not available"));
    }

    public void signOut() {
    }
}
