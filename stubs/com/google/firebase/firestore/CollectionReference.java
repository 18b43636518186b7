package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's CollectionReference: the query over all documents of a collection.
 */
public class CollectionReference extends Query {

    CollectionReference(String collection) {
        super(collection);
    }
}
