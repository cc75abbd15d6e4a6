/*
 * A vertical container that shows text folded to a maximum number of lines with a toggle, and
 * animates between the folded and full heights when the text or the toggle is tapped.
 * initAttributes reads the attributes, onFinishInflate inflates and styles the children, and
 * setText marks the view for one folding pass in onMeasure. That pass hides the toggle when the
 * text fits. Otherwise it records the full text height, the folded height and the gap between
 * container and text, which onClick uses as animation endpoints. While an animation runs, touches
 * are intercepted from the children.
 */
package com.galsavel.gameapp.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galsavel.gameapp.R;

import resources.Styleable;

public class FolderTextView extends LinearLayout implements View.OnClickListener {

    //按钮状态监听回调类
    public interface ExpandStateListener {
        void onExpandStateChanged();
    }

    public TextView contentView;//显示内容的控件
    public TextView toggleView;//按钮
    public ImageView expandIcon;//按钮icon
    public int maxCollapsedLines;//最大折叠行数
    public int toggleGravity;//按钮对齐方式
    public float toggleTextSize;//按钮文本大小
    public int toggleColor;//按钮文本颜色
    public String collapseText; //折叠文本内容
    public String expandText; //展开文本内容
    public int animDuration; //动画执行时间
    public float textSize;
    public int textColor;

    /**
     * The container height minus the text height, measured after layout. It is subtracted from
     * each animated container height to give the text height.
     */
    public int textOffset;
    /**
     * The height of all lines plus the text's compound padding, measured with no line limit.
     */
    public int fullTextHeight;//文本高度
    /**
     * The container height measured while the text is folded; it is the target height when folding
     * back.
     */
    public int expandedHeight;
    /**
     * Set when a toggle animation starts; while it is true, touches are kept from the children.
     */
    public boolean animating;
    /**
     * Set by setText and cleared when the folding pass starts, so each new text is folded once.
     */
    public boolean needsMeasure;//需要测量
    /**
     * True means folded: onMeasure applies the line limit and the toggle shows expandText. It
     * starts true, so the first text appears folded.
     */
    public boolean expanded = true;
    /**
     * Only key 0 is written; it holds expanded after each toggle.
     */
    public SparseBooleanArray checkedStates;//当前状态集合
    public ExpandStateListener listener;//状态变化监听回调类

    public FolderTextView(Context context) {
        this(context, null);
        // Built in code, so no inflation calls onFinishInflate. Calling it here, after
        // initAttributes has run with default values, creates the children.
        onFinishInflate();
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(11)
    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * 初始属性
     *
     * @param attrs
     */
    public final void initAttributes(AttributeSet attrs) {

        checkedStates = new SparseBooleanArray();

        // Attributes are read by index, and absent ones take the defaults given, such as 3 folded
        // lines and a 200 ms animation.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.ExpandableTextView);
        maxCollapsedLines = typedArray.getInt(23, 3);
        animDuration = typedArray.getInt(0, 200);
        typedArray.getDrawable(22);
        typedArray.getDrawable(1);
        collapseText = typedArray.getString(24);
        expandText = typedArray.getString(25);
        if (TextUtils.isEmpty(collapseText)) {
            collapseText = getContext().getString(R.string.collapse);
        }
        if (TextUtils.isEmpty(expandText)) {
            expandText = getContext().getString(R.string.expand);
        }

        textColor = typedArray.getColor(5, ContextCompat.getColor(getContext(), R.color.gray));
        // The default text size is 12 scaled pixels rounded to whole pixels; for example, a
        // scaledDensity of 3 gives 36.5, truncated to 36.
        textSize = typedArray.getDimension(6, (int) (getContext().getResources().getDisplayMetrics().scaledDensity * 12 + 0.5F));
        toggleColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), R.color.public_color_ff0fc8c8));
        toggleTextSize = typedArray.getDimension(4, (int) (getContext().getResources().getDisplayMetrics().scaledDensity * 12 + 0.5F));
        toggleGravity = typedArray.getInt(2, Gravity.CENTER);
        typedArray.getInt(7, 5);
        typedArray.recycle();

        //仅支持垂直布局
        setOrientation(VERTICAL);
        //初始不显示
        setVisibility(GONE);

    }

    /**
     * 填充布局并初始化子控件
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        //以LayoutInflater方式手动填充布局
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view, so the text, the toggle and the icon become its children.
        inflater.inflate(R.layout.mine_item_expand_collapse, this);
        contentView = (TextView) findViewById(R.id.expandable_text);
        expandIcon = (ImageView) findViewById(R.id.iv_expand_collapse);
        contentView.setOnClickListener(this);
        toggleView = (TextView) findViewById(R.id.expand_collapse);
        // Uses both toggleView and expandIcon, so it must follow both lookups.
        updateToggleText();
        toggleView.setOnClickListener(this);
        contentView.setTextColor(textColor);
        contentView.getPaint().setTextSize(textSize);
        toggleView.setTextColor(toggleColor);
        toggleView.getPaint().setTextSize(toggleTextSize);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = toggleGravity;
        toggleView.setLayoutParams(layoutParams);
    }

    /**
     * 重写测量父方法
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        // The folding pass runs only after setText and while the view is shown. Every other pass,
        // including those during the animation, measures normally.
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthSpec, heightMeasureSpec);
            return;
        }
        //必须测量，测量后关闭测量
        needsMeasure = false;
        //首次模式为不显示
        toggleView.setVisibility(GONE);
        //将最大行数设置为无限大，根据内容撑开高度和自身高度比较确认是否显示
        contentView.setMaxLines(Integer.MAX_VALUE);
        //重新测量
        super.onMeasure(widthSpec, heightMeasureSpec);
        // Text within the limit, such as 2 lines with a limit of 3, is shown whole and the toggle
        // stays hidden.
        if (contentView.getLineCount() <= maxCollapsedLines) {
            return;
        }

        TextView tv = contentView;
        // The top of line lineCount is the bottom of the last line, which gives the full text
        // height before padding.
        int textHeight = tv.getLayout().getLineTop(tv.getLineCount());
        textHeight += tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();
        //fullTextHeight存储全部显示的显示高度
        fullTextHeight = textHeight;

        //默认收起即设置最大行数
        if (expanded) {
            contentView.setMaxLines(maxCollapsedLines);
        }
/**************************************************************************************************重点：确保显示/重绘后布局*/
        toggleView.setVisibility(VISIBLE);
