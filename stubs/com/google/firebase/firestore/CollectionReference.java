// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not served): a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null, null, -1);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath + "/" + documentPath);
    }

    /** Stores the object under a new 20-character id, as Firestore's auto ids are. */
    public Task<DocumentReference> add(Object data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        DocumentReference reference = document(id.toString());
        firestore.write(reference.path, FirebaseFirestore.toData(data));
        return Tasks.forResult(reference);
    }
}
