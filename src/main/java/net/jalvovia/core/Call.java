package net.jalvovia.core;

// 请求对象
public interface Call {
}
