package rx.flow;

/**
 * <pre>
 * 背压策略
 * </pre>
 */
public enum OverflowStrategy {
    // 背压异常
    ERROR,

    // 优先丢弃时间最早的事件
    DROP_OLDEST,

    // 优先丢弃时间最新的事件
    DROP_LATEST
}
