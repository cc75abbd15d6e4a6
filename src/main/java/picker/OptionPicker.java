package picker;

import java.util.Collections;
import java.util.List;

import i1.d_2;

/**
 * A one-column options picker (i1.d_2 under its full name): setPicker gives the rows,
 * applyCurrentSelection puts the choice back on the first row, show opens it. The picked row's
 * index goes to the builder's selectListener.
 */
public final class OptionPicker<T> {
    public final d_2<T> picker;

    public OptionPicker(OptionPickerBuilder builder) {
        this.picker = new d_2<>(builder.toOptions());
    }

    /**
     * A null list shows no rows.
     */
    public final void setPicker(List<T> items) {
        picker.j(items != null ? items : Collections.<T>emptyList());
    }

    public final void applyCurrentSelection() {
        picker.k();
    }

    public final void show() {
        picker.h();
    }
}
