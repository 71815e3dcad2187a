/*
 * Shows a popup whose layout is set in the constructor and which has no click handling of its own.
 * It slides up from the bottom edge when shown and back down when dismissed.
 */
package popWindow;

import android.content.Context;
import android.view.animation.Animation;

import com.sylelix.mp.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

/*
// 订单详情弹窗
 */
public class OrderDetailsPopWindow extends BasePopupWindow {
    public OrderDetailsPopWindow(Context context) {
        super(context);
        setContentView(R.layout.V6);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Starting from IDLE makes the exit slide begin wherever the popup currently sits and end
        // below the bottom edge.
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
