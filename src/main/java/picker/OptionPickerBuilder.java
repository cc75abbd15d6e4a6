package picker;

import android.content.Context;

import java.util.Calendar;

import callbacks.DateCallback;
import callbacks.OnOptionSelectListener;

/**
 * The settings of a picker: type 1 is a list of options (OptionPicker), type 2 a date
 * (DatePicker). selectListener is told the picked row, timeSelectListener the picked date; date is
 * the date shown first. These are the settings PickerOptions holds under the same names, which the
 * pickers are built on.
 */
public final class OptionPickerBuilder {
    public final int type;
    public Context context;
    public OnOptionSelectListener selectListener;
    public DateCallback timeSelectListener;
    public String titleText;
    public int topLineColor;
    public int dividerColor;
    public Calendar date;

    public OptionPickerBuilder(int type) {
        this.type = type;
    }

    public final PickerOptions toOptions() {
        PickerOptions options = new PickerOptions(type);
        options.context = context;
        options.selectListener = selectListener;
        options.timeSelectListener = timeSelectListener;
        options.titleText = titleText;
        options.topLineColor = topLineColor;
        options.dividerColor = dividerColor;
        options.date = date;
        return options;
    }
}
