package com.jd.jr.stock.kchart.inter;

public interface IMinChartDraw {
}
