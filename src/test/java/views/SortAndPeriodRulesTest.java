package views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import com.github.chart.KLinePeriod;

/** Rules the quote lists and the K-line chart rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SortAndPeriodRulesTest {

    /** A column header cycles none -> descending -> ascending -> none; a tap on another column resets the first. */
    @Test
    public void headerTapsCycleTheSortOfOneColumn() {
        PlateStockRv list = new PlateStockRv(RuntimeEnvironment.getApplication());
        List<Integer> clicked = new ArrayList<>();
        list.setOnClickListenerRv((v, index) -> {
            list.initOther(index);
            clicked.add(index);
        });
        ShadowLooper.idleMainLooper();
        LinearLayout bar = (LinearLayout) list.getChildAt(0);
        // the name column's header comes first, then the scrolling column headers
        LinearLayout headers = (LinearLayout) ((android.view.ViewGroup) bar.getChildAt(1)).getChildAt(0);
        TextView gain = (TextView) headers.getChildAt(1);
        TextView price = (TextView) headers.getChildAt(0);

        gain.performClick();
        assertEquals("1", list.vTag(1));
        gain.performClick();
        assertEquals("2", list.vTag(1));
        price.performClick();
        assertEquals("1", list.vTag(0));
        assertEquals("0", list.vTag(1));
        gain.performClick();
        gain.performClick();
        assertEquals("2", list.vTag(1));
        gain.performClick();
        assertEquals("0", list.vTag(1));
        assertEquals(6, clicked.size());
    }

    /** The K-line screens pass type 1, 7, 30 ... and request the period of the matching constant. */
    @Test
    public void klineTypeChoosesThePeriodSent() {
        assertEquals("day", KLinePeriod.valueOf("K1").getValue());
        assertEquals("week", KLinePeriod.valueOf("K7").getValue());
        assertEquals("month", KLinePeriod.valueOf("K30").getValue());
        assertEquals("5min", KLinePeriod.valueOf("K11").getValue());
    }
}
