package com.ralrarix.stock.network.httpgps.bean;

public class BaseBean {
}
