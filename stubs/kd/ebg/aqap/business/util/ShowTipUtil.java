// 宿主框架的替身（stand-in）：银行返回错误的提示文本
package kd.ebg.aqap.business.util;

public class ShowTipUtil {
    public static String getResponseErrorTips(String code, String msg) {
        return String.format("银行返回错误，返回码：%s，返回信息：%s", code, msg);
    }
}
