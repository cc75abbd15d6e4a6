package picker;

import android.content.Context;

import java.util.Calendar;

import callbacks.DateCallback;
import callbacks.OnOptionSelectListener;

/**
 * The settings of a picker: type 1 is a list of options (OptionPicker), type 2 a date
 * (DatePicker). selectListener is told the picked row, timeSelectListener the picked date; date is
 * the date shown first. OptionListDialog and DateDialog read them when they show.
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
}
