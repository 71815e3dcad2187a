/*
 * Loads the TRS accounts into an account picker and applies a time-line reply to a position (s) or
 * a trade record (t). loadAccounts stores the first account's id as the selected one when none is
 * stored, and marks the row whose account number equals account, filling the picker's header.
 * TimelineUpdateCoroutine keeps the last quote on the record when its coupon gives a wind price.
 * Otherwise it passes the reply to ShowInitTimeline when the last quote is on the same day as
 * currentTime, and to ShowUpdateTimeline when it is not. ShowInitTimeline runs ShowUpdateTimeline
 * first, then records the last quote and whether it is a suspension.
 */
package fragment

// Lines of the first commit's TrsHomeFragment that serve screens this fragment does not have: an
// account picker (btnConfirm, layoutNoAccount, layoutAccount, tvCurrency, tvAccount, accountAdapter)
// and a bond time line (coupon, wind price, preClosePrice on PositionBean and TradeRecordBean).
// TrsHomeFragment never calls them (its time line result goes to the TimelineUpdateCoroutine class),
// so they are kept here, left out of the build.
    private fun CoroutineScope.loadAccounts() {
        // A reply without data or list marks nothing and hands null to accountAdapter.
        launch {
            val result = apiCall(mContext, true) {
                ApiClients.getDefaultApi(mContext).getTrsAccountList()
            }
            withContext(Dispatchers.Main) {
                result.data?.list?.forEach {
                    // the first account becomes the selected one when none is stored yet
                    if (TrsAccountStore.getSelectedAccountId().isEmpty()) {
                        TrsAccountStore.setSelectedAccountId(it.id.toString())
                    }
                    // Rows are matched on account number, not on the stored id, so the marked row
                    // and the stored selection can differ; with no match the button and layouts
                    // keep their earlier state, and with duplicate numbers the last match's texts
                    // stay.
                    if (it.account == account) {
                        it.select = true
                        binding.btnConfirm.isEnabled = true
                        binding.layoutNoAccount.visibility = View.GONE
                        binding.layoutAccount.visibility = View.VISIBLE
                        binding.tvCurrency.text = StockUtils.getStringRes(mContext, R.string.CD) + "·" + it.currency
                        binding.tvAccount.text = StockUtils.getStringRes(mContext, R.string.Pr) + "(" + it.account + ")." + it.currency
                    } else {
                        it.select = false
                    }
                }
                accountAdapter.setList(result.data?.list)
            }
        }
    }

    // 成功后的 UI 更新（主线程调用）
    private fun TimelineUpdateCoroutine(s: PositionBean?, t: TradeRecordBean?,context:TrsHomeFragment, response: HttpResult<TimeLineListBean>) {
        // Needs data with at least one quote, since last() throws on an empty list.
        val data: TimeLineListBean = response.data

        // 最后一个点
        val latestTimeLineListBean = data.quotes.last()
        // The wind-price check comes first, so a wind-priced record never reaches the time-line
        // branch; when neither check holds nothing changes and the progress dialog stays open.
        when {
            StockUtils.isWindPrice(s?.coupon, s?.tenCoupConvertDays ?: 0) ||
                    StockUtils.isWindPrice(t?.coupon, t?.tenCoupConvertDays ?: 0) -> {

                // s wins when both qualify; t is reached only after t's own check held, so t is
                // not null there.
                if (StockUtils.isWindPrice(s?.coupon, s?.tenCoupConvertDays ?: 0)) {
                    s!!.isHaveWindPrice = true
                    s.latestOriginalWindPriceBean = latestTimeLineListBean
                } else {
                    t!!.isHaveWindPrice = true
                    t.latestOriginalWindPriceBean = latestTimeLineListBean
                }
                winPriceS = false
            }

            StockUtils.isShowQuotationTimeLine(s?.market, s?.coupon, data) ||
                    StockUtils.isShowQuotationTimeLine(t?.market, t?.coupon, data) -> {

                // isSameDay stays false when both records are null.
                var isSameDay = false
                val latestItem = data.quotes[data.quotes.size - 1]
                if (s != null) isSameDay = StockUtils.isSameDay(latestItem.publishTime, currentTime)
                else if (t != null) isSameDay =
                    StockUtils.isSameDay(latestItem.publishTime, currentTime)

                if (isSameDay) {
                    ShowInitTimeline(response, s, t,context)
                } else {
                    ShowUpdateTimeline(s, t, data,context)
                }
            }
        }
    }

    // 更新分时（主线程调用）
    private fun ShowUpdateTimeline(
        s: PositionBean?,
        t: TradeRecordBean?,
        req: TimeLineListBean,
        context:TrsHomeFragment
    ) {
        // s takes precedence over t; with both null it returns before closing the progress dialog.
        if (s != null) {
            s.shareTimelineS = req
            s.coupon = req.coupon
        } else if (t != null) {
            t.shareTimelineS = req
            t.coupon = req.coupon
        } else return


        if (s != null) {
            when (s.market) {
                BaseConstants.ExchangeType.HK, BaseConstants.ExchangeType.US, BaseConstants.ExchangeType.SH_US -> {
                    when (s.tradeStatus) {
                        BaseConstants.TradeStatus.TRADING -> {
                            // While trading with a non-zero tradeRuler and both prices set,
                            // preClosePrice first takes underlyingClose; a non-null
                            // computePreCheck result then replaces it, so the underlying close
                            // survives only when that result is null.
                            if (s.tradeRuler ?: 0 != 0 && s.preClosePrice != null && s.underlyingClose != null)
                                s.preClosePrice = s.underlyingClose ?: 0.00
                            s.preClosePrice =
                                StockUtils.computePreCheck(s.coupon, s.tenCoupConvertDays ?: 0)
                                    ?: s.preClosePrice
                        }

                        else -> {
                            // Outside trading the computed value is stored as is, null included.
                            s.preClosePrice =
                                StockUtils.computePreCheck(s.coupon, s.tenCoupConvertDays ?: 0)
                        }
                    }
                }

                // Markets other than HK, US, SH_US and SZ leave preClosePrice unchanged.
                BaseConstants.ExchangeType.SZ -> s.preClosePrice =
                    StockUtils.computePreCheck(s.coupon, s.tenCoupConvertDays ?: 0)
            }
        } else if (t != null) {
            when (t.market) {
                BaseConstants.ExchangeType.HK, BaseConstants.ExchangeType.US, BaseConstants.ExchangeType.SH_US -> {
                    when (t.tradeStatus) {
                        BaseConstants.TradeStatus.TRADING -> {
                            if (t.tradeRuler ?: 0 != 0 && t.preClosePrice != null && t.underlyingClose != null)
                                t.preClosePrice = t.underlyingClose ?: 0.00
                            // Unlike s, t stores the computed value even when it is null, so the
                            // underlying close set just above is always replaced.
                            t.preClosePrice =
                                StockUtils.computePreCheck(t.coupon, t.tenCoupConvertDays ?: 0)
                        }

                        else -> {
                            t.preClosePrice =
                                StockUtils.computePreCheck(t.coupon, t.tenCoupConvertDays ?: 0)
                        }
                    }
                }

                BaseConstants.ExchangeType.SZ -> t.preClosePrice =
                    StockUtils.computePreCheck(t.coupon, t.tenCoupConvertDays ?: 0)
            }
        }
        context.dismissProgressDialog()
    }

    // 初始化分时（主线程调用）
    private fun ShowInitTimeline(
        response: HttpResult<TimeLineListBean>,
        s: PositionBean?,
        t: TradeRecordBean?,
        context:TrsHomeFragment
    ) {
        val data = response.data
        when {
            // The check uses the reply's own coupon, not the record's; when it fails nothing runs
            // and the progress dialog stays open.
            StockUtils.isShowQuotationTimeLine(s?.market, data.coupon, data) ||
                    StockUtils.isShowQuotationTimeLine(t?.market, data.coupon, data) -> {

                ShowUpdateTimeline(s, t, data,context)

                if (s != null) {
                    when (s.market) {
                        BaseConstants.ExchangeType.HK, BaseConstants.ExchangeType.US, BaseConstants.ExchangeType.SH_US -> {
                            // HK, US and SH_US record the last quote only while trading, SZ
                            // always, other markets never.
                            if (s.tradeStatus == BaseConstants.TradeStatus.TRADING) {
                                s.latestTimeLineListBean = data.quotes[data.quotes.size - 1]
                                s.initLastIsSuspension =
                                    StockUtils.isSuspension(s.latestTimeLineListBean)
                            }
                        }

                        BaseConstants.ExchangeType.SZ -> {
                            s.latestTimeLineListBean = data.quotes[data.quotes.size - 1]
                            s.initLastIsSuspension =
                                StockUtils.isSuspension(s.latestTimeLineListBean)
                        }
                    }
                } else if (t != null) {
                    when (t.market) {
                        BaseConstants.ExchangeType.HK, BaseConstants.ExchangeType.US, BaseConstants.ExchangeType.SH_US -> {
                            if (t.tradeStatus == BaseConstants.TradeStatus.TRADING) {
                                t.latestTimeLineListBean = data.quotes[data.quotes.size - 1]
                                t.initLastIsSuspension =
                                    StockUtils.isSuspension(t.latestTimeLineListBean)
                            }
                        }

                        BaseConstants.ExchangeType.SZ -> {
                            t.latestTimeLineListBean = data.quotes[data.quotes.size - 1]
                            t.initLastIsSuspension =
                                StockUtils.isSuspension(t.latestTimeLineListBean)
                        }
                    }
                }
                // The dialog is closed a second time here, after ShowUpdateTimeline already closed
                // it when a record was given.
                context.dismissProgressDialog()
            }
        }
    }

