package com.jd.jr.stock.core.statistics.inter;

public interface IStatisticsHandler {
}
