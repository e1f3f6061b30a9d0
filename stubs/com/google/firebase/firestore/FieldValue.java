// Stand-in for com.google.firebase.firestore.FieldValue (firebase-firestore is not served): the increment transform.
package com.google.firebase.firestore;

public class FieldValue {
    private final Number operand;

    private FieldValue(Number operand) {
        this.operand = operand;
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    public static FieldValue increment(double l) {
        return new FieldValue(l);
    }

    /** As in Firestore: a field that is missing or not a number is set to the operand. */
    Object applyTo(Object current) {
        if (!(current instanceof Number)) {
            return operand;
        }
        if ((current instanceof Long) && (operand instanceof Long)) {
            return (Long) current + (Long) operand;
        }
        return ((Number) current).doubleValue() + operand.doubleValue();
    }
}
