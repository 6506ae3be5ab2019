package app.common.task;

/**
 * 无参无返回值动作接口
 */
@FunctionalInterface
public interface Action {
    /**
     * 执行动作
     */
    void run();
}
