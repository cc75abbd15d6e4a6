package picker;


/**
 * A date picker (a DateDialog): opens on the builder's date, else today, and tells
 * its timeSelectListener the picked day.
 */
public final class DatePicker {
    public final DateDialog picker;

    public DatePicker(OptionPickerBuilder builder) {
        this.picker = new DateDialog(builder);
    }

    public final void show() {
        picker.show();
    }
}
