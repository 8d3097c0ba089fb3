/*
 * Creates a new FillFeeInfoAdapter on every invocation; no instance is kept between calls.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.approve.FillFeeInfoAdapter

/**
 * 默认实现，用于创建 FillFeeInfoAdapter 实例
 */
private object DefaultInstanceFactory : () -> FillFeeInfoAdapter {
    override fun invoke(): FillFeeInfoAdapter = FillFeeInfoAdapter()
}
