/*
 * Writes the enabled market list into the given request map under the instruments key when
 * invoked.
 */
package activity

import java.util.HashMap
import utils.StockKeyBuilder

internal class InstrumentsFallback(private val map: HashMap<String, Any>) : kotlin.jvm.functions.Function0<Unit> {
  override fun invoke() {
    map["instruments"] = StockKeyBuilder.instance.enabledMarketList()
  }
}
