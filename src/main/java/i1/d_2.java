package i1;

import android.app.AlertDialog;

import java.util.List;

import f1.a_2;

/**
 * A one-column options picker shown as a list dialog: j gives the rows, k puts the choice back on
 * the first row, h shows it. Tapping a row closes the dialog and tells the settings' listener
 * (a_2.a) the row's index.
 */
public final class d_2<T> {
    public final a_2 options;
    public List<T> items;
    public int selected;

    public d_2(a_2 options) {
        this.options = options;
    }

    public void j(List<T> items) {
        this.items = items;
    }

    public void k() {
        selected = 0;
    }

    public void h() {
        CharSequence[] rows = new CharSequence[items.size()];
        for (int index = 0; index < rows.length; index++) {
            rows[index] = String.valueOf(items.get(index));
        }
        new AlertDialog.Builder(options.h)
                .setTitle(options.i)
                .setSingleChoiceItems(rows, selected, (dialog, which) -> {
                    selected = which;
                    dialog.dismiss();
                    if (options.a != null) {
                        options.a.onItemSelected(which);
                    }
                })
                .show();
    }
}
