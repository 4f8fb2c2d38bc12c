/*
 * Base class for view models: it holds the paging constants (0 for the first page, -1 when loading
 * is done) and renders any subclass as gson JSON in toString.
 */
package com.sm.sbml.bus.net.model

import com.android.base.common.gson
import com.android.base.proguard.Keep

/**
 * 视图model父类
 */
abstract class BaseVm : Keep {

    companion object {

        /**
         * int 首页 0
         */
        const val PAGE_FIRST = 0

        /**
         * int 加载完毕 -1
         */
        const val PAGE_END = -1

    }

    override fun toString(): String {
        return gson().toJson(this)
    }

}
