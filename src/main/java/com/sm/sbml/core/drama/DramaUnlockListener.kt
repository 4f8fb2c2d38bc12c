package com.sm.sbml.core.drama

import com.android.base.common.Callback
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener

/** The drama detail page's episode-unlock listener: episodes unlocked per ad, and who to tell. */
class DramaUnlockListener(val unlockSet: Int, val callback: Callback?) : IDJXDramaUnlockListener
