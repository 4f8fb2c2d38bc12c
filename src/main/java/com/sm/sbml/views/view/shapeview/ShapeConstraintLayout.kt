/*
 * Builds a ConstraintLayout whose background comes from ShapeConstraintLayout XML attributes.
 * During construction the attributes are read into a ShapeBuilder using the default style's
 * indices, and the builder then applies its shape drawable to this layout.
 */
package com.sm.sbml.views.view.shapeview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sm.sbml.R
import com.sm.sbml.views.view.shapeview.builder.ShapeBuilder
import com.sm.sbml.views.view.shapeview.style.DefaultShapeStyle

class ShapeConstraintLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context!!, attrs, defStyleAttr) {
    private var shapeBuilder: ShapeBuilder? = null

    private val style = DefaultShapeStyle()

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    init {
        initShape(context, attrs, defStyleAttr)
    }

    /**
     * 初始化shape
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    private fun initShape(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        if (null == context) {
            return
        }

        // 获取配置好的自定义属性
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout)
        shapeBuilder = ShapeBuilder(this, typedArray, style)
        // Recycling here works because the builder's init has already read every attribute; apply
        // uses the copied field values, not the array.
        typedArray.recycle()
        //最后调用实际绘制
        shapeBuilder?.apply()
    }

    /**
     * The builder is non-null only after initShape has created it; otherwise the !! throws.
     */
    fun getShapeBuilder(): ShapeBuilder {
        return shapeBuilder!!
    }
}
