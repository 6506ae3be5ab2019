package com.jd.jrapp.library.common.bean.export;

public interface Bundleable {
}
