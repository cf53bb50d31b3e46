/*
 * Stand-in for Firebase Storage, which no registry here serves: a small working replacement whose
 * bucket is a local folder. The system property "linger.storage.dir" names that folder; by default
 * it is stubs/storage of this repository (relative to the working directory).
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String DIR_PROPERTY = "linger.storage.dir";
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** A local folder is read at once, so there is nothing to retry. */
    public void setMaxDownloadRetryTimeMillis(long maxDownloadRetryTimeMillis) {
    }

    /** The root of the bucket, read from the setting on each call. */
    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty(DIR_PROPERTY, "stubs/storage")));
    }
}
