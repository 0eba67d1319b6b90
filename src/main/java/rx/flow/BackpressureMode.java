package rx.flow;

/**
 * <pre>
 * 背压模式
 * </pre>
 */
public enum BackpressureMode {
    // 忽略背压
    MISSING,

    // 背压异常
    ERROR,

    // 缓存
    BUFFER,

    // 丢弃后续事件
    DROP,

    // 保留最新的事件
    LATEST
}
