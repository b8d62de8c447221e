/*
 * Body of the account-information reply, filled by fastjson through these setters when
 * OPCB000003.getrecvRoot parses the raw text. Every field, including both balances, is kept as a
 * String, so an amount keeps its exact bank text until it is converted; BalanceTest expects a
 * current balance of 125000.50 and an available balance of 120000.00 to come out as BigDecimal
 * values.
 */
package kd.ebg.aqap.banks.bsz.dc.bean;

//账户信息查询响应体
public class OPCB000003_Receive {
    //户名
    private String ACCT_NAME;
    //账号
    private String CLIENT_ACCT_NO;
    //当前余额
    private String PRESENT_BALANCE;
    //今日可用余额
    private String TODAY_AVAIL_AMT;
    //币种
    private String CCY;

    public String getACCT_NAME() {
        return ACCT_NAME;
    }

    public void setACCT_NAME(String ACCT_NAME) {
        this.ACCT_NAME = ACCT_NAME;
    }

    public String getCLIENT_ACCT_NO() {
        return CLIENT_ACCT_NO;
    }

    public void setCLIENT_ACCT_NO(String CLIENT_ACCT_NO) {
        this.CLIENT_ACCT_NO = CLIENT_ACCT_NO;
    }

    public String getPRESENT_BALANCE() {
        return PRESENT_BALANCE;
    }

    public void setPRESENT_BALANCE(String PRESENT_BALANCE) {
        this.PRESENT_BALANCE = PRESENT_BALANCE;
    }

    public String getTODAY_AVAIL_AMT() {
        return TODAY_AVAIL_AMT;
    }

    public void setTODAY_AVAIL_AMT(String TODAY_AVAIL_AMT) {
        this.TODAY_AVAIL_AMT = TODAY_AVAIL_AMT;
    }

    public String getCCY() {
        return CCY;
    }

    public void setCCY(String CCY) {
        this.CCY = CCY;
    }
}
