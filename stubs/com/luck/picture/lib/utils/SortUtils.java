/*
 * Replacement for PictureSelector's SortUtils comparators, under the one-letter names the app's
 * shrunk build gave them (app/text/SortComparator BY_FOLDER and BY_MEDIA): a orders folders (this
 * replacement's folders carry nothing to order by, so it keeps their order); b orders media by id,
 * newest (highest) first.
 */
package com.luck.picture.lib.utils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

public final class SortUtils {
    private SortUtils() {
    }

    public static int a(LocalMediaFolder first, LocalMediaFolder second) {
        return 0;
    }

    public static int b(LocalMedia first, LocalMedia second) {
        return Long.compare(second.getId(), first.getId());
    }
}
