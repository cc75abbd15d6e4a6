/*
 * Turns the text given to setText into a spannable string in which substrings matching the enabled
 * link modes become colored, clickable spans. For each mode in enabledModes, setText picks one or
 * more patterns and records every match as an AutoLinkItem with its range. When urlReplacements is
 * non-empty, it swaps each replaced URL's display text and shifts the later ranges to match. It
 * then attaches a LinkClickSpan, carrying the color fields current at that moment, plus wrapped
 * copies of any styles in modeStyles. onMeasure separately enforces maxLines on the shared
 * DynamicLayout helper while the view is being measured.
 */
package com.android.widget.autolink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.text.AutoLinkItem;
import app.text.StartExtractor;
import app.text.LinkClickSpan;
import app.text.AutoLinkClickListener;
import app.text.AutoLinkMode;
import app.text.SortComparator;
import app.text.SpanLinkMovementMethod;

/**
 * 可自定义匹配字符的AutoLinkTextView
 */
public class AutoLinkTextView extends AppCompatTextView {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * 用户点击匹配到的链接时的回调
     */
    public AutoLinkClickListener autoLinkClickListener;
    /**
     * Passed into every LinkClickSpan built by setText, alongside the per-mode color.
     */
    @ColorInt
    public int pressedTextColor = -0x333334;//选中时自行变更颜色
    @ColorInt
    public int mentionColor = -0x10000;//提及人
    @ColorInt
    public int hashTagColor = -0x10000;//话题
    @ColorInt
    public int customModeColor = -0x10000;//自定义样式
    @ColorInt
    public int phoneColor = -0x10000;//电话
    @ColorInt
    public int emailColor = -0x10000;//电子邮箱
    @ColorInt
    public int urlColor = -0x10000;//网址
    /**
     * setText iterates this set, so matches are gathered in HashSet order; they are only put in
     * start order when urlReplacements is non-empty.
     */
    public final HashSet<AutoLinkMode> enabledModes = new HashSet<>();//匹配模式
    /**
     * Compiled afresh on every setText call, and only for modes that reach the default branch of
     * the pattern switch.
     */
    public final HashSet<String> customRegexes = new HashSet<>();//自定义String类型正则字符串
    /**
     * Keys are matched URL text after its first space is removed; values are the text displayed in
     * its place.
     */
    public final HashMap<String, String> urlReplacements = new HashMap<>();
    /**
     * Each style is applied through CharacterStyle.wrap, so one instance can cover many ranges at
     * once.
     */
    public final HashMap<AutoLinkMode, Set<CharacterStyle>> modeStyles = new HashMap<>();//匹配的样式

    public AutoLinkTextView(@NonNull Context context) {
        this(context, null);
    }

