// 宿主框架的替身（stand-in）：余额文本转金额
package kd.ebg.aqap.common.utils;

import java.math.BigDecimal;

import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class BigDecimalHelper {
    //canBeEmpty 为 true 时空余额得 null，否则报错
    public static BigDecimal str2BigDecimalForBalance(String balance, boolean canBeEmpty) {
        if (balance == null || balance.trim().isEmpty()) {
            if (canBeEmpty) {
                return null;
            }
            throw EBExceiptionUtil.serviceException("余额为空");
        }
        try {
            return new BigDecimal(balance.trim());
        } catch (NumberFormatException e) {
            throw EBExceiptionUtil.serviceException("余额格式错误：" + balance, e);
        }
    }
}
