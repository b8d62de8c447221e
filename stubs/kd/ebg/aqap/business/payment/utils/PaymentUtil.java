// 宿主框架的替身（stand-in）：在明细流水号上加 KD 标记
package kd.ebg.aqap.business.payment.utils;

import kd.ebg.aqap.common.model.PaymentInfo;

public class PaymentUtil {
    public static void setKdFlagIDByBankDetailSeqID(PaymentInfo info) {
        info.setBankDetailSeqId("KD" + info.getBankDetailSeqId());
    }
}
