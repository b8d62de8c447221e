/*
 * Body of the history-balance request: one account and one data date. Unlike the OPCB000003 body,
 * its keys are camelCase, as BankServer reads them.
 */
package kd.ebg.aqap.banks.bsz.dc.bean;

//历史余额查询请求体
public class OPCB000063_Send {
    //企业结算账号
    private String clientAcctNo;
    //数据日期
    private String dataDate;

    public String getClientAcctNo() {
        return clientAcctNo;
    }

    public void setClientAcctNo(String clientAcctNo) {
        this.clientAcctNo = clientAcctNo;
    }

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }
}
