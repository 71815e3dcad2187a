// Stand-in for razerdp BasePopup 3.x (not served by Maven Central): builds a popup's show or
// dismiss animation from translation and scale configs.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call builds a fresh AnimationSet, and dismiss sets keep their last frame; unlike the
 * library, alpha configs cannot be added.
 */
public class AnimationHelper {

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private final List<TranslationConfig> translations = new ArrayList<>();
        private final List<ScaleConfig> scales = new ArrayList<>();

        public AnimationBuilder withTranslation(TranslationConfig config) {
            translations.add(config);
            return this;
        }

        public AnimationBuilder withScale(ScaleConfig config) {
            scales.add(config);
            return this;
        }

        public Animation toShow() {
            return build(true);
        }

        public Animation toDismiss() {
            return build(false);
        }

        private Animation build(boolean show) {
            AnimationSet set = new AnimationSet(false);
            for (TranslationConfig config : translations) {
                set.addAnimation(config.build(show));
            }
            for (ScaleConfig config : scales) {
                set.addAnimation(config.build(show));
            }
            set.setFillAfter(!show);
            return set;
        }
    }
}
