/*
 * Updates the cached market statuses before the fragment reloads its optional list.
 */
package fragment

import app.MarketStatusCache

class PreloadAction(private val optionsFragment: OptionsFragment)
{
	suspend fun run()
	{
		MarketStatusCache.instance.updateMarketStatuses()
		this.optionsFragment.loadOptionalList()
	}

}
