/*
 * Body of the account-information request, built by OPCB000003.getSendRoot: CLIENT_ACCT_NO is
 * always set from the request's account, and ACCT_SERIAL_NO only when BankBusinessConfig marks
 * that account as fixed. Otherwise it stays null, and fastjson leaves null fields out of the JSON
 * by default.
 */
package kd.ebg.aqap.banks.bsz.dc.bean;

import com.alibaba.fastjson.annotation.JSONField;

//账户信息查询请求体，@JSONField 保持报文字段名大写
public class OPCB000003_Send {
    //企业结算账号
    @JSONField(name = "CLIENT_ACCT_NO")
    private String CLIENT_ACCT_NO;
    //账户序号（定期户）
    @JSONField(name = "ACCT_SERIAL_NO")
    private String ACCT_SERIAL_NO;

    public String getCLIENT_ACCT_NO() {
        return CLIENT_ACCT_NO;
    }

    public void setCLIENT_ACCT_NO(String CLIENT_ACCT_NO) {
        this.CLIENT_ACCT_NO = CLIENT_ACCT_NO;
    }

    public String getACCT_SERIAL_NO() {
        return ACCT_SERIAL_NO;
    }

    public void setACCT_SERIAL_NO(String ACCT_SERIAL_NO) {
        this.ACCT_SERIAL_NO = ACCT_SERIAL_NO;
    }
}
