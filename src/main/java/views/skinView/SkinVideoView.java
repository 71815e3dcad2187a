/*
 * A VideoView that paints its background from a skin color resource when it is built and whenever
 * the skin support library calls applySkin. It always fills the space its parent offers. The one-
 * and two-argument constructors chain to the three-argument one, which stores the context later
 * used for the color lookup.
 */
package views.skinView;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import com.sylelix.mp.R;

import skin.support.widget.SkinCompatSupportable;

import utils.StockUtils;

public class SkinVideoView extends VideoView implements SkinCompatSupportable {

    private final Context mContext;

    public SkinVideoView(Context context) {
        this(context, null);
    }

    public SkinVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Runs only after mContext is assigned, because applySkin reads it to resolve the color.
        applySkin();

    }

    @Override
    public void applySkin() {
        setBackgroundColor(StockUtils.getColorCompat(mContext, R.color.c));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Take the full size offered by the parent, ignoring the video's own dimensions
        int width = View.getDefaultSize(0, widthMeasureSpec);
        // Since 0 is the fallback size, a spec of AT_MOST 1080 or EXACTLY 1080 measures 1080,
        // while an UNSPECIFIED spec measures 0.
        int height = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }

}
