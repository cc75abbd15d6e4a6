package app.text;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * One link AutoLinkTextView found: its range in the shown text, the matched text, the text shown in
 * its place, and its kind. Also holds the patterns each kind is found with.
 */
public final class AutoLinkItem {

    public static final Pattern PHONE_PATTERN = Patterns.PHONE;

    public static final Pattern EMAIL_PATTERN = Patterns.EMAIL_ADDRESS;

    public static final Pattern HASHTAG_PATTERN = Pattern.compile("(?:^|\\s|$)#[\\p{L}0-9_]*");

    public static final Pattern MENTION_PATTERN = Pattern.compile("(?:^|\\s|$|[.])@[\\p{L}0-9_]*");

    /**
     * A link starting with http(s)://, www. or pic., with the one character before it (start of
     * text, space or punctuation) included in the match.
     */
    public static final Pattern URL_PATTERN = Pattern.compile(
            "(^|[\\s.:;?\\-\\]<\\(])((https?://|www\\.|pic\\.)[-\\w;/?:@&=+$\\|\\_.!~*\\|'()\\[\\]%#,\u263A]+[\\w/#](\\(\\))?)"
                    + "(?=$|[\\s',\\|\\(\\).:;?\\-\\[\\]>\\)])");

    public int start;

    public int end;

    public final String original;

    public final String replacement;

    public final AutoLinkMode mode;

    public AutoLinkItem(int start, int end, String original, String replacement, AutoLinkMode mode) {
        this.start = start;
        this.end = end;
        this.original = original;
        this.replacement = replacement;
        this.mode = mode;
    }
}
