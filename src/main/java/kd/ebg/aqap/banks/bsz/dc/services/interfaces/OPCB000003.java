/*
 * Message service for the account-information transaction, used for today's balance. There is a
 * single instance per JVM. getSendRoot fills only the body, leaving the header to Packer.
 * getrecvRoot parses the raw reply into a typed header and body, and recvStrategy hands the parsed
 * Root to a new TodayBalanceImpl.
 */
package kd.ebg.aqap.banks.bsz.dc.services.interfaces;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import kd.ebg.aqap.banks.bsz.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.bsz.dc.bean.Header4Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.Header4Send;
import kd.ebg.aqap.banks.bsz.dc.bean.OPCB000003_Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.OPCB000003_Send;
import kd.ebg.aqap.banks.bsz.dc.bean.Root;
import kd.ebg.aqap.banks.bsz.dc.services.balance.TodayBalanceImpl;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;

/**
 * 账户信息查询（今日余额）
 */
public class OPCB000003 implements IMiniService<Root<Header4Send, OPCB000003_Send>,
        Root<Header4Receive, OPCB000003_Receive>, BankBalanceRequest, EBBankBalanceResponse> {

    // 使用单例作为服务类,定义私有内部类
    private static class Holder {
        /**
         * The JVM initializes Holder, and so INSTANCE, on the first getInstance call, exactly once
         * and thread-safely.
         */
        private static final OPCB000003 INSTANCE = new OPCB000003();
    }

    public static OPCB000003 getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Packer compares bizCode with this value through getTransCode to select this service.
     */
    public static String transCode = "OPCB000003";

    @Override
    public Root<Header4Send, OPCB000003_Send> getSendRoot(BankBalanceRequest rqst) throws Exception {
        Root<Header4Send, OPCB000003_Send> root = new Root<>();
        OPCB000003_Send body = new OPCB000003_Send();
        // getAcnt() must return a non-null account here, or a NullPointerException is thrown
        // before any body field is set.
        String accNo = rqst.getAcnt().getAccNo();
        // 企业结算账号
        body.setCLIENT_ACCT_NO(accNo);
        // 定期户上送账户序号
        if (BankBusinessConfig.isFixedAcnt(accNo)) {
            body.setACCT_SERIAL_NO(BankBusinessConfig.getFixAccSerialNo(accNo));
        }
        root.setBody(body);
        return root;
    }

    @Override
    public Root<Header4Receive, OPCB000003_Receive> getrecvRoot(String rspStr) {
        // The anonymous TypeReference subclass keeps the generic arguments at runtime, so fastjson
        // builds Header4Receive and OPCB000003_Receive objects instead of plain maps.
        return JSON.parseObject(rspStr, new TypeReference<Root<Header4Receive, OPCB000003_Receive>>() {
        });
    }

    @Override
    public String getTransCode() {
        return transCode;
    }

    @Override
    public EBBankBalanceResponse recvStrategy(Root<Header4Receive, OPCB000003_Receive> root,
                                              BankBalanceRequest bankBalanceRequest) throws Exception {
        return new TodayBalanceImpl().recvStrategy(root, bankBalanceRequest);
    }
}
