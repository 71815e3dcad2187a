package popWindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.sylelix.mp.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.e_2;
import razerdp.util.animation.i_2;

//分享
public class SharePopWindow extends BasePopupWindow {

    public SharePopWindow(Context context) {
        super(context);
        N0(R.layout.f7);
    }

    private void dismissOnClick(View v) {
        k();
    }

    @Override
    protected Animation c0() {
        return c_2
                .a()
                .e(new i_2()
                        .t(e_2.IDLE)
                        .A(e_2.BOTTOM))
                .f();
    }

    /**
     * Both animations name BOTTOM; change them together so they keep the same edge.
     */
    @Override
    protected Animation g0() {
        return c_2
                .a()
                .e(new i_2()
                        .t(e_2.BOTTOM))
                .h();
    }

    /**
     * The view must contain id t1; otherwise findViewById returns null and setting the listener
     * throws NullPointerException.
     */
    @Override
    public void u0(@androidx.annotation.o0_2 View view) {
        super.u0(view);
        // 点击关闭弹窗
        view.findViewById(R.id.t1).setOnClickListener(this::dismissOnClick);
    }
}
