/*
 * Shows a download progress panel in its own window, added through the activity's WindowManager
 * and pinned to the bottom edge at full width. Construction sets up the window parameters and
 * inflates the view once. show adds the view and dismiss removes it, and the showing flag keeps
 * repeated calls from adding or removing it twice. Between those calls, setProgress, showAppName,
 * showVersion and loadIcon write into the cached views, and tapping the close icon calls dismiss.
 * show returns the instance so the setters can be chained after it.
 */
package com.sm.sbml.views.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.base.application.BaseApp
import com.android.base.utils.SpanBuilder
import com.gyf.immersionbar.ImmersionBar
import com.sm.sbml.R
import com.sm.sbml.helper.ImageLoader
import java.util.Locale

class DownloadProgressWindow(activity: Activity) : View.OnClickListener {
    private val windowManager: WindowManager
    private val layoutParams: WindowManager.LayoutParams
    private val activity: Activity
    private var rootView: RelativeLayout? = null
    private var progressBar: ProgressBar? = null
    private var iconView: ImageView? = null
    private var messageText: TextView? = null
    private var percentText: TextView? = null
    /**
     * Set by show and cleared by dismiss; both methods check it, so a repeated call does nothing.
     */
    private var showing = false
    override fun onClick(v: View) {
        if (v.id == R.id.close_img) {
            dismiss()
        }
    }

    /**
     * Inflates the layout on the first call and caches the root and its children in the fields.
     * rootView is never reset in this class, so later calls return the same view tree.
     */
    private fun ensureView(): RelativeLayout? {
        if (rootView == null) {
            rootView = LayoutInflater.from(activity)
                .inflate(R.layout.views_download_progress_layout, null) as RelativeLayout
            messageText = rootView!!.findViewById<View>(R.id.message_text) as TextView
            progressBar = rootView!!.findViewById<View>(R.id.progress_bar) as ProgressBar
            percentText = rootView!!.findViewById<View>(R.id.percent_text) as TextView
            // The layout must contain a view with this id or the cast fails.
            iconView = rootView!!.findViewById<View>(R.id.icon) as ImageView
            val closeImg: View = rootView!!.findViewById<ImageView>(R.id.close_img)
            closeImg.setOnClickListener(this)
            //导航栏在底部时，按导航栏高度添加底部padding
            val hasNav: Boolean = ImmersionBar.hasNavigationBar(activity)
            val isBottom: Boolean = ImmersionBar.isNavigationAtBottom(activity)
            val height: Int = ImmersionBar.getNavigationBarHeight(activity)
            // The panel sits at the bottom of the screen, so padding it by the navigation bar
            // height keeps its content above a bottom navigation bar. With a side bar or no bar,
            // no padding is added.
            if (hasNav && isBottom) {
                rootView!!.setPadding(0, 0, 0, height)
            }
        }
        return rootView
    }

    fun dismiss() {
        // removeView throws IllegalArgumentException when the view is not attached to this window
        // manager. The catch logs it, and the flag is still cleared so a later show can add the
        // view again.
        if (showing && rootView != null) {
            try {
                windowManager.removeView(rootView)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            showing = false
        }
    }

    fun setProgress(progress: Int) {
        if (progressBar != null) {
            progressBar!!.progress = progress
        }
        if (percentText != null) {
            // Writes the value followed by a percent sign, so 42 becomes "42%". The text is not
            // clamped, while the ProgressBar keeps its own value within its range.
            percentText!!.text = String.format(Locale.CHINA, "%d%%", progress)
        }
    }

    fun showAppName(appName: String) {
        if (messageText != null) {
            val message = "正在下载: $appName"
            //设置颜色
            val styledMessage = SpanBuilder.from(message)
                .setColor(Color.parseColor("#FF5645"), 0, 5).build()
            messageText!!.text = styledMessage
        }
    }

    // 加载并显示图标
    fun loadIcon(iconUrl: String?) {
        iconView?.let {
            ImageLoader.loadImage(activity, iconUrl, it, false)
        }
    }

    fun showVersion(version: String?) {
        if (messageText != null) {
            // The name comes from the app's string resources, not from the caller. A null version
            // is written as the text "null" by the string template.
            val appName: String = BaseApp.instance().getString(R.string.app_name)
            val message = "正在下载：$appName${version}版本"
            //设置颜色
            val styledMessage = SpanBuilder.from(message)
                .setColor(Color.parseColor("#FF5645"), 0, 5).build()
            messageText!!.text = styledMessage
        }
    }

    fun show(): DownloadProgressWindow {
         try {
            if (!showing) {
                try {
                    // ensureView returns the view already built in init. The inner catch keeps a
                    // failed add from reaching the caller.
                    windowManager.addView(ensureView(), layoutParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showing = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Runs after the property initializers above, so the nullable view fields are already null
     * when ensureView fills them. Moving this block above those fields would let their
     * initializers reset the views to null.
     */
    init {
        this.activity = activity
        windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        // TYPE_APPLICATION ties the window to the activity. The two flags let touches outside the
        // panel reach the windows behind it and leave key focus with the activity.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        layoutParams.format = PixelFormat.TRANSLUCENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        ensureView()
    }
}
