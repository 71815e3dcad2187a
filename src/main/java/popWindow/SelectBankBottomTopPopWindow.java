/*
 * Shows a bottom popup for picking from a list. The constructor sets the layout and keeps the
 * Context. setRecyclerAdapter later attaches a vertical list to the RecyclerView in that layout,
 * and the text setters adjust its labels. The popup slides up from the bottom on show and down on
 * dismiss.
 */
package popWindow;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylelix.mp.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

//选择银行
public class SelectBankBottomTopPopWindow extends BasePopupWindow {

    /**
     * Kept only to build the LinearLayoutManager in setRecyclerAdapter.
     */
    private final Context context;

    public SelectBankBottomTopPopWindow(Context context) {
        super(context);
        setContentView(R.layout.d7);
        this.context = context;
    }

    /**
     * Each call installs a new vertical LinearLayoutManager and replaces any earlier adapter. The
     * raw BaseQuickAdapter type accepts adapters of any item type.
     */
    public void setRecyclerAdapter(BaseQuickAdapter adapter) {
        RecyclerView recyclerView = findViewById(R.id.Hf);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns this, so setViewText and setViewTextColor can be chained.
     */
    public SelectBankBottomTopPopWindow setViewText(String msg, int textView) {
        TextView tv = findViewById(textView);
        tv.setText(msg);
        return this;
    }

    /**
     * The colour is an ARGB value passed straight to TextView.setTextColor(int), not a resource
     * id.
     */
    public SelectBankBottomTopPopWindow setViewTextColor(int color, int textView) {
        TextView tv = findViewById(textView);
        tv.setTextColor(color);
        return this;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper
                .asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.IDLE)
                        .to(Direction.BOTTOM))
                .toDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper
                .asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM))
                .toShow();
    }

}
