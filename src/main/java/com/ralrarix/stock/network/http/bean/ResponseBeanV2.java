package com.ralrarix.stock.network.http.bean;

public class ResponseBeanV2<T> {
}
