/*
 * Converts between chart data and screen coordinates with one ChartConfig created alongside the
 * renderer. Indices map to x through indexSpacing, price-pane values map to y through the factors
 * that updateScale computes, and lower-pane values map through upperBound and pixelScale.
 * findNearestIndex inverts indexToX by recursive bisection, and the draw methods join two mapped
 * points.
 */
package app.chart.manager;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ChartRenderer {
	
	public ChartConfig config;
	
	public ChartRenderer() {
		
		config = new ChartConfig();
	}
	
	// A line in the price pane (contentRect, unitValue/baseValue), which valueToY maps.
	public void drawPriceLine(Canvas canvas, Paint paint, float startIndex, float closePrice, float endIndex, float prevClosePrice) {
		canvas.drawLine(startIndex, valueToY(closePrice), endIndex, valueToY(prevClosePrice), paint);
	}
	
	// A line in the lower pane (fullRect, upperBound/lowerBound), which priceToY maps.
	public void drawValueLine(Canvas canvas, Paint paint, float startIndex, float closeValue, float endIndex, float prevCloseValue) {
		canvas.drawLine(startIndex, priceToY(closeValue), endIndex, priceToY(prevCloseValue), paint);
	}
	
	public float priceToY(float price) {//价格坐标
		if (config == null || config.contentRect == null) return 0;
		// upperBound lands 30 px below fullRect.top, and each unit below it moves the point down
		// by pixelScale px.
		return (config.upperBound - price) * config.pixelScale + config.fullRect.top + 30;
	}
	
	/** 找最近的点 */
	public int findNearestIndex(float x) {
		if (config == null) return 0;
		
		// The search covers indices 0 to lastIndex-1. A lastIndex of 0 or less searches only index
		// 0.
		return binarySearchIndex(x, 0, config.lastIndex > 0 ? config.lastIndex - 1 : 0);
	}
	
	/** 二分查找 */
	public int binarySearchIndex(float x, int minIndex, int maxIndex) {
		if (maxIndex == minIndex) return minIndex;
		
		if (maxIndex - minIndex == 1) {
			float minXDis = indexToX(minIndex);
			float maxXDis = indexToX(maxIndex);
			// With two adjacent candidates the closer one wins, and a tie goes to the lower index.
			return Math.abs(x - minXDis) <= Math.abs(x - maxXDis) ? minIndex : maxIndex;
		}
		
		// Both halves keep the midpoint; for example, range 0..10 splits at 5 into 0..5 or 5..10.
		// The range shrinks while it spans at least 2, so the recursion ends.
		int midIndex = (maxIndex - minIndex) / 2 + minIndex;
		float midXDis = indexToX(midIndex);
		
		if (x < midXDis) {
			return binarySearchIndex(x, minIndex, midIndex);
		}
		else if (x > midXDis) {
			return binarySearchIndex(x, midIndex, maxIndex);
		}
		else {
			return midIndex;
		}
	}
	
	public float indexToX(int index) {//水平坐标
		
		if (config == null) {
			return 0;
		}

		// Index 4 with spacing 5 gives x 20. No start index or scroll offset is applied here.
		return index * config.indexSpacing;
	}
	
	public float applyZoomOffset(float x) {//应用缩放偏移
		
		if (config == null) {
			return x;
		}
		
		return (x + config.epsilon) * config.getZoom();
	}
	
	public float removeZoomOffset(float x) {//移除缩放偏移
		
		if (config == null) {
			return x;
		}
		
		// This is the exact inverse of applyZoomOffset: it divides by the zoom and then subtracts
		// epsilon.
		return x / config.getZoom() + -config.epsilon;
	}
	
	public float valueToY(float value) {//数值转y坐标
		if (config == null || config.contentRect == null) return 0;
		
		// When the value range is zero, every value is drawn at the vertical centre of the content
		// area.
		if (config.getUnitValue() == config.baseValue) {//取值范围为0时居中
			
			return config.getContentTop() + config.getContentHeight() / 2;
		}
		
		// The top margin is 15 + padding + 3, half of the margin that updateScale removes. So
		// unitValue maps to the top of the drawable band: with top 0, padding 10 and pixelPerUnitY
		// 1.8, a value of 100 gives 28, and baseValue 0 gives 208.
		return config.contentRect.top + 15 + config.padding + 3f + (config.getUnitValue() - value) * config.pixelPerUnitY;
	}
	
	public float yToValue(float y) {//y坐标转数值
		// Measures up from the content bottom, less the same margin. With bottom 236, padding 10
		// and unitPerPixel 100/180, y 208 maps back to 0.
		float value = config.baseValue + (config.getContentBottom() - y - 15 - config.padding - 3f) * config.unitPerPixel;
		
		return value;
	}
	
	public float yToPrice(float y) {
		// Linear mapping over the full rectangle: its bottom gives lowerBound and its top gives
		// upperBound.
		float price = (config.getFullBottom() - y) / (config.getFullBottom() - config.getFullTop()) * (config.upperBound - config.lowerBound) + config.lowerBound;
		
		return price;
	}
}
