// 宿主框架的替身（stand-in）：业务异常
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {
    public static RuntimeException serviceException(String msg) {
        return new RuntimeException(msg);
    }

    public static RuntimeException serviceException(String msg, Throwable cause) {
        return new RuntimeException(msg, cause);
    }
}
