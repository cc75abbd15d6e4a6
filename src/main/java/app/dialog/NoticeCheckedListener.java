/*
 * Persists the notice checkbox choice under the NoticeIsChecked key. When the box is checked it
 * stores today's day of the month, and when unchecked it stores 0. It also swaps the checkbox
 * background to match.
 */
package app.dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.galsavel.gameapp.R;

import java.util.Calendar;

import app.util2.PrefsStore;

public final class NoticeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This reads the checkBox field rather than the isChecked argument; NoticeDialog passes
        // the same box as both the source and the field, so the two agree.
        if (this.checkBox.isChecked()) {
            // day of month
            int day = Calendar.getInstance().get(5);
            (new PrefsStore(this.context)).writeInt("NoticeIsChecked", day);
            this.checkBox.setBackground(this.context.getDrawable(R.drawable.icon_check));
        } else {

            (new PrefsStore(this.context)).writeInt("NoticeIsChecked", 0);
            this.checkBox.setBackground(this.context.getResources().getDrawable(R.drawable.icon_uncheck));
        }

    }

    public NoticeCheckedListener(CheckBox checkBox, Context context) {
        super();
        this.checkBox = checkBox;
        this.context = context;
    }

    public final CheckBox checkBox;
    public final Context context;

}
