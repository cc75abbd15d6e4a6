/*
 * Kotlin-style Set plus Iterable: returns a new insertion-ordered set with the receiver's elements
 * first, then the new elements in iteration order, dropping duplicates and leaving both inputs
 * unchanged.
 */
package app.util.collection;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import app.util.OrderHelper;
import app.util.VKeyIdHelper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SetOperationsKt extends OrderHelper {
    public static final Set plus(Set plus, Iterable elements) {
        int capacity;
        VKeyIdHelper.throwIfParamNull(plus, "<this>");
        VKeyIdHelper.throwIfParamNull(elements, "elements");
        Integer collectionSizeOrNull = elements instanceof Collection ? Integer.valueOf(((Collection) elements).size()) : null;
        // The expected size is the sum of both sizes when elements is a Collection, else twice the
        // receiver's size; mapCapacity turns it into a hash capacity. Example: a 3-element set
        // plus a 2-element list expects 5.
        if (collectionSizeOrNull != null) {
            capacity = plus.size() + collectionSizeOrNull.intValue();
        } else {
            capacity = plus.size() * 2;
        }
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(capacity));
        result.addAll(plus);
        CollectionsKt.addAll(result, elements);
        return result;
    }
}
