// Stand-in for the Cocos2d-x game surface: a GLSurfaceView with no renderer (no engine draws here); it
// only keeps whether the game is running, so resume/pause start no GL thread.
package org.cocos2dx.lib

import android.content.Context
import android.opengl.GLSurfaceView

class Cocos2dxGLSurfaceView(context: Context) : GLSurfaceView(context) {

    var isGameRunning = false
        private set

    override fun onResume() {
        isGameRunning = true
    }

    override fun onPause() {
        isGameRunning = false
    }
}
