package com.android.base.tools

/** The same no-argument callback as com.android.base.callback.Callback, under the name these callers import. */
typealias Callback = com.android.base.callback.Callback
