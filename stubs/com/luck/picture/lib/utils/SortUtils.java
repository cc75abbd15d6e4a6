/*
 * Replacement for PictureSelector's SortUtils comparators (app/text/SortComparator BY_FOLDER and
 * BY_MEDIA): compareFolders orders folders (this replacement's folders carry nothing to order by,
 * so it keeps their order); compareByIdNewestFirst orders media by id, newest (highest) first.
 */
package com.luck.picture.lib.utils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

public final class SortUtils {
    private SortUtils() {
    }

    public static int compareFolders(LocalMediaFolder first, LocalMediaFolder second) {
        return 0;
    }

    public static int compareByIdNewestFirst(LocalMedia first, LocalMedia second) {
        return Long.compare(second.getId(), first.getId());
    }
}
