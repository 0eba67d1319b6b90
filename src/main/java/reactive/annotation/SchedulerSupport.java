package reactive.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注方法或类型所使用的调度器。
 */
@Documented
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SchedulerSupport {
    /**
     * 使用自定义的调度器。
     */
    String CUSTOM = "custom";
    /**
     * 计算调度器。
     */
    String COMPUTATION = "io.reactivex:computation";

    /**
     * IO 调度器。
     */
    String IO = "io.reactivex:io";

    /**
     * 新线程调度器。
     */
    String NEW_THREAD = "io.reactivex:new-thread";

    /**
     * 没有指明调度器。
     */
    String NONE = "none";

    /**
     * trampoline 调度器。
     */
    String TRAMPOLINE = "io.reactivex:trampoline";

    /**
     * 返回调度器的名字。
     */
    String value();
}
