/*
 * Helpers for amounts that follow the default locale: parseNumber reads a number from text,
 * formatMoney prints one with exactly two decimals and grouping, and getCurrencySymbol returns the
 * currency symbol for Locale.CHINA.
 */
package app.util2;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class MoneyFormat {
    public static Number parseNumber(@Nullable String originalNumStr) {
        Number result = 0;
        // Null or empty input becomes "0", and runs of spaces are removed, so "1 234" parses as
        // 1234; unparsable text leaves the result at 0.
        String formatNumStr = TextUtils.isEmpty(originalNumStr) ? "0" : originalNumStr.replaceAll(" +", "");
        try {
            result = NumberFormat.getNumberInstance().parse(formatNumStr);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String formatMoney(Number originalNum, RoundingMode roundingMode) {
        NumberFormat format = NumberFormat.getNumberInstance();
        // Equal minimum and maximum fix the output at two decimals: 1234.5 becomes "1,234.50" in a
        // locale that groups with commas.
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        format.setGroupingUsed(true);
        format.setRoundingMode(roundingMode);
        return format.format(originalNum);
    }

    public static String getCurrencySymbol() {
        Currency currency = Currency.getInstance(Locale.CHINA);
        String currencySymbol = currency.getSymbol();
        // When the symbol equals this specific character, it is replaced by the text Html produces
        // for "&yen", using the overload with flags on API 24 and later.
        if (currencySymbol.equals("\uffe5")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currencySymbol = Html.fromHtml("&yen",Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                currencySymbol = Html.fromHtml("&yen").toString();
            }
        }
        return currencySymbol;
    }
}
