package com.jd.jr.stock.core.community.view;

public class SpaceLineAlignTextView {
}
