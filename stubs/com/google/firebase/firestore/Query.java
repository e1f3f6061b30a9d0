// Stand-in for com.google.firebase.firestore.Query (firebase-firestore is not served): ordering and limit over the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, String orderField, Direction direction, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    /**
     * Here a later call replaces the ordering, while Firestore adds each further orderBy as a
     * secondary sort key.
     */
    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, collectionPath, field, direction, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, orderField, direction, limit);
    }

    /**
     * The source argument is ignored. Unordered results and ties keep insertion order here, where
     * Firestore orders them by document id.
     */
    public Task<QuerySnapshot> get(Source source) {
        List<DocumentSnapshot> documents = firestore.list(collectionPath);
        if (orderField != null) {
            // As in Firestore, ordering by a field leaves out documents that do not have it.
            List<DocumentSnapshot> withField = new ArrayList<>();
            for (DocumentSnapshot document : documents) {
                if (document.get(orderField) != null) {
                    withField.add(document);
                }
            }
            documents = withField;
            Comparator<DocumentSnapshot> comparator = (a, b) -> compareValues(a.get(orderField), b.get(orderField));
            documents.sort(direction == Direction.DESCENDING ? comparator.reversed() : comparator);
        }
        if (limit > 0 && documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        // Values of different types sort by Java class name here, unlike Firestore's fixed order
        // of value types.
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
