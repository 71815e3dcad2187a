package popWindow;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.r_2;
import com.sylelix.mp.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.e_2;
import razerdp.util.animation.i_2;

//选择银行
public class SelectBankBottomTopPopWindow extends BasePopupWindow {

    /**
     * Kept only to build the list's layout manager in setRecyclerAdapter.
     */
    private final Context context;

    public SelectBankBottomTopPopWindow(Context context) {
        super(context);
        N0(R.layout.d7);
        this.context = context;
    }

    /**
     * Each call installs a new vertical LinearLayoutManager and replaces the adapter, so calling
     * it again drops the previous list and its scroll position.
     */
    public void setRecyclerAdapter(r_2 adapter) {
        RecyclerView recyclerView = n(R.id.Hf);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public SelectBankBottomTopPopWindow setViewText(String msg, int textView) {
        TextView tv = n(textView);
        tv.setText(msg);
        return this;
    }

    public SelectBankBottomTopPopWindow setViewTextColor(int color, int textView) {
        TextView tv = n(textView);
        tv.setTextColor(color);
        return this;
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

}
