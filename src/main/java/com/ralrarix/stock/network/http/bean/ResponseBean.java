package com.ralrarix.stock.network.http.bean;

public class ResponseBean<T> {
}
