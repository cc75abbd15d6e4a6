/*
 * A mutable list entry keyed by code, with a DiffUtil callback that matches entries by code and
 * then compares count, limit and enabled.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public final class Slot {
    public String code;
    public int count;
    public int limit;
    public boolean enabled;
    public static DiffUtil.ItemCallback<Slot> diffCallback = new Slot.SlotDiffCallback();
    public Slot() {
        this.code = "";
        this.count = 0;
        this.limit = 0;
        this.enabled = true;
    }
    /**
     * Has the same code and zero counts as the no-arg constructor but starts disabled.
     */
    public Slot(boolean flag) {
        this.code = "";
        this.count = 0;
        this.limit = 0;
        this.enabled = false;
    }
    private static final class SlotDiffCallback extends DiffUtil.ItemCallback<Slot> {
        @Override
        public boolean areItemsTheSame(@NonNull Slot oldItem, @NonNull Slot newItem) {
            // Calls equals on the old code, so that field must be non-null; code is public and can
            // be reassigned after construction.
            return oldItem.code.equals(newItem.code);
        }
        @Override
        public boolean areContentsTheSame(@NonNull Slot oldItem, @NonNull Slot newItem) {
            // Leaves code out because DiffUtil calls this only after areItemsTheSame has returned
            // true for the pair.
            return oldItem.count == newItem.count &&
                    oldItem.limit == newItem.limit && oldItem.enabled == newItem.enabled;
        }
    }
}
