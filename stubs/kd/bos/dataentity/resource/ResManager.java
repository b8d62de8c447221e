// 宿主框架的替身（stand-in）：多语言资源，只返回原文
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String resId, String system) {
        return text;
    }
}
