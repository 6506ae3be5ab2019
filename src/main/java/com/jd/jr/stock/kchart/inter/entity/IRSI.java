package com.jd.jr.stock.kchart.inter.entity;

public interface IRSI {
}
