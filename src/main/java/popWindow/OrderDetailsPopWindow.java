package popWindow;

import android.content.Context;
import android.view.animation.Animation;

import com.sylelix.mp.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.e_2;
import razerdp.util.animation.i_2;

/*
// 订单详情弹窗
 */
public class OrderDetailsPopWindow extends BasePopupWindow {
    public OrderDetailsPopWindow(Context context) {
        super(context);
        N0(R.layout.V6);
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
     * Both animations name BOTTOM; change them together so they keep the same edge. No click
     * listener is wired in this class.
     */
    @Override
    protected Animation g0() {
        return c_2
                .a()
                .e(new i_2()
                        .t(e_2.BOTTOM))
                .h();
    }


}
