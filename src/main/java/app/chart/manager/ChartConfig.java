/*
 * Mutable state that a ChartRenderer reads to map data onto pixels. Index spacing, epsilon and
 * zoom drive the x axis. contentRect, unitValue, baseValue and padding drive the price pane, and
 * fullRect, upperBound, lowerBound and pixelScale drive the lower pane. updateScale must be called
 * after unitValue, baseValue, contentRect and padding change, because valueToY and yToValue read
 * the factors it stores.
 */
package app.chart.manager;

import android.graphics.Rect;

public class ChartConfig {
	
	public int mode = 0;
	public int type = 0;
    public int visibleCount , lineCount, lastIndex;
    public int segmentCount = 4;
    
    public int startIndex = 0;
    public float startOffset = 0;
    public float indexSpacing = 5;  	/**相邻点的水平间距*/
    public float scrollOffset = 0;
    public float pivot = 0;
    public float epsilon = Float.MIN_VALUE;
    public float zoom = 1f; //视图缩放
    
    
    public float pixelPerUnitY = 1;     // value 转像素缩放系数
    public float unitPerPixel = 1;     //像素转 value	

    /**价格转坐标缩放*/
    public float pixelScale = 1;
    public float textSize;
    public float touchY;     // y of the last touch, where the selection cursor is drawn
    public Rect fullRect;
    public Rect contentRect;
    public float offsetTop , offsetBottom;
    public float rangeValue;
    public float upperBound;
    public float lowerBound;
    public float baseValue;
    public float unitValue;
    public float referenceValue;
	
	public int precision = 2;
	public String decimalPattern = "0.00";
	/**上下留白*/
	public int padding = 0;
	
	
	
	public void updateScale() {
		
		float height = getUnitValue() - baseValue;
		// 内容区高度扣除上下留白后的可绘制高度
		if (height > 0) {
			pixelPerUnitY = (contentRect.height() - 30 - padding * 2 - 6) / height;// 一个单位对应多少像素
		}
		
		// unitPerPixel is recomputed even when the range is not positive, while pixelPerUnitY then
		// keeps its previous value.
		unitPerPixel = height / (contentRect.height() - 30 - padding * 2 - 6f);
	}
	
	public int getFullBottom() {
		// A null rectangle yields 1 from this getter and from each rectangle getter below.
		return fullRect == null ? 1 : fullRect.bottom;
	}
	
	public int getFullTop() {
		return fullRect == null ? 1 : fullRect.top;
	}
	
	public float getZoom() {
		
		// A zoom of 0 is read as 1, so applyZoomOffset never collapses x to 0 and removeZoomOffset
		// never divides by 0.
		return zoom == 0 ? 1f : zoom;
	}
	
	public int getContentBottom() {
		return contentRect == null ? 1 : contentRect.bottom;
	}
	
	public int getContentHeight() {
		return contentRect == null ? 1 : contentRect.height();
	}
	
	public int getContentTop() {
		return contentRect == null ? 1 : contentRect.top;
	}
	
	/**为0时置为1*/
	public float getUnitValue() {
		// The fallback value is written back to the field, so later direct reads of unitValue also
		// see 1.
		if (unitValue == 0) {
			unitValue = 1;
		}
		return unitValue;
	}
}
