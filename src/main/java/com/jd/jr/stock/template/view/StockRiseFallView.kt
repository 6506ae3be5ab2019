/*
 * Draws a horizontal bar split into red, level and green blocks whose widths follow the ratio of
 * redValue, levelValue and greenValue, with slanted, gapped edges between neighbours. onDraw
 * shifts the canvas inside the padding and derives the slant from the height. It then picks a
 * layout by which values are zero: three slanted blocks, one full rectangle through fillRectPath,
 * or two blocks through drawSlantedPair. The three Path objects are reset and rebuilt on every
 * draw.
 */
package com.jd.jr.stock.template.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.util.CommonUtils
import com.ralrarix.stock.common.ui.R

class StockRiseFallView(context: Context, attrs: AttributeSet?) : View(
    context, attrs, 0
) {

    /**
     * Only the ratio of these three matters, since onDraw divides each by their sum; assigning
     * them triggers no redraw here.
     */
    var redValue = 100
    var greenValue = 50
    var levelValue = 100

    private val greenPaint = Paint()
    private val levelPaint = Paint()
    private val redPaint = Paint()

    /**
     * Pixel shift between the top and bottom of each slanted edge, recomputed in every onDraw, so
     * it is zero before the first draw.
     */
    private var slantOffset = 0 // 斜切偏移量
    private val gapDp = 2f      // 间隙大小（dp）

    private val redPath = Path()
    private val levelPath = Path()
    private val greenPath = Path()

    init {
        levelPaint.color = CommonUtils.getColorCompat(context, R.color.shhxj_color_level_three)
        redPaint.color = CommonUtils.getColorCompat(context, R.color.shhxj_color_red)
        greenPaint.color = CommonUtils.getColorCompat(context, R.color.shhxj_color_green)
        // 设置绘制样式为填充
        levelPaint.style = Paint.Style.FILL
        redPaint.style = Paint.Style.FILL
        greenPaint.style = Paint.Style.FILL

    }


    /**
     * Rounds to the nearest pixel: 2dp at density 1.5 gives 3.5, truncated to 3; at density 2 it
     * gives 4.
     */
    private fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Fills the whole content area in one colour, with no slant or gap, for the cases where only
     * one value is non-zero.
     */
    private fun fillRectPath(path: Path, width: Int, height: Int, canvas: Canvas?, paint: Paint) {
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
        canvas?.drawPath(path, paint)
    }

    /**
     * The right block starts slantOffset plus the gap past the left block's top edge, and the same
     * distance past its bottom edge, so the two slanted edges stay parallel.
     */
    private fun drawSlantedPair(
        leftPath: Path,
        rightPath: Path,
        leftPaint: Paint,
        rightPaint: Paint,
        leftWidth: Int,
        height: Int,
        canvas: Canvas?,
        viewWidth: Int
    ) {
        leftPath.reset()
        rightPath.reset()
        // 左侧色块
        leftPath.moveTo(0f, 0f)
        leftPath.lineTo(leftWidth.toFloat(), 0f)
        leftPath.lineTo((leftWidth - slantOffset).toFloat(), height.toFloat())
        leftPath.lineTo(0f, height.toFloat())
        leftPath.close()
        canvas?.drawPath(leftPath, leftPaint)
        // 右侧色块
        val gapSize = dpToPx(context, gapDp)
        val redEndX = (leftWidth + slantOffset + gapSize).toFloat()
        rightPath.moveTo(redEndX, 0f)
        rightPath.lineTo(viewWidth.toFloat(), 0f)
        rightPath.lineTo(viewWidth.toFloat(), height.toFloat())
        rightPath.lineTo(redEndX - slantOffset, height.toFloat())
        rightPath.close()
        canvas?.drawPath(rightPath, rightPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 获取view的内边距
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom
        // Because padding moves the origin, every path below is built from 0,0 inside the content
        // area.
        canvas?.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        // 计算view的可用宽度和高度，减去内边距
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        // A 15 pixel content height gives a 10 pixel slant, by integer division.
        slantOffset = availableHeight * 2 / 3
        val totalPercent = redValue + levelValue + greenValue
        if (totalPercent == 0) return // 防止除以零错误
        // 根据占比计算色块的宽度
        val redWidth = (availableWidth * redValue) / totalPercent
        val greenWidth = (availableWidth * greenValue) / totalPercent
        // Branch order matters: all three non-zero first, then the two-zero cases, then the
        // single-zero cases.
        if (redValue != 0 && levelValue != 0 && greenValue != 0) {
            redPath.reset()
            levelPath.reset()
            greenPath.reset()
            // 绘制左侧红色区域（包含倒梯形）
            redPath.moveTo(0f, 0f)
            redPath.lineTo(redWidth.toFloat(), 0f)
            redPath.lineTo((redWidth - slantOffset).toFloat(), availableHeight.toFloat())
            redPath.lineTo(0f, availableHeight.toFloat())
            redPath.close()
            canvas?.drawPath(redPath, redPaint)

            // 计算中间灰色区域的宽度
            val middleGrayWidth = greenWidth
            val gapSize = dpToPx(context, gapDp) // 间隙的宽度
            // 绘制中间灰色区域
            val grayStartX = (redWidth + slantOffset + gapSize).toFloat()
            levelPath.moveTo(grayStartX, 0f) // 左侧起始位置包含倒梯形
            levelPath.lineTo(grayStartX + middleGrayWidth, 0f) // 右侧边界
            levelPath.lineTo(
                grayStartX + middleGrayWidth - slantOffset, availableHeight.toFloat()
            ) // 斜切线
            levelPath.lineTo(
                grayStartX - slantOffset, availableHeight.toFloat()
            ) // 左侧边界（包含倒梯形）
            levelPath.close()
            canvas?.drawPath(levelPath, levelPaint)

            // In the example this is 114 + 50 + 4 + 10 = 178, keeping the green edge parallel to
            // the others.
            val startgreenX =
                grayStartX + middleGrayWidth + dpToPx(context, gapDp) + slantOffset
            // 绘制右侧绿色区域（包含梯形）
            greenPath.moveTo(startgreenX, 0f)
            greenPath.lineTo(width.toFloat(), 0f)
            greenPath.lineTo(width.toFloat(), availableHeight.toFloat())
            greenPath.lineTo(startgreenX - slantOffset, availableHeight.toFloat())
            greenPath.close()
            canvas?.drawPath(greenPath, greenPaint)
        } else if (greenValue == 0 && levelValue == 0) {
            fillRectPath(redPath, availableWidth, availableHeight, canvas, redPaint)
        } else if (redValue == 0 && levelValue == 0) {
            fillRectPath(levelPath, availableWidth, availableHeight, canvas, levelPaint)
        } else if (redValue == 0 && greenValue == 0) {
            fillRectPath(greenPath, availableWidth, availableHeight, canvas, greenPaint)
        } else if (redValue == 0) {
            drawSlantedPair(
                levelPath, greenPath, levelPaint, greenPaint, greenWidth, availableHeight, canvas,
                availableWidth
            )
        } else if (greenValue == 0) {
            drawSlantedPair(
                redPath, greenPath, redPaint, greenPaint, redWidth, availableHeight, canvas,
                availableWidth
            )
        } else if (levelValue == 0) {
            drawSlantedPair(
                redPath, levelPath, redPaint, levelPaint, redWidth, availableHeight, canvas,
                availableWidth
            )
        }
    }

    /**
     * Each wrap_content side gets 400 or 20 raw pixels, and the other side takes the spec size;
     * with neither side wrap_content, the size from super.onMeasure stands.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredWidth = 400
        val desiredHeight = 20
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val width: Int
        val height: Int
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Wrap content in both dimensions
            width = desiredWidth
            height = desiredHeight
            setMeasuredDimension(width, height)
        } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Wrap content in width
            width = desiredWidth
            height = heightSize
            setMeasuredDimension(width, height)
        } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Wrap content in height
            width = widthSize
            height = desiredHeight
            setMeasuredDimension(width, height)
        }
    }
}
