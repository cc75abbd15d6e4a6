package picker;

import android.content.Context;

import java.util.Calendar;

import callbacks.DateCallback;
import callbacks.OnDateSelectListener;
import f1.a_2;

/**
 * The settings of a picker: type 1 is a list of options (OptionPicker), type 2 a date
 * (DatePicker). selectListener is told the picked row, timeSelectListener the picked date; date is
 * the date shown first. These are the settings f1.a_2 holds under its short names, which the
 * pickers are built on.
 */
public final class OptionPickerBuilder {
    public final int type;
    public Context context;
    public OnDateSelectListener selectListener;
    public DateCallback timeSelectListener;
    public String titleText;
    public int topLineColor;
    public int dividerColor;
    public Calendar date;

    public OptionPickerBuilder(int type) {
        this.type = type;
    }

    public final a_2 toOptions() {
        a_2 options = new a_2(type);
        options.h = context;
        options.a = selectListener;
        options.b = timeSelectListener;
        options.i = titleText;
        options.j = topLineColor;
        options.k = dividerColor;
        options.e = date;
        return options;
    }
}
