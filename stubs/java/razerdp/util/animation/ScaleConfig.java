// Stand-in for razerdp BasePopup 3.x (not served by Maven Central): a scale that grows from the
// "from" edge on show and shrinks towards the "to" edge on dismiss.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ScaleConfig {
    private Direction from = Direction.IDLE;
    private Direction to = Direction.IDLE;
    private long duration = 300;

    public ScaleConfig from(Direction... directions) {
        from = directions.length > 0 ? directions[0] : Direction.IDLE;
        return this;
    }

    public ScaleConfig to(Direction... directions) {
        to = directions.length > 0 ? directions[0] : Direction.IDLE;
        return this;
    }

    public ScaleConfig duration(long duration) {
        this.duration = duration;
        return this;
    }

    Animation build(boolean show) {
        Direction pivot = show ? from : to;
        float start = show ? 0f : 1f;
        ScaleAnimation animation = new ScaleAnimation(start, 1f - start, start, 1f - start,
                Animation.RELATIVE_TO_SELF, (pivot.x + 1) / 2f, Animation.RELATIVE_TO_SELF, (pivot.y + 1) / 2f);
        animation.setDuration(duration);
        return animation;
    }
}
