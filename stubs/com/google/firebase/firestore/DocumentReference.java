// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore is not served): one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get(Source source) {
        return Tasks.forResult(new DocumentSnapshot(getId(), firestore.read(path)));
    }

    /** Like Firestore, an update of a document that does not exist fails (NOT_FOUND). */
    public Task<Void> update(String field, Object value) {
        if (firestore.update(path, Collections.singletonMap(field, value))) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + path));
    }
}
