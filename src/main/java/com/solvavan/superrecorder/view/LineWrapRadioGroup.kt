/*
 * Gives a RadioGroup the same row-wrapping measure and layout, so its buttons flow left to right
 * and onto new rows when the width runs out. onMeasure adds the heights of rows up to
 * expectedMaxLines. onLayout regroups the children into mAllViews and mLineHeight before placing
 * each row. Gravity plays no part in placement: rows keep child order, and the only switch is rtl,
 * which mirrors each row against the right padding edge.
 */
package com.solvavan.superrecorder.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import kotlin.jvm.internal.i_2
import kotlin.math.max

//超出换行
open class LineWrapRadioGroup : RadioGroup {
    /**
     * 存储所有的View，按行记录
     */
    private val mAllViews = ArrayList<List<View>>()

    /**
     * 记录每一行的行高
     */
    private val mLineHeight = ArrayList<Int>()

    /**
     * 判断是否是RTL布局
     */
    private val rtl = i_2.h0(context)
    /**
     * Limits only how many rows add to the measured height; rows past it are still placed by
     * onLayout.
     */
    private var expectedMaxLines = 100
    /**
     * Only two constructors exist, matching the ones RadioGroup itself offers.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    /**
     * 负责设置子控件的测量模式和大小 根据所有子控件设置自己的宽和高
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获得它的父容器为它设置的测量模式和大小
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        // 如果是wrap_content模式,则需要自己计算宽、高
        var width = paddingLeft + paddingRight
        var height = paddingTop + paddingBottom

        // 记录每一行的宽度、高度
        var lineWidth = 0
        var lineHeight = 0

        var lineCount = 0
        // 记录当前childView的宽和高
        var cWidth: Int
        var cHeight: Int
        // 得到内部元素的个数
        val cCount = childCount
        // Example with sizeWidth 300 and buttons taking 140×48, 140×48 and 100×40. The first two
        // fill 280, and the third breaks because 380 > 300. The measured height is padding plus 48
        // plus 40, and the width is the larger of the padding sum and 280.
        for (i in 0 until cCount) {
            val child = getChildAt(i)
            // 测量子View的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // 得到LayoutParams
            val lp = child.layoutParams as MarginLayoutParams
            // 子View占据的宽度
            cWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // 子View占据的高度
            cHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // 换行时候
            if (lineWidth + cWidth > sizeWidth) {
                // 对比得到当前的宽度和高度
                width = max(width, lineWidth)
                // 只累加不超过最大行数的行高
                if (lineCount < expectedMaxLines) {
                    // Rows are still counted past the cap, so lineCount keeps growing while height
                    // stops.
                    height += lineHeight
                }
                // 更新行高内容信息
                lineCount += 1
                // The breaking child opens the next row with its own width and height.
                lineWidth = cWidth
                lineHeight = cHeight

            } else {
                // 未换行
                // 叠加行宽
                lineWidth += cWidth
                // 获得此行内容的最大高度
                lineHeight = max(lineHeight.toDouble(), cHeight.toDouble()).toInt()
            }
            // 如果是最后一个元素 记录最终数值
            if (i == cCount - 1) {
                // Closes the final row, which no later break would record.
                width = max(width, lineWidth)
                if (lineCount < expectedMaxLines) {
                    height += lineHeight
                }
                // 更新行行信息
                lineCount += 1
            }

        }
        // 保存最终宽和高 经过计算之后的宽和高
        setMeasuredDimension(
            if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else width,
            if (modeHeight == MeasureSpec.EXACTLY) sizeHeight else height
        )
    }

    /**
     * 负责保存和计算子布局相关的参数,位置内容分布...
     */
    override fun onLayout(
        changed: Boolean, l: Int, t: Int, r: Int,
        b: Int
    ) {
        // 每次布局清理资源
        mAllViews.clear()
        // Cleared first so that rows from a pass with other children or widths do not leak in.
        mLineHeight.clear()
        // 当前ViewGroup的宽度
        val width = this.width
        // 夹在每行的View
        var lineViews = ArrayList<View>()

        // 记录当前行的宽度、高度
        var lineWidth = 0
        var lineHeight = 0

        // 得到内部元素的个数
        val cCount = this.childCount

        // 遍历所有孩子
        for (i in 0..<cCount) {
            val child = this.getChildAt(i)
            // The cast works for inflated children because generateLayoutParams hands out
            // RadioGroup.LayoutParams, a LinearLayout.LayoutParams with margins.
            val lp = child.layoutParams as MarginLayoutParams

            // 子View占据的宽度
            val cWidth = child.measuredWidth
            val cHeight = child.measuredHeight

            // 判断是否需要另起一行
            if (lineWidth + cWidth + lp.leftMargin + lp.rightMargin > width) {
                // 将当前行的childView保存，然后开启新的ArrayList保存下一行的childView
                mLineHeight.add(lineHeight)
                // Row and height are appended together, so index i of both lists describes the
                // same row.
                mAllViews.add(lineViews)
                // 重置行高
                lineHeight = 0 + lp.topMargin + lp.bottomMargin
                // 重置行的宽度
                lineWidth = 0
                lineViews = ArrayList()
            }
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin
            lineHeight = max(
                lineHeight.toDouble(),
                (cHeight + lp.topMargin + lp.bottomMargin).toDouble()
            ).toInt()
            lineViews.add(child)

        }
        // 处理最后一行
        mLineHeight.add(lineHeight)
        // The open last row is saved here. An empty group yields one empty row of height 0.
        mAllViews.add(lineViews)

        // 设置子View的位置
        var left = 0
        var top = paddingTop
        var right = 0
        var bottom = 0


        // 得到总行数
        val lineNums = mAllViews.size
        // The measured width less the right padding is the reference edge when rtl is true. rtl was fixed at
        // construction from i_2.h0(context).
        lineWidth = this.measuredWidth - paddingRight
        for (i in 0 until lineNums) {
            // 每一行的所有的views
            val views = mAllViews[i]
            // 当前行的最大高度
            lineHeight = mLineHeight[i]
            // left restarts at 0 for every row and tracks the advance from the start edge; padding
            // is added only in the positions below.
            left = 0
            for (j in 0 until views.size) {
                val child = views[j]

                if (child.visibility == GONE) continue
                val lp = child.layoutParams as MarginLayoutParams
                val childLeft: Int
                if (rtl) {
                    // Example with measuredWidth 320, paddingRight 8, marginStart 0, left 0 and a
                    // 100-wide child: right is 312 and childLeft 212. The next child's right edge
                    // then starts from 212, less its marginStart.
                    right = lineWidth - (lp.marginStart + left)
                    childLeft = right - child.measuredWidth
                } else {
                    // Left-to-right placement adds paddingLeft here because left starts at 0.
                    childLeft = paddingLeft + left + lp.leftMargin
                    right = childLeft + child.measuredWidth
                }
                val childTop = lp.topMargin + top
                bottom = childTop + child.measuredHeight
                // 为子View进行布局
                child.layout(childLeft, childTop, right, bottom)
                // Advances by the child plus both margins; GONE children skip this step and take
                // no room.
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
            // The next row starts below this row's tallest height, margins included.
            top += lineHeight
        }

    }

    override fun generateLayoutParams(attrs: AttributeSet): RadioGroup.LayoutParams {
        return RadioGroup.LayoutParams(context, attrs)
    }

    fun setMaxLine(maxLine: Int) {
        // No layout is requested here, so the cap applies on the next measure.
        expectedMaxLines = maxLine
    }
}
