/*
 * Shows a popup that slides up from the bottom edge when shown and slides back down when
 * dismissed. Clicking the view with id t1 in its layout closes it.
 */
package popWindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.sylelix.mp.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

//充值图片
public class DepositImagePopWindow extends BasePopupWindow {

    public DepositImagePopWindow(Context context) {
        super(context);
        setContentView(R.layout.s1);
    }

    /**
     * The signature matches View.OnClickListener so this can be passed as a method reference. The
     * clicked view is ignored.
     */
    private void dismissOnClick(View v) {
        dismiss();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Starting from IDLE means the slide begins at the popup's current position and ends below
        // the bottom edge.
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

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view) {
        // The listener is attached here, after the base class has handled the created content
        // view, so the lookup searches this popup's own layout.
        super.onViewCreated(view);
        // 点击关闭弹窗
        view.findViewById(R.id.t1).setOnClickListener(this::dismissOnClick);
    }
}
