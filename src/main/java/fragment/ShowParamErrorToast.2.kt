package fragment

import utils.StockUtils

class ShowParamErrorToast{
    /**
     * Fixed text, independent of any response content or error detail.
     */
    operator fun invoke() = StockUtils.logMessage("param error")
}
