// 宿主框架的替身（stand-in）：余额查询服务的基类
package kd.ebg.aqap.business.balance.atomic;

import java.util.List;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankAcnt;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.utils.BigDecimalHelper;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public abstract class AbstractBalanceImpl {

    public abstract String pack(BankBalanceRequest request);

    public abstract EBBankBalanceResponse doBiz(BankBalanceRequest request);

    public abstract EBBankBalanceResponse parse(BankBalanceRequest request, String data);

    public abstract String getDeveloper();

    public abstract String getBizCode();

    public abstract String getBizDesc();

    protected void setCurrentBalance(BalanceInfo info, String balance) {
        info.setCurrentBalance(BigDecimalHelper.str2BigDecimalForBalance(balance, false));
    }

    protected void setAvailableBalance(BalanceInfo info, String balance) {
        info.setAvailableBalance(BigDecimalHelper.str2BigDecimalForBalance(balance, true));
    }

    //按银行返回的账号匹配请求中的账户
    protected void setBankAcnt(BalanceInfo info, List<BankAcnt> acnts, String accNo) {
        for (BankAcnt acnt : acnts) {
            if (acnt.getAccNo().equals(accNo)) {
                info.setBankAcnt(acnt);
                return;
            }
        }
        throw EBExceiptionUtil.serviceException("银行返回的账号不在请求账户中：" + accNo);
    }

    protected void setBankCurrency(BalanceInfo info, String currency) {
        info.setBankCurrency(currency);
    }
}
