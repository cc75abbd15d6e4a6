/*
 * Input filter that caps text at 12 weighted units, where ASCII counts one and any other character
 * two; the toast text is built from MAX_LENGTH, so it follows the constant. It rejects the edit
 * when the kept part of dest already exceeds the cap, and otherwise keeps the longest prefix of
 * source that fits.
 */
package widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public final class MixedLengthFilter implements InputFilter {
    private static final int MAX_LENGTH = 12;
    public Toast toast;

    public MixedLengthFilter(Context context) {
        this.toast = Toast.makeText(context, new StringBuilder().append("限").append(MAX_LENGTH / 2).append("个汉字或").append(MAX_LENGTH).append("个数字英文").toString(), Toast.LENGTH_SHORT);
        this.toast.setGravity(17, 0, 0);
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // ASCII characters count as one, all other characters as two
        int count = 0;
        int destIndex;
        // Characters in dstart..dend are being replaced, so they are not counted.
        for (destIndex = 0; count <= MAX_LENGTH && destIndex < dest.length(); destIndex++) {
            if (destIndex >= dstart && destIndex < dend) {
                continue;
            } else if (dest.charAt(destIndex) < 128) {
                count++;
            } else {
                count += 2;
            }
        }
        if (count > MAX_LENGTH) {
            this.toast.show();
            return "";
        }
        int sourceIndex;
        for (sourceIndex = 0; count <= MAX_LENGTH && sourceIndex < source.length(); sourceIndex++) {
            if (source.charAt(sourceIndex) < 128) {
                count++;
            } else {
                count += 2;
            }
        }
        if (count > MAX_LENGTH) {
            this.toast.show();
            // With 10 units in dest and source ab中, the Chinese character takes the count to 14 at
            // index 3; stepping back to 2 keeps ab.
            sourceIndex--;
        }
        return source.subSequence(0, sourceIndex);
    }
}
