/*
 * Password box that draws its own boxed cells and dots over an EditText. onSizeChanged splits the
 * width into maxLength equal cells, and onDraw paints the border, the dividers and one filled dot
 * per entered character. onTextChanged tracks the length and calls the complete listener once it
 * reaches maxLength. A length filter caps input at maxLength, and the caret is hidden and pinned
 * to the end, so characters are only added or removed there.
 */
package com.galsavel.gameapp.uitls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.galsavel.gameapp.R;

import res.Styleable;

/**
 * 自定义密码输入视图
 */
public class CustomPasswordInputView extends EditText {

    public int passwordLength = 0;
    /**
     * These defaults are overridden by the styled attributes read in the constructor.
     */
    public int dotRadius = dpToPx(getContext(), 5);

    public int maxLength = 6;

    public int dotColor = Color.BLACK;

    public float halfCellWidth;
    public int cellWidth;
    public float centerY;
    public int viewHeight;

    public int frameColor = getResources().getColor(R.color.frame_password);
    public int borderColor = Color.BLACK;
    public int lineWidth = dpToPx(getContext(), 0.5f);
    public Paint dotPaint;
    public Paint borderPaint;
    public Paint linePaint;
    public RectF rect = new RectF();
    public int cornerRadius = 0;


    public OnCompleteListener onCompleteListener;

    public interface OnCompleteListener {
        void onComplete();
    }

    public CustomPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The numeric indexes pick entries from the Styleable.PasswordInputView array; each call
        // keeps the field's default when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.PasswordInputView);

        maxLength = typedArray.getInt(3, maxLength);

        dotColor = typedArray.getColor(5, dotColor);

        dotRadius = typedArray.getDimensionPixelOffset(4, dotRadius);

        frameColor = typedArray.getColor(7, frameColor);

        borderColor = typedArray.getColor(0, borderColor);

        lineWidth = typedArray.getDimensionPixelSize(2, lineWidth);
        cornerRadius = typedArray.getDimensionPixelOffset(6, cornerRadius);

        // Recycled once all values are read; the array must not be used afterwards.
        typedArray.recycle();

        // The paints are built after the attributes so they pick up the styled colors and line
        // width. The dot paint's fixed 5dp stroke does not affect its filled circles, whose size
        // comes from dotRadius.
        dotPaint = createPaint(dpToPx(getContext(), 5), Paint.Style.FILL, dotColor);
        borderPaint = createPaint(dpToPx(getContext(), 1), Paint.Style.STROKE, frameColor);
        linePaint = createPaint(lineWidth, Paint.Style.FILL, frameColor);

        setCursorVisible(false);
        // Replaces any filters from XML with a single length cap, so maxLength must be final by
        // this point.
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
    }

    /**
     * 创建画笔
     *
     * @param width 画笔的大小
     * @param style 画笔的样式
     * @param color 画笔的颜色
     * @return 创建好的画笔
     */
    public final Paint createPaint(int width, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(width);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // 绘制边框
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        // 绘制分隔线
        for (int i = 0; i < maxLength - 1; i++) {
            // maxLength - 1 dividers sit at the cell boundaries; with width 600 and six cells they
            // fall at 100, 200, 300, 400 and 500.
            float x = cellWidth * (i + 1);
            canvas.drawLine(x, 0, x, viewHeight, linePaint);
        }
        // 绘制粗点
        for (int i = 0; i < passwordLength; i++) {
            // Dot i is centred in cell i, so with halfCellWidth 50 the dots land at 50, 150, 250
            // and so on.
            float cx = halfCellWidth * 2 * i + halfCellWidth;
            canvas.drawCircle(cx, centerY, dotRadius, dotPaint);
        }
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed selection, such as from a tap, is moved to the end of the text; a range
        // selection is left alone.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewHeight = h;

        // Integer division drops the remainder, so width 605 over six cells gives 100 and leaves
        // the last 5 pixels empty. halfCellWidth is also an integer half, so a cellWidth of 101
        // gives 50.
        cellWidth = w / maxLength;

        halfCellWidth = cellWidth / 2;

        centerY = h / 2;

        rect.set(0, 0, w, h);
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        passwordLength = text.toString().length();

        // Fires each time the length reaches maxLength, including after deleting and retyping the
        // last character.
        if (passwordLength == maxLength && onCompleteListener != null) {
            String passwordStr = getPasswordString();
            onCompleteListener.onComplete();
        }

        invalidate();
    }


    /**
     * dp 到px 转换
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5dp at density 1.5 is 7.5,
        // giving 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取输入的字符
     */
    public String getPasswordString() {
        // Trimmed, so leading or trailing spaces are not part of the value sent.
        return getText().toString().trim();
    }

    /**
     * 完成监听器
     */
    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }
}
