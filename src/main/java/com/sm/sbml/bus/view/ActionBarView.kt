/*
 * Inflates an action-bar layout into itself. At construction it switches to a plain style when
 * ChannelChecker reports a restricted ROM. Callers then configure it through chained setters that
 * each return the same view and write into the bound title and subtitle views. The raw binding is
 * also exposed for direct access.
 */
package com.sm.sbml.bus.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.base.utils.ViewUtils
import com.sm.sbml.R
import com.sm.sbml.helper.ChannelChecker
import com.sm.sbml.databinding.LayoutActionBarBinding

class ActionBarView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this view.
     * It must be assigned before init calls applyStyle; that holds because property initializers
     * and init blocks run in declaration order.
     */
    private val binding: LayoutActionBarBinding =
        LayoutActionBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Switch to the plain style when required
        applyStyle(context)
    }

    private fun applyStyle(context: Context) {
        // Only on restricted ROMs is the right side hidden and the title reduced to plain black
        // 14-size text without stroke or background. Otherwise the layout's own styling stays as
        // inflated.
        if (ChannelChecker.isRestrictedRom()) {
            ViewUtils.hide(binding.rightContainer)
            binding.titleView.typeface = null
            binding.titleView.textSize = 14f
            binding.titleView.background = null
            binding.titleView.setStrokeEnabled(false)
            binding.titleView.setTextColor(Color.BLACK)
            binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_right, 0, 0, 0)
            binding.leftContainer.background = null
            binding.leftContainer.setBackgroundColor(Color.WHITE)
        }
    }

    private fun setTextViewStyles(textView: TextView) {
        val textWidth = textView.paint.measureText(textView.text.toString())
        val textHeight = textView.paint.textSize
        val color1 = Color.parseColor("#FEF4A5")
        val color2 = Color.parseColor("#FFE165")

        // Create a LinearGradient object
        val linearGradient = LinearGradient(
            0f, 0f,
            textWidth, 0f,
            color1, color2,
            Shader.TileMode.CLAMP
        )

        // This gradient runs top to bottom over one text-size height. With CLAMP, any pixels below
        // that height keep the end color.
        val linearGradient2 = LinearGradient(
            0f, 0f,
            0f, textHeight,
            color1, color2,
            Shader.TileMode.CLAMP
        )

        // Set the shader to the TextView's Paint
        textView.paint.shader = linearGradient2

        // Apply the changes
        textView.invalidate()
    }

    /**
     * The subtitle is always made visible, but it is enabled only when a listener is given.
     * Passing null therefore shows a disabled subtitle with no click handler.
     */
    fun setActionListener(listener: View.OnClickListener?): ActionBarView {
        ViewUtils.show(binding.subtitleView)
        binding.subtitleView.isEnabled = listener != null
        binding.subtitleView.setOnClickListener(listener)
        return this
    }

    fun setTitle(title: String): ActionBarView {
        binding.titleView.text = title
        return this
    }

    fun setIcon(iconRes: Int): ActionBarView {
        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        return this
    }

    /**
     * JvmName keeps the Java-facing getter named getvTitle.
     */
    @get:JvmName("getvTitle")
    val vTitle: TextView get() = binding.titleView
    val bind: LayoutActionBarBinding get() = binding
}
