/*
 * Turns styled XML attributes into a ShapeDrawable and applies it to a view. The init block reads
 * every value from the TypedArray once, using attribute indices supplied by the ShapeStyle, so the
 * caller can recycle the array as soon as construction ends. apply then pushes the shape, corner
 * radii, solid colour or gradient, elevation and stroke settings into the drawable and attaches it
 * to the view. Calling apply again sends the same stored values to the same drawable.
 */
package com.sm.sbml.views.view.shapeview.builder

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.sm.sbml.views.view.drawable.ShapeDrawable
import com.sm.sbml.views.view.shapeview.style.ShapeStyle

class ShapeBuilder (private val shapeView: View, private val typedArray: TypedArray, private val shapeViewStyle: ShapeStyle) {
    /**
     * ShapeDrawable对象
     */
    private val drawable: ShapeDrawable = ShapeDrawable()

    /**
     * 未设置纯色时的默认值
     */
    private val unsetSolidColor = 1

    /**
     * 描边宽度
     */
    private var strokeWidth: Float

    /**
     * 填充色
     */
    private var fillColor: Int

    /**
     * 虚线段落宽度
     */
    private var dashWidth: Float

    /**
     * 虚线段落间距
     */
    private var dashGap: Float

    /**
     * shape形状
     */
    private var shapeType: Int

    private var elevation: Float

    /**
     * 背景纯色background
     */
    private var solidColor: Int

    /**
     * 四个角的圆角半径
     */
    private var topLeftRadius: Float
    private var topRightRadius: Float
    private var bottomRightRadius: Float
    private var bottomLeftRadius: Float

    /**
     * 描边颜色
     */
    private var borderColor: Int

    /**
     * 渐变色
     */
    private var gradientColors: IntArray? = null

    /**
     * 渐变类型
     */
    private var gradientType = 0

    /**
     * 渐变角度
     */
    private var gradientAngle = 0

    /**
     * 实际绘制
     */
    fun apply() {
        //设置shape设计样式类型
        drawable.setShape(shapeType)
        drawable.setWidth(-1)
        drawable.setHeight(-1)
        // Corners are passed clockwise from top-left. Each one was resolved in init to its own
        // attribute or to the shared radius.
        drawable.setCornerRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
        //是否设置渐变
        //如果设置了渐变色，solid_color 将会体现不出来，只会体现渐变色
        if (null != gradientColors) {
            // A gradient takes precedence over the solid colour whenever colours exist. init only
            // builds arrays of two or three colours, so the two branches below cover every array
            // it makes.
            if (gradientColors!!.isNotEmpty()) {
                //渐变方式
                drawable.setGradientType(gradientType)
                //渐变角度
                drawable.setGradientAngle(gradientAngle)
                if (gradientColors!!.size == 2) {
                    drawable.setGradientColors(gradientColors!![0], gradientColors!![1])
                } else if (gradientColors!!.size == 3) {
                    drawable.setGradientColors(gradientColors!![0], gradientColors!![1], gradientColors!![2])
                }
            } else {
                //设置纯色
                drawable.setSolidColor(solidColor)
            }
        } else {
            //设置纯色
            drawable.setSolidColor(solidColor)
        }

        // Dimensions are truncated to whole pixels here; for example, a 1.5px stroke becomes 1 and
        // a 0.8px dash gap becomes 0.
        drawable.setElevation(elevation.toInt())

        //描边
        drawable.setStrokeWidth(strokeWidth.toInt())
        drawable.setFillColor(fillColor)
        drawable.setDashWidth(dashWidth.toInt())
        drawable.setDashGap(dashGap.toInt())
        drawable.setBorderColor(borderColor)
        //未设置纯色、渐变色或描边时不应用到View
        if (solidColor != unsetSolidColor || gradientColors != null || strokeWidth > 0) {
            drawable.applyTo(shapeView)
        }
    }

    /**
     * 初始化所有自定义属性
     */
    init {
        //描边宽度
        strokeWidth = typedArray.getDimension(shapeViewStyle.strokeWidth(), 0f)

        //填充色
        fillColor = typedArray.getColor(shapeViewStyle.fillColor(), Color.TRANSPARENT)

        //虚实描边
        dashWidth = typedArray.getDimension(shapeViewStyle.dashWidth(), 0f)

        //虚实间距
        dashGap = typedArray.getDimension(shapeViewStyle.dashGap(), 0f)

        //shape的形状类型；0 Rectangle矩形，1 oval 椭圆，2 line线性，3 ring圆圈
        shapeType = typedArray.getInt(shapeViewStyle.shapeType(), GradientDrawable.RECTANGLE)

        elevation = typedArray.getDimension(shapeViewStyle.elevation(), 0f)

        //纯色背景
        solidColor = typedArray.getColor(shapeViewStyle.solidColor(), unsetSolidColor)

        // Shared fallback for all four corners. With radius 8 and only top-left set to 0, the
        // corners become 0, 8, 8 and 8.
        var radius = typedArray.getDimension(shapeViewStyle.radius(), 0f)

        drawable.setBorderColor(typedArray.getColor(shapeViewStyle.borderColor(), Color.TRANSPARENT))

        //圆角半径
        topLeftRadius = typedArray.getDimension(shapeViewStyle.topLeftRadius(), radius)
        topRightRadius = typedArray.getDimension(shapeViewStyle.topRightRadius(), radius)
        bottomRightRadius = typedArray.getDimension(shapeViewStyle.bottomRightRadius(), radius)
        bottomLeftRadius = typedArray.getDimension(shapeViewStyle.bottomLeftRadius(), radius)

        //描边颜色
        borderColor = typedArray.getColor(shapeViewStyle.borderColor(), Color.TRANSPARENT)

        //设置渐变
        if (typedArray.hasValue(shapeViewStyle.gradientStartColor()) && typedArray.hasValue(shapeViewStyle.gradientEndColor())) {

            //设置三色渐变

            if (typedArray.hasValue(shapeViewStyle.gradientCenterColor())) {
                // Kotlin runs property initializers and init blocks in textual order, so this
                // assignment comes after the null default declared above and is kept.
                gradientColors = intArrayOf(
                    typedArray.getColor(shapeViewStyle.gradientStartColor(), Color.TRANSPARENT),
                    typedArray.getColor(shapeViewStyle.gradientCenterColor(), Color.TRANSPARENT),
                    typedArray.getColor(shapeViewStyle.gradientEndColor(), Color.TRANSPARENT)
                )
            } else {
                // Without a centre colour, only start and end are used. A centre colour alone,
                // with start or end missing, leaves gradientColors null. The angle is read as a
                // float and truncated, so 45.7 becomes 45.
                gradientColors = intArrayOf(
                    typedArray.getColor(shapeViewStyle.gradientStartColor(), Color.TRANSPARENT),
                    typedArray.getColor(shapeViewStyle.gradientEndColor(), Color.TRANSPARENT)
                )
            }
            //渐变类型
            gradientType = typedArray.getInteger(shapeViewStyle.gradientType(), GradientDrawable.LINEAR_GRADIENT)
            //渐变角度
            gradientAngle = typedArray.getFloat(shapeViewStyle.gradientAngle(), 0f).toInt()
        }
    }
}
