package com.sm.sbml.bus.ui.invite

import com.sm.sbml.bus.net.remote.model.VmApprenticeIndex
import com.sm.sbml.bus.net.remote.model.VmIncomeItem

// The getter forms the record pages call on the models' properties.
internal fun VmApprenticeIndex.getPrenticeName() = prenticeName
internal fun VmApprenticeIndex.getPrenticeImg() = prenticeImg
internal fun VmApprenticeIndex.getFakerPrenticeMoney() = fakerPrenticeMoney
internal fun VmApprenticeIndex.getTag() = tag
internal fun VmApprenticeIndex.getCreateTime() = createTime
internal fun VmIncomeItem.getCreateTime() = createTime
internal fun VmIncomeItem.getFakerTotal() = fakerTotal
