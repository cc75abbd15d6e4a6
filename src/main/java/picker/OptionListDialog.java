package picker;

import android.app.AlertDialog;

import java.util.List;

/**
 * A one-column options picker shown as a list dialog: setPicker gives the rows,
 * applyCurrentSelection puts the choice back on the first row, show shows it. Tapping a row closes
 * the dialog and tells the settings' listener (OptionPickerBuilder.selectListener) the row's index.
 */
public final class OptionListDialog<T> {
    public final OptionPickerBuilder options;
    public List<T> items;
    public int selected;

    public OptionListDialog(OptionPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void applyCurrentSelection() {
        selected = 0;
    }

    public void show() {
        CharSequence[] rows = new CharSequence[items.size()];
        for (int index = 0; index < rows.length; index++) {
            rows[index] = String.valueOf(items.get(index));
        }
        new AlertDialog.Builder(options.context)
                .setTitle(options.titleText)
                .setSingleChoiceItems(rows, selected, (dialog, which) -> {
                    selected = which;
                    dialog.dismiss();
                    if (options.selectListener != null) {
                        options.selectListener.onItemSelected(which);
                    }
                })
                .show();
    }
}
