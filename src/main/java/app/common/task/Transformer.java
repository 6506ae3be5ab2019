package app.common.task;

/**
 * 数据转换接口
 *
 * @param <T> 泛型参数类型
 * @param <R> 泛型返回值类型
 */
@FunctionalInterface
public interface Transformer<T, R> {

    /**
     * 数据转换
     *
     * @param t 传入数据
     * @return <R> 泛型对象
     */
    R apply(T t);
}
