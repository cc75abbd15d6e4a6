/*
 * Exposes an inclusive integer range as an indexed sequence whose item at index i is start + i.
 */
package app.range;

import adapter.Indexed;

public final class IntRange2 implements Indexed {

    public int start;
    public int end;

    public IntRange2(int s, int e) {
        this.start = s;
        this.end = e;
    }

    @Override
    public final Object getItem(int i) {
        return (i >= 0 && i < this.size()) ? Integer.valueOf(this.start + i) : 0;
    }

    @Override
    public final int size() {
        // Both ends count, so start 3 and end 5 give size 3.
        return this.end - this.start + 1;
    }
}
