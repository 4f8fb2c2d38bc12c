/*
 * Drives screen navigation through one integer state flow. Each go or start method writes a
 * PAGE_GO_* code to goPageFlow, and observers react to the latest code. firstPageFlow narrows that
 * stream to the first-home code, and the flavor checks compare the build flavor.
 */
package org.cocos2dx.javascript

import com.sm.sbml.sys.net.BaseMViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter

class AppViewModel : BaseMViewModel() {

    /**
     * Starts at -1, which matches no PAGE_GO_* code. As a StateFlow it drops a write equal to its
     * current value, so calling goHome(false) twice in a row notifies collectors only once.
     */
    val goPageFlow:MutableStateFlow<Int> by lazy {
        MutableStateFlow(-1)
    }

    /** The first page after login: the game (the activity then binds it). */
    val firstPageFlow by lazy { goPageFlow.filter { it == PAGE_GO_HOME_FIRST } }

    companion object{
        const val PAGE_GO_HOME_FIRST = 0
        const val PAGE_GO_HOME = 1
        const val PAGE_GO_SPLASH = 2
        const val PAGE_GO_LOGIN = 3
        const val PAGE_GO_INVITE = 4
        const val PAGE_GO_ZHUXIAO=5
        const val PAGE_GO_PLANA=6
        const val PAGE_GO_CLIP_LOGIN=7
        const val PAGE_GO_CLIP_VIDEO=8
        const val PAGE_GO_DRAMA=9

        const val FLAVOR_HM = "hm"
        const val FLAVOR_CLIP = "clip"
    }

    fun goHome(first:Boolean) {
        if (first)goPageFlow.value=PAGE_GO_HOME_FIRST
        else goPageFlow.value= PAGE_GO_HOME
    }

    fun startSplash(){
        goPageFlow.value= PAGE_GO_SPLASH
    }

    fun goLoginPage(){
        goPageFlow.value= PAGE_GO_LOGIN
    }

    fun goInvite(){
        goPageFlow.value= PAGE_GO_INVITE
    }

    fun goZhuXiao(){
        goPageFlow.value= PAGE_GO_ZHUXIAO
    }

    fun startPlanA(){
        goPageFlow.value= PAGE_GO_PLANA
    }

    fun startClipLogin(){
        goPageFlow.value= PAGE_GO_CLIP_LOGIN
    }

    fun goClipVideo(){
        goPageFlow.value= PAGE_GO_CLIP_VIDEO
    }

    fun goDrama(){
        goPageFlow.value= PAGE_GO_DRAMA
    }

    /**
     * 判断是否剪辑
     */
    fun isClip():Boolean{
        // With any flavor other than clip or hm, both checks return false.
        return BuildConfig.FLAVOR == FLAVOR_CLIP
    }

    /**
     * 判断是否hm
     */
    fun isHm():Boolean{
        return BuildConfig.FLAVOR == FLAVOR_HM
    }
}
