// 宿主框架的替身（stand-in）：银行账户
package kd.ebg.aqap.business.balance.bank;

public class BankAcnt {
    private final String accNo;

    public BankAcnt(String accNo) {
        this.accNo = accNo;
    }

    public String getAccNo() {
        return accNo;
    }
}
