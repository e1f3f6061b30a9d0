// Stand-in for com.google.firebase.firestore.Source (firebase-firestore is not served); the in-memory store is both server and cache.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
