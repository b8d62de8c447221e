/*
 * Body of the history-balance reply: a list of Bill rows, each with a balance, an available
 * balance and a data date, all kept as Strings. Text that is not a number, such as abc, is
 * accepted here; BalanceTest shows it surfacing later as an error entry.
 */
package kd.ebg.aqap.banks.bsz.dc.bean;

import java.util.List;

//历史余额查询响应体
public class OPCB000063_Receive {
    /**
     * Stays null when the reply has no billList key; BankServer sends an empty array when it has
     * no row for the requested day.
     */
    private List<Bill> billList;

    public List<Bill> getBillList() {
        return billList;
    }

    public void setBillList(List<Bill> billList) {
        this.billList = billList;
    }

    public static class Bill {
        //余额
        private String balance;
        //可用余额
        private String actualBal;
        //数据日期
        private String dataDate;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getActualBal() {
            return actualBal;
        }

        public void setActualBal(String actualBal) {
            this.actualBal = actualBal;
        }

        public String getDataDate() {
            return dataDate;
        }

        public void setDataDate(String dataDate) {
            this.dataDate = dataDate;
        }
    }
}
