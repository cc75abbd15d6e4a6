/*
 * One Comparator class serves eight orderings, picked by the kind passed at construction, and the
 * static instances cover kinds 0 to 7. compare casts both arguments to the type its kind expects,
 * then either compares them inline or delegates to a helper. Because the Comparator is raw, a
 * wrong argument type shows up as ClassCastException only when sorting runs.
 */
package app.text;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;
import com.galsavel.gameapp.download.DownloadInfo;

import java.util.Comparator;
import java.util.Map;

import org.xutils.common.task.PriorityOrder;

public final class SortComparator implements Comparator {
    public final static SortComparator BY_START = new SortComparator(0);
    public final static SortComparator BY_MEDIA = new SortComparator(1);
    public final static SortComparator BY_FOLDER = new SortComparator(2);
    public final static SortComparator BY_DOWNLOAD_ONE = new SortComparator(3);
    public final static SortComparator BY_DOWNLOAD_TWO = new SortComparator(4);
    public final static SortComparator BY_KEY = new SortComparator(5);
    public final static SortComparator BY_PRIORITY = new SortComparator(6);
    public final static SortComparator BY_PRIORITY_REVERSE = new SortComparator(7);
    /**
     * Set once at construction; 0 to 6 select their own case, and any other value, negative ones
     * included, falls to the last branch.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                AutoLinkItem i = (AutoLinkItem) first;
                AutoLinkItem j = (AutoLinkItem) second;
                // Ascending by start; the difference must fit in an int, e.g. starts 3 and 5 give -2,
                // but Integer.MIN_VALUE against 1 overflows and flips the sign.
                return i.start - j.start;
            case 1:
                return SortUtils.compareByIdNewestFirst(((LocalMedia) first), ((LocalMedia) second));
            case 2:
                return SortUtils.compareFolders(((LocalMediaFolder) first), ((LocalMediaFolder) second));
            case 3:
                // Kinds 3 and 4 both compare map entries, each through a different DownloadInfo
                // helper.
                return DownloadInfo.compareKeysAscendingAlt((Map.Entry) first, (Map.Entry) second);
            case 4:
                return DownloadInfo.compareKeysAscending((Map.Entry) first, (Map.Entry) second);
            case 5:
                Map.Entry firstEntry = (Map.Entry) first;
                Map.Entry secondEntry = (Map.Entry) second;
                String firstKey = (String) firstEntry.getKey();
                String secondKey = (String) secondEntry.getKey();
                // Both keys must be non-null Strings, since a null first key throws
                // NullPointerException. compareTo orders by UTF-16 code units, so "B" sorts before
                // "a".
                return firstKey.compareTo(secondKey);
            case 6:
                // Kind 6 uses PriorityOrder.fifo; kind 7 and every other unmatched kind use filo
                // on the same pair of Runnables.
                return PriorityOrder.fifo((Runnable) first, (Runnable) second);
            default:
                return PriorityOrder.filo((Runnable) first, (Runnable) second);
        }
    }
}
