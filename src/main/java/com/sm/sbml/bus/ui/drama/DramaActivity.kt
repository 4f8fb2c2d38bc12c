/*
 * Hosts the drama home widget in this activity's container once the SDK has started. onCreate
 * loads it at once if start already succeeded; otherwise a successful SdkInitEvent does it. The
 * initialized flag in init makes a second trigger a no-op, so the widget is built and added once.
 * The widget is destroyed with the activity.
 */
package com.sm.sbml.bus.ui.drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.base.bus.channel.receiveEvent
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.sm.sbml.R
import com.sm.sbml.core.drama.DramaUnlockListener
import com.sm.sbml.core.drama.SdkInitEvent

class DramaActivity : AppCompatActivity() {
    private var dramaWidget: IDJXWidget? = null
    private var initialized = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DramaActivity::class.java))
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.drama_activity)
        // 监听sdk初始化事件
        initTag()
        if (DJXSdk.isStartSuccess()) {
            // 已经初始化成功，可以加载Drama组件
            init()
        }
    }

    /**
     * 观察初始化事件
     */
    private fun initTag() {
        // Failed init events are ignored, so the container stays empty until a successful one
        // arrives.
        receiveEvent<SdkInitEvent> {
            if (it.isSuccess()) {
                init()
            }
        }
    }

    private fun createWidget() {
        // 该config控制短剧详情页初始的解锁方式
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            100,
            DramaUnlockListener(2, null)
        )
        // 创建短剧组件
        dramaWidget = DJXSdk.factory().createDramaHome(
            DJXWidgetDramaHomeParams.obtain(config)
                .showBackBtn(true) // 显示返回按钮
                .listener(DramaHomeListener()))
    }

    private fun init() {
        if (initialized) {
            return
        }
        createWidget()
        dramaWidget?.let {
            // 添加到容器并展示
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, it.fragment).commitAllowingStateLoss()
            // The flag is set only when a widget exists, so a failed creation lets a later success
            // event try again.
            initialized = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁组件
        dramaWidget?.destroy()

    }
}
