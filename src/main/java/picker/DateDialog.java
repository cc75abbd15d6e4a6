package picker;

import android.app.DatePickerDialog;

import java.util.Calendar;

/**
 * A date picker shown as the platform's date dialog, opening on the settings' date
 * (OptionPickerBuilder.date, else today). The picked day goes to the settings' date callback
 * (OptionPickerBuilder.timeSelectListener).
 */
public final class DateDialog {
    public final OptionPickerBuilder options;

    public DateDialog(OptionPickerBuilder options) {
        this.options = options;
    }

    public void show() {
        final Calendar shown = options.date != null ? options.date : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onDateReceived(picked.getTime());
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(options.titleText);
        dialog.show();
    }
}
