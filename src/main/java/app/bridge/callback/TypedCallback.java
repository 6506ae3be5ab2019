package app.bridge.callback;

import app.ui.recycler.CommonViewHolder;

/**
 * 具体化类型回调接口
 *
 * @param <T> 数据类型泛型
 */
public interface TypedCallback<T> {
    /**
     * 回调方法
     *
     * @param holder   视图持有者
     * @param data     数据对象
     * @param position 操作索引
     */
    void convert(CommonViewHolder holder, T data, int position);
}
