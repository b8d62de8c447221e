/*
 * Serves the bank's account-balance query: getSendRoot builds the request body from the request's
 * account number and start date, getrecvRoot parses the JSON reply into a typed Root, and
 * recvStrategy checks the header and turns each returned bill into a BalanceInfo. The caller is
 * expected to run these in that order around the transport, using getTransCode to pick the
 * transaction. One shared instance is reached through getInstance.
 */
package kd.ebg.aqap.banks.bsz.dc.services.interfaces;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.common.collect.Lists;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.bsz.dc.bean.Header4Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.Header4Send;
import kd.ebg.aqap.banks.bsz.dc.bean.OPCB000063_Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.OPCB000063_Send;
import kd.ebg.aqap.banks.bsz.dc.bean.Root;
import kd.ebg.aqap.banks.bsz.dc.utils.Utils;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.utils.BigDecimalHelper;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.LocalDateUtil;

/**
 * 账户余额查询
 */
public class OPCB000063 implements IMiniService<Root<Header4Send, OPCB000063_Send>,
        Root<Header4Receive, OPCB000063_Receive>, BankBalanceRequest, EBBankBalanceResponse> {

    // 使用单例作为服务类,定义私有内部类
    private static class Holder {
        /**
         * The nested holder is loaded only when getInstance first runs, so the instance is created
         * lazily and once by the JVM's class initialization.
         */
        private static final OPCB000063 INSTANCE = new OPCB000063();
    }

    public static EBGLogger logger = EBGLogger.getInstance().getLogger(OPCB000063.class);

    public static OPCB000063 getInstance() {
        return Holder.INSTANCE;
    }

    public static String transCode = "OPCB000063";

    /**
     * Only the start date is sent as the data date, so the bank is asked about a single day even
     * though the request carries an end date.
     */
    @Override
    public Root<Header4Send, OPCB000063_Send> getSendRoot(BankBalanceRequest rqst) throws Exception {
        Root<Header4Send, OPCB000063_Send> root = new Root<>();
        //request body
        OPCB000063_Send body = new OPCB000063_Send();
        // 企业结算账号
        body.setClientAcctNo(rqst.getAcnt().getAccNo());
        // 数据日期
        body.setDataDate(LocalDateUtil.formatDate(rqst.getStartDate()));
        root.setBody(body);
        return root;
    }

    /**
     * The anonymous TypeReference keeps both generic parameters so fastjson fills the header and
     * body with the concrete receive beans.
     */
    @Override
    public Root<Header4Receive, OPCB000063_Receive> getrecvRoot(String rspStr) {
        return JSON.parseObject(rspStr,
                new TypeReference<Root<Header4Receive, OPCB000063_Receive>>() {
                });
    }

    @Override
    public String getTransCode() {
        return transCode;
    }

    @Override
    public EBBankBalanceResponse recvStrategy(Root<Header4Receive, OPCB000063_Receive> root,
                                              BankBalanceRequest bankBalanceRequest) throws Exception {
        Header4Receive header = root.getHeader();
        OPCB000063_Receive body = root.getBody();
        // Null codes become "" before comparison, so a missing RET_CODE fails the "000000" check
        // instead of passing.
        String headStatusCode = Utils.nullAsBlank(header.getRET_CODE());
        String headStatusMsg = Utils.nullAsBlank(header.getRET_MSG());
        Utils.checkRspCode(headStatusCode, headStatusMsg, "000000");
        // This only checks that the body object is not null.
        if (Utils.allfieldIsNUll(body)) {
            throw EBExceiptionUtil.serviceException(
                    ResManager.loadKDString("银行返回报文header状态为000000，但body为空，需详询银行！", "OPCB000003_0", "ebg-aqap-banks-bsz-dc"));
        }

        // 组装查询到的响应对象 List<BalanceInfo>

        List<OPCB000063_Receive.Bill> billList = body.getBillList();

        ArrayList<BalanceInfo> balanceInfos = new ArrayList<>(16);
        // Each bill is priced from the strings as sent, with available balance parsed with flag
        // true and current balance with false before the date is checked.
        for (OPCB000063_Receive.Bill bill : billList) {
            BalanceInfo balance = new BalanceInfo();
            balance.setBankAcnt(bankBalanceRequest.getAcnt());
            balance.setBankCurrency(bankBalanceRequest.getCurrency());
            // A default time of midnight on the start date is set first, so a bill that errors in
            // the try block still carries a date.
            balance.setBalanceDateTime(bankBalanceRequest.getStartDate().atTime(0, 0));
            try {
                String ye = bill.getBalance();
                String kyye = bill.getActualBal();
                balance.setAvailableBalance(BigDecimalHelper.str2BigDecimalForBalance(kyye, true));
                balance.setCurrentBalance(BigDecimalHelper.str2BigDecimalForBalance(ye, false));
                String dataDate = bill.getDataDate();
                LocalDate localDate = LocalDateUtil.parserDate(dataDate);
                // Bills dated before or after the end date are dropped, so only bills whose date
                // equals the end date reach the list; with end date 2-5, a bill for 2-4 is
                // skipped.
                if (localDate.isBefore(bankBalanceRequest.getEndDate())) {
                    continue;
                }
                if (localDate.isAfter(bankBalanceRequest.getEndDate())) {
                    continue;
                }
                balance.setBalanceDateTime(bankBalanceRequest.getEndDate().atTime(0, 0));
            } catch (Exception e) {
                // A bad amount or date keeps the bill in the result with its message as the error
                // instead of failing the whole response.
                balance.setError(e.getMessage());
            }

            balanceInfos.add(balance);
        }
        return new EBBankBalanceResponse(Lists.newArrayList(balanceInfos));
    }
}
