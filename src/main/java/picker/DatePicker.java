package picker;

import i1.e;

/**
 * A date picker (i1.e under its full name): opens on the builder's date, else today, and tells
 * its timeSelectListener the picked day.
 */
public final class DatePicker {
    public final e picker;

    public DatePicker(OptionPickerBuilder builder) {
        this.picker = new e(builder.toOptions());
    }

    public final void show() {
        picker.h();
    }
}