    public AutoLinkTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * A transparent highlight keeps a tapped span from being painted with the default selection
     * color, and SpanLinkMovementMethod routes touches to the spans.
     */
    public AutoLinkTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHighlightColor(Color.TRANSPARENT);
        setMovementMethod(new SpanLinkMovementMethod());
    }

    /**
     * Reads DynamicLayout's static sStaticLayout by reflection and sets its
     * mMaximumVisibleLineCount to getMaxLines() for the length of super.onMeasure. It then writes
     * Integer.MAX_VALUE back rather than the earlier value. If either field lookup fails, the
     * stack trace is printed and measuring goes on without the limit. The reset happens only when
     * both fields were found.
     */
    @SuppressLint("DiscouragedPrivateApi")
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量期间通过反射把 DynamicLayout 共享的 sStaticLayout 的最大可见行数设为 maxLines,测量后再恢复
        StaticLayout layout = null;
        Field maximumVisibleLineCount = null;
        try {
            Field sStaticLayout = DynamicLayout.class.getDeclaredField("sStaticLayout");
            sStaticLayout.setAccessible(true);
            layout = (StaticLayout)sStaticLayout.get(DynamicLayout.class);
        } catch(final NoSuchFieldException | IllegalAccessException e1) {
            e1.printStackTrace();
        }

        if(layout != null) {
            try {
                maximumVisibleLineCount = StaticLayout.class.getDeclaredField("mMaximumVisibleLineCount");
                maximumVisibleLineCount.setAccessible(true);
                maximumVisibleLineCount.setInt(layout, getMaxLines());
            } catch(final NoSuchFieldException | IllegalAccessException e1) {
                e1.printStackTrace();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(layout != null && maximumVisibleLineCount != null) {
            try {
                maximumVisibleLineCount.setInt(layout, Integer.MAX_VALUE);
            } catch(final IllegalAccessException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 设置链接点击监听器
     */
    public void setAutoLinkOnClickListener(AutoLinkClickListener autoLinkClickListener) {
        this.autoLinkClickListener = autoLinkClickListener;
    }

    /**
     * 设置选中时的文字颜色(全局统一)
     */
    public void setPressedTextColor(@ColorInt int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
        invalidate();
    }

    /**
     * 设置提及人颜色(全局统一)
     */
    public void setMentionModeColor(@ColorInt int color) {
        mentionColor = color;
        invalidate();
    }

    /**
     * 设置话题颜色(全局统一)
     */
    public void setHashTagModeColor(@ColorInt int color) {
        hashTagColor = color;
        invalidate();
    }

    /**
     * 设置电话颜色整体统一
     */
    public void setPhoneModeColor(@ColorInt int color) {
        phoneColor = color;
        invalidate();
    }

    /**
     * 设置邮箱颜色
     */
    public void setEmailModeColor(@ColorInt int color) {
        emailColor = color;
        invalidate();
    }

    /**
     * 设置网址颜色
     */
    public void setUrlModeColor(@ColorInt int color) {
        urlColor = color;
        invalidate();
    }

    /**
     * 设置自定义颜色
     */
    public void setCustomModeColor(@ColorInt int color) {
        customModeColor = color;
        invalidate();
    }

    /**
     * 设置自定义正则
     */
    public void setCustomRegex(String... customRegexes) {
        // Adds to a set, so duplicate regexes collapse and earlier ones are never removed here; an
        // invalid regex only throws later, at Pattern.compile inside setText.
        this.customRegexes.addAll(Arrays.asList(customRegexes));
        invalidate();
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // null becomes an empty string. Empty text with no modes skips matching, but non-empty
        // text with no modes still ends up as a SpannableString with no spans.
        if(text == null || (TextUtils.isEmpty(text) && (enabledModes == null || enabledModes.isEmpty()))) {
            super.setText(text == null ? "" : text, type);
            return;
        }

        // 用于存储规则给特殊文本添加样式
        ArrayList<AutoLinkItem> urlMatches = new ArrayList<>();
        // 根据不同的设置的模式匹配字符串为相应字符串设置相应规则的ClickableSpan
        if(enabledModes != null) {
            for(AutoLinkMode autoLinkMode : enabledModes) {
                List<Pattern> patternList = null;
                switch(autoLinkMode) {
                    case MODE_HASHTAG:
                        patternList = Collections.singletonList(AutoLinkItem.HASHTAG_PATTERN); // 话题
                        break;
                    case MODE_MENTION:
                        patternList = Collections.singletonList(AutoLinkItem.MENTION_PATTERN); // 提及人
                        break;
                    case MODE_URL:
                        patternList = Collections.singletonList(AutoLinkItem.URL_PATTERN); // 网址
                        break;
                    case MODE_PHONE:
                        patternList = Collections.singletonList(AutoLinkItem.PHONE_PATTERN); // 电话
                        break;
                    case MODE_EMAIL:
                        patternList = Collections.singletonList(AutoLinkItem.EMAIL_PATTERN); // 邮箱
                        break;
                    // Covers modes without a fixed pattern: the custom regexes when any are set,
                    // otherwise the phone pattern as a fallback.
                    default:
                        // 自定义规则
                        if(customRegexes != null) {
                            if(!customRegexes.isEmpty()) {
                                patternList = new ArrayList<>();
                                for(String regex : customRegexes) {
                                    patternList.add(Pattern.compile(regex));
                                }
                                break;
                            }
                        }
                        // 默认电话号码
                        patternList = Collections.singletonList(AutoLinkItem.PHONE_PATTERN);
                        break;
                }
                for(Pattern pattern : patternList) {
                    Matcher matcher = pattern.matcher(text);
                    while(matcher.find()) {
                        String url = matcher.group();
                        int start = matcher.start();
                        int end = matcher.end();
                        String originalUrl;
                        String replacementUrl;
                        if(autoLinkMode == AutoLinkMode.MODE_PHONE) {
                            // 电话号码根据电话号码长度设置匹配规则
                            String temp = url.replaceAll("[^0-9]", "");
                            // Counts digits only, keeping matches of 7 to 15 digits; for example
                            // "+1 (555) 123-4567" gives 11 digits and is kept, while "12-34" gives
                            // 4 and is dropped.
                            if(temp.length() >= 7 && temp.length() <= 15) {
                                originalUrl = url;
                                replacementUrl = url;
                                urlMatches.add(new AutoLinkItem(start, end, originalUrl, replacementUrl, autoLinkMode));
                            }
                        } else {
                            // 其他模式
                            boolean isUrl = autoLinkMode == AutoLinkMode.MODE_URL; // 地址匹配规则
                            if(isUrl) {
                                // For URLs not at index 0 the recorded start moves one past the
                                // first matched character, and the first space in the matched text
                                // is removed.
                                if(start > 0) {
                                    start += 1;
                                }
                                url = url.replaceFirst(" ", ""); // 地址有可能存在空格
                            }
                            originalUrl = url;
                            // A key mapped to null keeps the URL itself as its replacement.
                            if(isUrl && urlReplacements.containsKey(url)) { // 地址中存在的key
                                final String s = urlReplacements.get(url);
                                replacementUrl = s != null ? urlReplacements.get(url) : url;
                            } else {
                                replacementUrl = url;
                            }
                            urlMatches.add(new AutoLinkItem(start, end, originalUrl, replacementUrl, autoLinkMode));
                        }
                    }
                }
            }
        }
        // 重新适配匹配为真实地址
        String displayStr;
        // Ranges are rewritten only when replacements exist; otherwise they stay as found on the
        // original text.
        if (urlReplacements != null && !urlReplacements.isEmpty()) {
            StringBuilder str = new StringBuilder(text);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Sorting by start lets offset accumulate left to right; Comparator.comparingInt
                // needs API 24, so older devices use SortComparator.BY_START.
                Collections.sort(urlMatches, Comparator.comparingInt(StartExtractor.INSTANCE));
            } else {
                Collections.sort(urlMatches, SortComparator.BY_START);
            }
            // Total characters removed so far by earlier replacements, negative when replacements
            // are longer than the originals.
            int offset = 0;
            for(AutoLinkItem urlMatch : urlMatches) {
                // 替换网址的显示文本
                if(urlMatch.mode == AutoLinkMode.MODE_URL && !urlMatch.original.equals(urlMatch.replacement)) {
                    int originalLength = urlMatch.original.length();
                    int replacementLength = urlMatch.replacement.length();
                    int lengthDiff = originalLength - replacementLength;
                    offset += lengthDiff;
                    // Example: an original of 20 characters and a replacement of 8 give lengthDiff
                    // 12 and offset 12. The start is unchanged, because earlier text was not
                    // altered, and the end becomes start + 8. A later plain match at 30 then moves
                    // to 18.
                    urlMatch.start = urlMatch.start - offset + lengthDiff;
                    urlMatch.end = urlMatch.start + replacementLength;
                    str.replace(urlMatch.start, urlMatch.start + originalLength, urlMatch.replacement);
                } else if(offset != 0) { // 其余匹配按已累计的偏移量平移
                    urlMatch.start = urlMatch.start - offset;
                    urlMatch.end = urlMatch.start + urlMatch.original.length();
                }
            }
            displayStr = str.toString();
        } else {
            displayStr = text.toString();
        }
        SpannableString spannableString = new SpannableString(displayStr);
        for(AutoLinkItem match : urlMatches) {
            final AutoLinkMode var = match.mode;
            int color;
            // MODE_CUSTOM uses customModeColor; any other unlisted mode falls back to black.
            switch(var) {
                case MODE_HASHTAG:
                    color = hashTagColor;
                    break;
                case MODE_MENTION:
                    color = mentionColor;
                    break;
                case MODE_URL:
                    color = urlColor;
                    break;
                case MODE_PHONE:
                    color = phoneColor;
                    break;
                case MODE_EMAIL:
                    color = emailColor;
                    break;
                case MODE_CUSTOM:
                    color = customModeColor;
                    break;
                default:
                    color = Color.BLACK;
                    break;
            }
            LinkClickSpan clickSpan = new LinkClickSpan(this, color, pressedTextColor, var, match);
            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right at a span's end join that span.
            spannableString.setSpan(clickSpan, match.start, match.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            Set<CharacterStyle> set = modeStyles.get(var);
            if(null != set) {
                for(CharacterStyle characterStyle : set) {
                    spannableString.setSpan(CharacterStyle.wrap(characterStyle), match.start, match.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        super.setText(spannableString, type);
    }
}
