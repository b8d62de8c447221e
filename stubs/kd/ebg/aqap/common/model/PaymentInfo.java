// 宿主框架的替身（stand-in）：支付信息
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PaymentInfo {
    private final String detailBizNo;
    private String bankDetailSeqId;
    private final String explanation;
    private final String bankBatchSeqId;
    private final BigDecimal amount;
    //宿主保存在支付信息上的系统字段
    private final Map<String, String> sysFields = new HashMap<>();

    public PaymentInfo(String detailBizNo, String bankDetailSeqId, String explanation,
                       String bankBatchSeqId, BigDecimal amount) {
        this.detailBizNo = detailBizNo;
        this.bankDetailSeqId = bankDetailSeqId;
        this.explanation = explanation;
        this.bankBatchSeqId = bankBatchSeqId;
        this.amount = amount;
    }

    public String getDetailBizNo() {
        return detailBizNo;
    }

    public String getBankDetailSeqId() {
        return bankDetailSeqId;
    }

    public void setBankDetailSeqId(String bankDetailSeqId) {
        this.bankDetailSeqId = bankDetailSeqId;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getBankBatchSeqId() {
        return bankBatchSeqId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Map<String, String> getSysFields() {
        return sysFields;
    }
}
