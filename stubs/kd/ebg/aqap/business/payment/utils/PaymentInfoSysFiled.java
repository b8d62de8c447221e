// 宿主框架的替身（stand-in）：读取支付信息的系统字段
package kd.ebg.aqap.business.payment.utils;

import kd.ebg.aqap.common.model.PaymentInfo;

public class PaymentInfoSysFiled {
    public static String get(PaymentInfo info, String name) {
        return info.getSysFields().get(name);
    }
}
