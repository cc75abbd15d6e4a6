/*
 * Links a scrollable content view to header, footer, top and bottom views. translateHeaders shifts
 * those views by a drag offset. tryStartScroll hands out this object as an animator listener, and
 * onAnimationUpdate then turns the animator's integer values into step-by-step scrolls of the
 * content. findTargetView finds the touched view under a point. canScrollUp and canScrollDown
 * combine the enable flags with HeaderVisibilityChecker on anchorView.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.ScrollHeaderListener;
import app.header.HeaderVisibilityChecker;
import app.view.ViewHitUtils;

public final class ScrollHeaderLinker implements ScrollHeaderListener,
    ValueAnimator.AnimatorUpdateListener {
  /**
   * Previous animated value; each frame scrolls by the difference from it, so frames add up rather
   * than repeating the whole distance.
   */
  public int lastOffset = 0;

  public boolean downEnabled = true;
  public boolean upEnabled = true;
  public HeaderVisibilityChecker stateHelper = new HeaderVisibilityChecker();

  public View rootView;
  public View contentView;
  public View anchorView;
  public View topView;
  public View bottomView;

  /**
   * topView and bottomView stay null until assigned, and translateHeaders skips them while null.
   */
  public ScrollHeaderLinker(@NonNull View scrollView) {
    contentView = scrollView;
    rootView = scrollView;
    anchorView = scrollView;
  }

  /**
   * 递归，找到触摸点的最深子View
   */
  public final View findTargetView(@NonNull View parentView, @NonNull PointF local,
      View defaultChild) {
    if (parentView instanceof ViewGroup) {
      final ViewGroup parentGroup = (ViewGroup) parentView;
      //在同级的view中，按照index从大到小处理
      View targetView;
      final PointF childPoint = new PointF();
      final int length = parentGroup.getChildCount();
      // Children are tested from the last index down, so the child drawn on top wins where
      // siblings overlap, and the first hit returns at once.
      for (int i = length; i > 0; ) {
        i--;
        final View child = parentGroup.getChildAt(i);
        if (ViewHitUtils.hitTestChild(parentGroup, child, local.x, local.y, childPoint)) {
          // ViewPagers are always descended into. Other views marked ignored are returned as the
          // target themselves.
          if (child instanceof ViewPager || !ViewHitUtils.isIgnoredView(child)) {
            // local is shifted into the child's coordinates for the recursion and shifted back
            // afterwards, so the caller's point is unchanged.
            local.offset(childPoint.x, childPoint.y);
            targetView = findTargetView(child, local, defaultChild);
            local.offset(-childPoint.x, -childPoint.y);
          } else {
            targetView = child;
          }
          return targetView;
        }
      }
    }
    // Also reached when recursion lands on a hit child that is not a ViewGroup, so that case
    // yields defaultChild rather than the child.
    return defaultChild;
  }

  /**
   * 按偏移量平移header/footer，两者都没有移动时平移rootView
   */
  public final void translateHeaders(int dy, int headerId, int footerId) {
    // Set when the header or footer takes the offset; rootView is then reset to 0 instead of
    // moving.
    boolean edge = false;
    if (headerId != -1) {
      View headerView = rootView.findViewById(headerId);
      if (headerView != null) {
        // With dy = 30 the header moves down 30 and the root stays at 0. A negative dy resets a
        // header that was left translated down.
        if (dy > 0) {
          headerView.setTranslationY(dy);
          edge = true;
        } else if (headerView.getTranslationY() > 0) {
          headerView.setTranslationY(0);
        }
      }
    }
    if (footerId != -1) {
      View footerView = rootView.findViewById(footerId);
      if (footerView != null) {
        if (dy < 0) {
          footerView.setTranslationY(dy);
          edge = true;
        } else if (footerView.getTranslationY() < 0) {
          footerView.setTranslationY(0);
        }
      }
    }
    // With no header or footer found, or ids of -1, the whole root moves; for example, dy = -40
    // shifts it up by 40.
    if (!edge) {
      rootView.setTranslationY(dy);
    } else {
      rootView.setTranslationY(0);
    }
    //top与bottom随偏移联动
    if (topView != null) {
      // topView follows only downward offsets and bottomView only upward ones, so dy = 25 puts top
      // at 25 and bottom at 0.
      float value = Math.max(0, dy);
      topView.setTranslationY(value);
    }
    if (bottomView != null) {
      float value = Math.min(0, dy);
      bottomView.setTranslationY(value);
    }
  }

  /**
   * 内容在该方向还能滚动时，返回自身作为动画监听，否则返回null
   */
  public final ValueAnimator.AnimatorUpdateListener tryStartScroll(int yVelocity) {
    // A negative velocity needs room toward the end, canScrollVertically(1), and a positive one
    // needs room toward the start. Zero velocity or null content returns null.
    if (contentView != null && yVelocity != 0 && ((yVelocity < 0 && contentView.canScrollVertically(1))
        || (yVelocity > 0 && contentView.canScrollVertically(-1)))) {
      // If the animator's first value equals this velocity, the first frame scrolls by 0.
      lastOffset = yVelocity;
      return this;
    }
    return null;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    // The animated value must be an Integer, as ValueAnimator.ofInt gives. This cast sits outside
    // the try.
    final int velocity = (Integer) animation.getAnimatedValue();
    try {
      float scale = contentView.getScaleY();
      // Going from 100 to 80 at scaleY 1.5 gives -30; the int cast then truncates toward zero.
      float scrollDY = (velocity - lastOffset) * scale;
      // scrollListBy moves a list's items, whereas other views scroll with View.scrollBy.
      if (contentView instanceof AbsListView) {
        int yOffset = (int) scrollDY;
        AbsListView listView = (AbsListView) contentView;
        listView.scrollListBy(yOffset);
      } else {
        int offsetY = (int) scrollDY;
        contentView.scrollBy(0, offsetY);
      }
    } catch (Throwable e) {
      // Errors are printed and swallowed. lastOffset still advances, so the next frame does not
      // replay the lost delta.
      e.printStackTrace();
    }
    lastOffset = velocity;
  }

  public final boolean canScrollUp() {
    return upEnabled && stateHelper.isUpVisible(anchorView);
  }

  public final boolean canScrollDown() {
    return downEnabled && stateHelper.isDownVisible(anchorView);
  }
}
