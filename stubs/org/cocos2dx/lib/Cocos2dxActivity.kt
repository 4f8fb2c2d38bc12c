// Stand-in for the Cocos2d-x engine's activity (an engine is not rebuilt here): a FragmentActivity that
// shows the page its subclass builds and, once the game is bound, holds the game surface in the
// subclass's frame layout. Tasks meant for the GL thread run on the UI thread.
package org.cocos2dx.lib

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

abstract class Cocos2dxActivity : FragmentActivity() {

    var glSurfaceView: Cocos2dxGLSurfaceView? = null
        private set

    /** The activity's whole page. */
    abstract fun mainPageView(): View

    /** The layout the game surface goes into. */
    abstract fun setMainFrameLayout(): FrameLayout

    abstract fun onCreateView(): Cocos2dxGLSurfaceView

    /** Whether the game may resume now. */
    abstract fun canResume(): Boolean

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainPageView())
        initView(savedInstanceState)
    }

    /** Creates the game surface (once) and puts it into the main frame layout. */
    fun startBind() {
        if (glSurfaceView != null) return
        val view = onCreateView()
        setMainFrameLayout().addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        glSurfaceView = view
        if (canResume()) view.onResume()
    }

    fun runOnGLThread(task: Runnable) = runOnUiThread(task)

    override fun onResume() {
        super.onResume()
        if (canResume()) glSurfaceView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        glSurfaceView?.onPause()
    }
}
