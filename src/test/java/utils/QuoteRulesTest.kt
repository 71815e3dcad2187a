package utils

import android.app.Application
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the quote screens rest on: socket keys by the user's market level, lenient numbers, decimal input. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuoteRulesTest {

    @Before
    fun setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
    }

    @Test
    fun quoteKeysFollowTheMarketLevel() {
        // No user saved: US is delayed (-1), China A real-time (1); a US quote also subscribes the A (bidding) topic.
        assertEquals("US|1|Q|ABC|D,US|1|A|ABC|D", StockKeyBuilder.buildQuoteKey("US", 1, "ABC", 3, "Q"))
        assertEquals("SSE|1|T|600000|R", StockKeyBuilder.buildQuoteKey("SSE", 1, "600000", 3, "T"))
        assertEquals("", StockKeyBuilder.buildQuoteKey("LSE", 1, "VOD", 3, "Q"))
    }

    class Bean { var num: Int = 0 }

    @Test
    fun intFieldsAreReadFromStringsAndBadNumbersBecomeMinusOne() {
        assertEquals(12, JsonUtils2.gson.fromJson("{\"num\":\"12\"}", Bean::class.java).num)
        assertEquals(-1, JsonUtils2.gson.fromJson("{\"num\":\"1.5x\"}", Bean::class.java).num)
    }

    @Test
    fun decimalInputKeepsTheAllowedDigits() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        edit.addTextChangedListener(DecimalTextWatcher(edit, 2))
        edit.setText("12.3456")
        assertEquals("12.34", edit.text.toString())
        edit.setText(".5")
        assertEquals("0.5", edit.text.toString())
    }
}
