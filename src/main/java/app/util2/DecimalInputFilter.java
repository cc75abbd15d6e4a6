/*
 * Extends DigitsKeyListener to accept signed decimals, then adds edit rules. A "." typed at the
 * start becomes "0.", and a field holding just "0" accepts only ".". Once a point past position 0
 * exists, input after it is refused when the decimals already reach decimalPlaces.
 */
package app.util2;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public final class DecimalInputFilter extends DigitsKeyListener {
    public int decimalPlaces = 2; //小数点后面位数
    public DecimalInputFilter() {
        super(true, true); //初始化 可以输入负数和小数点
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // if changed, replace the source
        if (out != null) {
            source = out;
        }

        //删除小数点前的首位时保留原内容
        if (source.length() == 0 && dend > dstart && dstart == 0 && (dest.toString().indexOf(".") == 1)) {
            return dest.subSequence(dstart, dend);
        }
        //直接为. 设置为'0.'
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        //首位为0 继续输入为数字 则不能输入。
        if (dest.toString().equals("0") && !source.toString().equals(".")) {
            return "";
        }

        // find the position of the decimal .
        int index = 0;
        for (int i = 0; i < dest.toString().length(); i++) {
            if (dest.charAt(i) == '.') {
                index = i;
            }
        }

        if (index != 0) {//已存在小数点
            // With "1.23", index is 1 and length minus index is 3, which is above 2, so more input
            // after the point is dropped.
            if (dend > index && dest.toString().length() - index > decimalPlaces) { //光标在小数点后 且超过小数点两位
                return "";
            }
        }

        return source;
    }
}
