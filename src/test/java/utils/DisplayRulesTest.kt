/*
 * Pins ToastUtils2's password check and the StockUtils and DateUtils formatting to fixed inputs
 * and exact outputs.
 */
package utils

import app.LanguageConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The password rule the password screens check, and the amounts, decimals and times the quote
 * and account screens show.
 */
@RunWith(RobolectricTestRunner::class)
class DisplayRulesTest {

    @Test
    fun passwordRule() {
        assertTrue(ToastUtils2.isValidPassword("abc123"))
        // The rejected inputs are digits only, letters only, one with a space, 3 characters and 17
        // characters; abc123 passes with 6.
        assertFalse(ToastUtils2.isValidPassword("123456"))
        assertFalse(ToastUtils2.isValidPassword("abcdef"))
        assertFalse(ToastUtils2.isValidPassword("abc 123"))
        assertFalse(ToastUtils2.isValidPassword("ab1"))
        assertFalse(ToastUtils2.isValidPassword("abcdefgh123456789"))
    }

    @Test
    fun amountsDecimalsAndTimes() {
        val context = RuntimeEnvironment.getApplication()
        // LanguageConfig.language is shared state; it is set before the amount calls and not
        // restored afterwards.
        LanguageConfig.language = "en"
        assertEquals("1.23M", StockUtils.formatAmount(context, 1234567.0))
        assertEquals("-2K", StockUtils.formatAmount(context, -2000.0))
        // 0.125 is exact in binary, so the expected 0.13 means a half rounds up here, not to even.
        assertEquals("0.13", StockUtils.formatDecimal(0.125, 2))
        assertEquals("+", StockUtils.plusSign(0.5))
        // Epoch 0 is 08:00 in Shanghai at UTC+8, and 19:00 the day before in New York at UTC-5 in
        // January.
        assertEquals("1970-01-01 08:00", DateUtils.formatInShanghai(0L, "yyyy-MM-dd HH:mm"))
        assertEquals("1969-12-31 19:00", DateUtils.formatInNewYork(0L, "yyyy-MM-dd HH:mm"))
    }
}
