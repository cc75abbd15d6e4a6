package i1;

import android.app.DatePickerDialog;

import java.util.Calendar;

import f1.a_2;

/**
 * A date picker shown as the platform's date dialog, opening on the settings' date (a_2.e, else
 * today). The picked day goes to the settings' date callback (a_2.b).
 */
public final class e {
    public final a_2 options;

    public e(a_2 options) {
        this.options = options;
    }

    public void h() {
        final Calendar shown = options.e != null ? options.e : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(options.h, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (options.b != null) {
                options.b.onDateReceived(picked.getTime());
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(options.i);
        dialog.show();
    }
}
