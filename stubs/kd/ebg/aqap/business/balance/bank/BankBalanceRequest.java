// 宿主框架的替身（stand-in）：余额查询请求
package kd.ebg.aqap.business.balance.bank;

import java.time.LocalDate;
import java.util.List;

public class BankBalanceRequest {
    private final BankAcnt acnt;
    private final List<BankAcnt> bankAcntList;
    private final String currency;
    private final LocalDate startDate;
    private final LocalDate endDate;

    public BankBalanceRequest(BankAcnt acnt, List<BankAcnt> bankAcntList, String currency,
                              LocalDate startDate, LocalDate endDate) {
        this.acnt = acnt;
        this.bankAcntList = bankAcntList;
        this.currency = currency;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public BankAcnt getAcnt() {
        return acnt;
    }

    public List<BankAcnt> getBankAcntList() {
        return bankAcntList;
    }

    public String getCurrency() {
        return currency;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }
}
