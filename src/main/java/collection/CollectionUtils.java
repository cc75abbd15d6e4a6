package collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers of the adapter listeners; each hands on to kotlin-stdlib. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The element at index, or null when the index is outside the list. */
    public static <T> T getOrNull(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }
}
