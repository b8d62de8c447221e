// 宿主框架的替身（stand-in）
package kd.ebg.egf.common.utils.string;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
