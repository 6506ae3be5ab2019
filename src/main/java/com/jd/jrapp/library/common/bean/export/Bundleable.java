package com.jd.jrapp.library.common.bean.export;

import android.os.Bundle;

/**
 * 可转成 Bundle 传递的参数对象
 */
public interface Bundleable {

    Bundle asBundle();
}
