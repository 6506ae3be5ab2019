package com.jd.jr.stock.core.reader;

public class FileDisplayActivity {
}
