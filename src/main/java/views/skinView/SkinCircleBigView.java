package views.skinView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import event.LogoffCancelEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录成功的过渡动画：从按钮处的圆向外扩散到铺满屏幕，结束后关闭登录页（或先打开下一个页面）。
 * The login hands in its ignoreDestroy flag: 1, a pending account closure was withdrawn by this login, which the main
 * screen is told (LogoffCancelEvent).
 */
public class SkinCircleBigView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;
    private int colorBg;
    private int mX;
    private int mY;
    private float mCurrentRadius;

    public SkinCircleBigView(Context context) {
        super(context);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        mCurrentRadius = radius;
        invalidate();
    }

    public int getColorBg() {
        return colorBg;
    }

    public void setColorBg(int colorBg) {
        this.colorBg = colorBg;
        mPaint.setColor(colorBg);
        invalidate();
    }

    /** 圆心在屏幕上的位置 */
    public void setXY(int x, int y) {
        mX = x;
        mY = y;
        invalidate();
    }

    public void startShowAni(Activity activity, int ignoreDestroy) {
        startShowAni(activity, null, null, ignoreDestroy);
    }

    public void startShowAni(Activity activity, Class<?> cls, Bundle bundle, int ignoreDestroy) {
        View root = activity.getWindow().getDecorView();
        float maxRadius = (float) Math.hypot(Math.max(mX, root.getWidth() - mX), Math.max(mY, root.getHeight() - mY));
        ValueAnimator animator = ValueAnimator.ofFloat(radius, maxRadius);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            mCurrentRadius = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (cls != null) {
                    Intent intent = new Intent(activity, cls);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    activity.startActivity(intent);
                }
                activity.finish();
                activity.overridePendingTransition(0, 0);
                EventBus.getDefault().post(new LogoffCancelEvent(ignoreDestroy));
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        canvas.drawCircle(mX - loc[0], mY - loc[1], mCurrentRadius, mPaint);
    }
}
