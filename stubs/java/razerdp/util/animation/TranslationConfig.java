// Stand-in for razerdp BasePopup 3.x (not served by Maven Central): a translation between two
// edges, in fractions of the view's own size.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TranslationConfig {
    private float fromX, fromY, toX, toY;
    private boolean toSet;
    private long duration = 300;

    public TranslationConfig from(Direction... directions) {
        for (Direction d : directions) {
            fromX += d.x;
            fromY += d.y;
        }
        return this;
    }

    public TranslationConfig to(Direction... directions) {
        toSet = true;
        for (Direction d : directions) {
            toX += d.x;
            toY += d.y;
        }
        return this;
    }

    public TranslationConfig duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Shows from the "from" edge to the "to" edge; dismisses the same way, or back to the "from" edge when no "to" is given. */
    Animation build(boolean show) {
        TranslateAnimation animation = show || toSet
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                        Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromX,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromY);
        animation.setDuration(duration);
        return animation;
    }
}
