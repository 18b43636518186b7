package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore, which is not served: collections are read from a JSON data file
 * ({"collection": {"documentId": {fields}}}) named by the system property firestore.data, by default
 * the sample stubs/firestore.json.
 */
public class FirebaseFirestore {

    public static FirebaseFirestore getInstance() {
        return new FirebaseFirestore();
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(name);
    }
}
