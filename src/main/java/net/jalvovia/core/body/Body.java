package net.jalvovia.core.body;

/**
 * 请求体：json 字符串或多文件上传表单
 */
public abstract class Body {
}
