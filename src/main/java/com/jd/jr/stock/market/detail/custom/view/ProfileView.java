package com.jd.jr.stock.market.detail.custom.view;

public class ProfileView {
}
