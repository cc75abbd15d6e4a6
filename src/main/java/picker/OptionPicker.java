package picker;

import java.util.Collections;
import java.util.List;


/**
 * A one-column options picker (an OptionListDialog): setPicker gives the rows,
 * applyCurrentSelection puts the choice back on the first row, show opens it. The picked row's
 * index goes to the builder's selectListener.
 */
public final class OptionPicker<T> {
    public final OptionListDialog<T> picker;

    public OptionPicker(OptionPickerBuilder builder) {
        this.picker = new OptionListDialog<>(builder);
    }

    /**
     * A null list shows no rows.
     */
    public final void setPicker(List<T> items) {
        picker.setPicker(items != null ? items : Collections.<T>emptyList());
    }

    public final void applyCurrentSelection() {
        picker.applyCurrentSelection();
    }

    public final void show() {
        picker.show();
    }
}
