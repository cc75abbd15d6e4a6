package picker;

import android.content.Context;

import java.util.Calendar;

import callbacks.DateCallback;
import callbacks.OnOptionSelectListener;

/**
 * The settings of a picker (type 1: a list of options, type 2: a date), read by
 * OptionListDialog and DateDialog: selectListener is told the picked option,
 * timeSelectListener the picked date; date is the date shown first.
 */
public final class PickerOptions {
    public final int type;
    public OnOptionSelectListener selectListener;
    public DateCallback timeSelectListener;
    public Calendar date;
    public Context context;
    public String titleText;
    public int topLineColor;
    public int dividerColor;

    public PickerOptions(int type) {
        this.type = type;
    }
}
