package activity

import bean.StockDetailsBean

/** Applies a returned quote to on-screen state. */
internal fun StockDetailsActivity.applyQuote(detailsBean: StockDetailsBean) {
    // Only the quote part of the details bean is handled here.
    updateQuote(detailsBean.quote)
}
