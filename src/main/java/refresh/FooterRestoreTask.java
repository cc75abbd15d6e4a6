/*
 * Restores a SmartRefreshLayout after a footer load in two passes of the same Runnable, chosen by
 * step. The first pass settles the state; when it is Loading with v0 and w0 set, it bumps step,
 * switches to LoadFinish and reposts itself after delayMillis. The second pass closes any pending
 * touch with synthetic events, then posts a job that returns to a resting offset and finishes
 * through one end listener.
 */
package refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.android.widget.refresh.SmartRefreshLayout;

import app.model.tier.RefreshState;
import app.scroll.ScrollHeaderLinker;

/**
 * 底部加载结束后的恢复动画任务
 */
public final class FooterRestoreTask implements Runnable {

    /**
     * Starts at 0; only the first pass increments it, so a reposted run takes the second branch.
     */
    public int step;
    public final boolean enableFooter;
    public final SmartRefreshLayout refreshLayout;
    public final boolean finishAfterAnim;
    public final int delayMillis;

    public FooterRestoreTask(SmartRefreshLayout refreshLayout, int delayMillis, boolean finishAfterAnim) {
        this.refreshLayout = refreshLayout;
        this.delayMillis=delayMillis;
        this.finishAfterAnim=finishAfterAnim;
        this.enableFooter=true;
        this.step = 0;
    }

    @Override
    public final void run() {
        // security, r and r2 all alias refreshLayout; the different names do not point at
        // different objects.
        final SmartRefreshLayout security = refreshLayout;
        if(step == 0) {
            SmartRefreshLayout r = refreshLayout;
            if (security.A0 == RefreshState.None && security.B0 == RefreshState.Loading) {
                security.B0 = RefreshState.None;
            } else if (security.J0 != null && (security.A0.isDragging || security.A0 == RefreshState.LoadReleased) && security.A0.isFooter) {
                // J0 is set to zero duration, cancelled and cleared; z0_2.a(0) returning null
                // chooses None, otherwise PullUpCanceled.
                security.J0.setDuration(0);
                refreshLayout.J0.cancel();
                 refreshLayout.J0 = null;
                if (refreshLayout.z0_2.a(0) == null) {
                    refreshLayout.s(RefreshState.None);
                } else {
                    refreshLayout.s(RefreshState.PullUpCanceled);
                }
            } else if (security.A0 == RefreshState.Loading && r.v0 != null && r.w0 != null) {
                // The increment comes before reposting so the delayed run enters the second
                // branch; the return skips the finishAfterAnim call here, which the second pass
                // can make later.
                step++;
                refreshLayout.y0.postDelayed(this, delayMillis);
                refreshLayout.s(RefreshState.LoadFinish);
                return;
            }
            if (finishAfterAnim) {
                refreshLayout.u(true);
            }
            
        } else {
            SmartRefreshLayout r = refreshLayout;
            int delay = r.v0.c(refreshLayout, enableFooter);
            SmartRefreshLayout r2 = refreshLayout;
            // A delay of Integer.MAX_VALUE from v0.c skips the whole second pass, so no restore
            // animation or finish call happens.
            if (delay < Integer.MAX_VALUE) {
                // isFollowSpinner needs finishAfterAnim, I, b < 0 and w0.a(). Example: with b =
                // -300 and l0 = 200 it gives max(-300, -200) = -200, so offset = -100; without it
                // offset is b, -300.
                boolean isFollowSpinner = (finishAfterAnim && security.I && r.b < 0 && r.w0.a());
                //计算结束时的偏移量
                final int offset = r.b - (isFollowSpinner ? Math.max(r.b, -r.l0) : 0);
                //存在未结束的触摸状态时，模拟触摸事件收尾
                if (r2.n || r2.f0) {
                    long time = System.currentTimeMillis();
                    // When n is set, a synthetic DOWN at yv plus twice a_5 is dispatched and then
                    // a MOVE at yv; yv adds offset only when H is set.
                    if (r.n) {
                        r.i = r2.k;
                        r2.d = r.b - offset;
                        r2.n = false;
                        //模拟按下与移动事件
                        float yv = (security.H?offset:0) + r2.k;
                        SmartRefreshLayout.d(r, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, r.j, yv + r.a_5 * 2, 0));
                        SmartRefreshLayout.e(r, MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, r.j, yv, 0));

                    }
                    if (r.f0) {
                        r.e0 = 0;
                        SmartRefreshLayout.f(r, MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, r.j, r.k, 0));
                        r.f0 = false;
                        r.d = 0;
                    }
                }
                // The delay from v0.c applies only when b is negative; otherwise the job runs at
                // once.
                final boolean isBounce = (r.b < 0);
                r.y0.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ValueAnimator.AnimatorUpdateListener updateListener = null;
                        SmartRefreshLayout r = refreshLayout;
                        // When O is set and offset is negative, the listener from w0.e(b) gets one
                        // update from a fresh 0-to-0 animator, and the cast requires it to be a
                        // ScrollHeaderLinker.
                        if (security.O && offset < 0) {
                            updateListener = r.w0.e(r.b);
                            if (updateListener != null) {
                                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 0);
                                ((ScrollHeaderLinker) updateListener).onAnimationUpdate(valueAnimator);
                            }
                        }
                        final ValueAnimator.AnimatorUpdateListener finalUpdateListener = updateListener;
                        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // A null animation passes this check, which lets the direct call
                                // below run the finishing steps; end events from zero-duration
                                // animators are ignored.
                                if (animation != null && animation.getDuration() == 0) {
                                    return;
                                }
                                //更新状态
                                refreshLayout.F0 = false;
                                //结束标识
                                if (finishAfterAnim) {
                                    refreshLayout.u(true);
                                }
                                if (refreshLayout.A0 == RefreshState.LoadFinish) {
                                    refreshLayout.s(RefreshState.None);
                                }
                            }
                        };
                        Animator anim;
                        // b > 0 animates to 0. A listener from w0.e, or b == 0, settles at once
                        // with no animator. With finishAfterAnim and I, a b below -l0 animates to
                        // -l0, and otherwise the state becomes None. Any other case animates to 0.
                        if (r.b > 0) {
                            anim = r.z0_2.a(0);
                        } else if (finalUpdateListener != null || r.b == 0) {
                            if (refreshLayout.J0 != null) {
                                refreshLayout.J0.setDuration(0);
                                refreshLayout.J0.cancel();
                                refreshLayout.J0 = null;
                            }
                            refreshLayout.z0_2.b(0, false);
                            refreshLayout.z0_2.c(RefreshState.None);
                            anim = null;

                        } else if (finishAfterAnim && security.I) {
                            if (r.b < -r.l0) {
                                anim = r.z0_2.a(-refreshLayout.l0);
                            } else {
                                r2.s(RefreshState.None);
                                anim = null;

                            }
                        } else {
                            anim = r.z0_2.a(0);
                        }
                        if (anim != null) {
                            anim.addListener(listener);
                        } else {
                            listener.onAnimationEnd(null);
                        }

                    }
                }, isBounce ? delay : 0);
            }
        }
    }
}
