// 宿主框架的替身（stand-in）：拼接业务编号
package kd.ebg.aqap.common.core.utils;

public class BizNoUtil {
    public static String cont(String first, String second) {
        return first + second;
    }
}
