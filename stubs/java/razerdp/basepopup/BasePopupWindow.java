// Stand-in for razerdp BasePopup 3.x (io.github.razerdp:BasePopup, not served by Maven Central):
// BasePopupWindow shows its content over a mask in a full-screen Dialog, placed by the popup
// gravity (in the window, or beside an anchor view), and runs the show/dismiss animations.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Settings sit in plain fields read when the popup shows; the Dialog is built on the first show
 * and reused, and MaskLayout places the content itself, so unlike the library, which shows through
 * a PopupWindow, the gravity mode and the out-side touch setting change nothing.
 */
public abstract class BasePopupWindow {

    public enum GravityMode {
        RELATIVE_TO_ANCHOR
    }

    public abstract static class OnDismissListener {
        public abstract void onDismiss();
    }

    public interface OnPopupWindowShowListener {
        void onShowing();
    }

    private final Context context;
    private final int width;
    private final int height;
    private final MaskLayout maskView;
    private View contentView;
    private Dialog dialog;
    private int popupGravity = Gravity.CENTER;
    private View anchorView;
    private boolean outSideDismiss = true;
    /**
     * Stored only: the full-window mask still takes every outside touch, unlike the library, where
     * this lets touches pass to the views beneath.
     */
    private boolean outSideTouchable = false;
    private boolean backPressEnable = true;
    private boolean overlayMask = true;
    private boolean overlayNavigationBar = false;
    private boolean dismissing;
    private OnDismissListener onDismissListener;
    private OnPopupWindowShowListener onPopupWindowShowListener;

    public BasePopupWindow(Context context) {
        this(context, 0, 0);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        maskView = new MaskLayout(context);
        maskView.setBackgroundColor(0x8f000000);
        maskView.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
    }

    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(context).inflate(layoutResID, maskView, false));
    }

    public void setContentView(View view) {
        if (contentView != null) {
            maskView.removeView(contentView);
        }
        contentView = view;
        ViewGroup.LayoutParams given = view.getLayoutParams();
        int w = width != 0 ? width : (given != null ? given.width : ViewGroup.LayoutParams.WRAP_CONTENT);
        int h = height != 0 ? height : (given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h, popupGravity);
        // Taps on the content stay in it and do not reach the mask.
        view.setClickable(true);
        maskView.addView(view, params);
        onViewCreated(view);
    }

    public void onViewCreated(View contentView) {
    }

    public View getContentView() {
        return contentView;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
        if (contentView != null) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = popupGravity;
        }
        return this;
    }

    public int getPopupGravity() {
        return popupGravity;
    }

    /**
     * The mode is ignored and only the gravity is kept, unlike the library, where the mode chooses
     * how the gravity is read against the anchor.
     */
    public BasePopupWindow setPopupGravity(GravityMode mode, int popupGravity) {
        return setPopupGravity(popupGravity);
    }

    public BasePopupWindow linkTo(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        maskView.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    public boolean isOutSideDismiss() {
        return outSideDismiss;
    }

    public BasePopupWindow setOutSideTouchable(boolean outSideTouchable) {
        this.outSideTouchable = outSideTouchable;
        return this;
    }

    public boolean isOutSideTouchable() {
        return outSideTouchable;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    /** Whether the mask reaches under the status bar. */
    public BasePopupWindow setOverlayMask(boolean overlayMask) {
        this.overlayMask = overlayMask;
        return this;
    }

    /** Whether the content may reach under the navigation bar. */
    public BasePopupWindow setOverlayNavigationBar(boolean overlayNavigationBar) {
        this.overlayNavigationBar = overlayNavigationBar;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public BasePopupWindow setOnPopupWindowShowListener(OnPopupWindowShowListener showListener) {
        this.onPopupWindowShowListener = showListener;
        return this;
    }

    /** Dismisses the popup (without animation) when the owner is destroyed. */
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss(false);
            }
        });
        return this;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public void onShowing() {
    }

    public void onDismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void showPopupWindow() {
        showPopupWindow(anchorView);
    }

    public void showPopupWindow(View anchorView) {
        if (isShowing() || contentView == null) {
            return;
        }
        maskView.anchor = anchorView;
        if (dialog == null) {
            dialog = createDialog();
        }
        onShowing();
        if (onPopupWindowShowListener != null) {
            onPopupWindowShowListener.onShowing();
        }
        dialog.show();
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean animateDismiss) {
        if (!isShowing() || dismissing) {
            return;
        }
        Animation animation = animateDismiss ? onCreateDismissAnimation() : null;
        if (animation == null) {
            dialog.dismiss();
            return;
        }
        dismissing = true;
        contentView.startAnimation(animation);
        maskView.postDelayed(() -> {
            dismissing = false;
            dialog.dismiss();
        }, animation.computeDurationHint());
    }

    private Dialog createDialog() {
        Dialog created = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        created.setContentView(maskView);
        Window window = created.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        created.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && backPressEnable) {
                dismiss();
            }
            return true;
        });
        created.setOnDismissListener(d -> onDismiss());
        maskView.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(0, overlayMask ? 0 : insets.getSystemWindowInsetTop(), 0,
                    overlayNavigationBar ? 0 : insets.getSystemWindowInsetBottom());
            return insets;
        });
        return created;
    }

    /** The mask: it lays the content out by the popup gravity, beside the anchor when there is one. */
    private final class MaskLayout extends FrameLayout {
        View anchor;

        MaskLayout(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (anchor == null || contentView == null || contentView.getParent() != this) {
                return;
            }
            int[] self = new int[2];
            int[] at = new int[2];
            getLocationOnScreen(self);
            anchor.getLocationOnScreen(at);
            Rect a = new Rect(at[0] - self[0], at[1] - self[1], at[0] - self[0] + anchor.getWidth(),
                    at[1] - self[1] + anchor.getHeight());
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            int g = Gravity.getAbsoluteGravity(popupGravity, getLayoutDirection());
            int x;
            switch (g & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT: x = a.left - w; break;
                case Gravity.RIGHT: x = a.right; break;
                default: x = a.centerX() - w / 2; break;
            }
            int y;
            switch (g & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP: y = a.top - h; break;
                case Gravity.BOTTOM: y = a.bottom; break;
                default: y = a.centerY() - h / 2; break;
            }
            if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == 0 && (g & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                y = a.bottom;
            }
            x = Math.max(0, Math.min(x, getWidth() - w));
            y = Math.max(0, Math.min(y, getHeight() - h));
            contentView.layout(x, y, x + w, y + h);
        }
    }
}
