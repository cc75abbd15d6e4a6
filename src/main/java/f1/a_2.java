package f1;

import android.content.Context;

import java.util.Calendar;

import callbacks.DateCallback;
import callbacks.OnDateSelectListener;

/**
 * The settings of a picker (type 1: a list of options, type 2: a date), read by i1.d_2 and i1.e:
 * a is told the picked option, b the picked date; e is the date shown first, h the screen, i the
 * title, j the title colour and k the divider colour.
 */
public final class a_2 {
    public final int type;
    public OnDateSelectListener a;
    public DateCallback b;
    public Calendar e;
    public Context h;
    public String i;
    public int j;
    public int k;

    public a_2(int type) {
        this.type = type;
    }
}