/**************************************************************************************************重点：因为显示/重绘后布局有所改变后必须重新测量*/
        super.onMeasure(widthSpec, heightMeasureSpec);

        // 收起状态时记录高度
        if (expanded) {
            //异步计算文本控件与整体的高度差
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    // Posted because the heights are only known after layout. For example, a
                    // container of 200 and text of 150 give 50.
                    textOffset = getHeight() - contentView.getHeight();
                }
            });
            //记录收起时的高度
            expandedHeight = getMeasuredHeight();
        }
    }

    /**
     * 将方向方法控制在必须垂直显示
     *
     * @param orientation
     */
    @Override
    public void setOrientation(int orientation) {
        // HORIZONTAL throws; any other value is passed on.
        if (HORIZONTAL != orientation)
            super.setOrientation(orientation);
        else
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
    }

    /**
     * 设置文本内容
     *
     * @param text
     */
    public void setText(CharSequence text) {
        // Works only after onFinishInflate has created contentView. Null or empty text hides the
        // whole view.
        needsMeasure = true;
        contentView.setText(text);
        this.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * 开放文本的自定义方法
     *
     * @return
     */
    public TextView getexpandable_text() {
        return contentView;
    }

    /**
     * 返回文本的内容
     *
     * @return
     */
    public CharSequence getText() {
        // Before the children exist, an empty string is returned.
        if (contentView == null) {
            return "";
        }
        return contentView.getText();
    }

    /**
     * 点击切换折叠状态
     *
     * @param v
     */
    @Override
    public final void onClick(View v) {
        //如果未显示则无效
        if (toggleView.getVisibility() != View.VISIBLE) {
            // The toggle is hidden when the text fits, so taps then change nothing.
            return;
        }

        // Flipped first so that the label and the animation endpoints below match the new state.
        expanded = !expanded;
        //触发点击后更新文本内容
        updateToggleText();

        if (checkedStates != null) {
            checkedStates.put(0, expanded);
        }

        //标记动画进行中
        animating = true;

        final ValueAnimator toggleAnimation;
        if (expanded) {
            // Folding back: animates from the current height to the folded height recorded in
            // onMeasure.
            toggleAnimation = ValueAnimator.ofInt(this.getHeight(), expandedHeight);
        } else {
            // Unfolding: adds the text's missing height. For example, a container of 200, text of
            // 150 and full text of 400 give 200 + 400 - 150 = 450.
            toggleAnimation = ValueAnimator.ofInt(this.getHeight(), this.getHeight() + fullTextHeight - contentView.getHeight());
        }

        toggleAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                // At 450 with a textOffset of 50, the text gets 400. setHeight fixes a pixel
                // height, which replaces the line limit set in onMeasure.
                contentView.setHeight(value - textOffset);
                getLayoutParams().height = value;
                requestLayout();
            }
        });

        toggleAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the animation ends, posts a step to this view's message queue, passing this
                // view and 8.
                post(new app.task2.MainThreadStep(FolderTextView.this, 8));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        /*动画加载参数以及执行*/
        toggleAnimation.setDuration(animDuration);
        toggleAnimation.start();
    }

    /**
     * 动画进行中拦截触摸事件
     *
     * @param event
     * @return
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While animating, every touch, including the first down event, is taken from the
        // children.
        return animating;
    }

    /**
     * 更新按钮内容
     */
    public final void updateToggleText() {
        // Folded shows expandText with see_more; unfolded shows collapseText with top_more.
        toggleView.setText(expanded ? expandText : collapseText);
        expandIcon.setImageResource(expanded ? R.drawable.see_more : R.drawable.top_more);
    }

    /**
     * 重设监听类
     *
     * @param listener
     */
    public void setOnExpandStateChangeListener(ExpandStateListener listener) {
        this.listener = listener;
    }
}
