/*
 * Fetches the current balance of one account with bank transaction OPCB000003 in a single round
 * trip. doBiz builds the message with Packer, posts it through ApiUtils, logs both the request and
 * the reply, and passes the reply to parse. parse maps it into a Root and calls recvStrategy,
 * which checks the header code, rejects an all-null body and turns the body into exactly one
 * BalanceInfo.
 */
package kd.ebg.aqap.banks.bsz.dc.services.balance;

import com.google.common.collect.Lists;

import java.time.LocalDateTime;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.bsz.dc.bean.Header4Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.OPCB000003_Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.Root;
import kd.ebg.aqap.banks.bsz.dc.helper.Packer;
import kd.ebg.aqap.banks.bsz.dc.helper.Parser;
import kd.ebg.aqap.banks.bsz.dc.utils.ApiUtils;
import kd.ebg.aqap.banks.bsz.dc.utils.Utils;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;

//今日余额查询
public class TodayBalanceImpl extends AbstractBalanceImpl implements IBalance {

    public static EBGLogger logger = EBGLogger.getInstance().getLogger(TodayBalanceImpl.class);

    //请求报文在doBiz中组装
    @Override
    public String pack(BankBalanceRequest request) {
        return null;
    }

    @Override
    public EBBankBalanceResponse doBiz(BankBalanceRequest request) {
        try {
            // The whole request is sent in one call. There is no per-day split here, unlike the
            // historical query.
            Map<String, Object> sendObject = Packer.getSendObject(request, this.getBizCode());
            logger.info("请求报文：{}",sendObject.toString());
            String response=  ApiUtils.doPostRequest(sendObject);
            logger.info("响应报文：{}",response);
            return parse(request,response);
        } catch (Exception ex) {
            // Any failure is rethrown as a service exception that carries only the original
            // message.
            throw EBExceiptionUtil.serviceException(ex.getMessage());
        }
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest request, String data) {
        try {
            Root<Header4Receive, OPCB000003_Receive> root= Parser.getRecvObject(data,getBizCode());
            return recvStrategy(root,request);
        } catch (Exception ex) {
            throw EBExceiptionUtil.serviceException(ex.getMessage());
        }
    }

    public EBBankBalanceResponse recvStrategy(Root<Header4Receive, OPCB000003_Receive> root, BankBalanceRequest request) throws Exception {
        BalanceInfo balance = new BalanceInfo();
        //获取报文体
        Header4Receive header = root.getHeader();
        OPCB000003_Receive body = root.getBody();

        //1.设置协议报文中错误状态和错误信息
        String headStatusCode = Utils.nullAsBlank(header.getRET_CODE());
        String headStatusMsg = Utils.nullAsBlank(header.getRET_MSG());
        //2.校验返回码，并判断报文体是否为空
        Utils.checkRspCode(headStatusCode, headStatusMsg, "000000");
        // A body whose fields are all null counts as an error even when the header reports
        // success.
        if (Utils.allfieldIsNUll(body)){
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("银行返回报文header状态为000000，但body为空，需详询银行！", "OPCB000003_0", "ebg-aqap-banks-bsz-dc"));
        }
        // Each body field passes through Utils.nullAsBlank before it is logged or set.
        String accNo = Utils.nullAsBlank(body.getCLIENT_ACCT_NO());
        String balanceStr = Utils.nullAsBlank(body.getPRESENT_BALANCE());
        String aviBalanceStr = Utils.nullAsBlank(body.getTODAY_AVAIL_AMT());
        String currency = Utils.nullAsBlank(body.getCCY());
        logger.info("余额信息.返回账号:"+accNo+",余额:"+balanceStr+",可用额度:"+aviBalanceStr);
        setCurrentBalance(balance,balanceStr);
        setAvailableBalance(balance,aviBalanceStr);
        // setBankAcnt receives both the requested account list and the account number the bank
        // returned.
        setBankAcnt(balance, request.getBankAcntList(),accNo);
        // The timestamp is the local clock at parse time, because none of the body fields read
        // here carries a time.
        balance.setBalanceDateTime(LocalDateTime.now());
        // The currency comes from the bank's reply, not from the request.
        setBankCurrency(balance,currency);
        return new EBBankBalanceResponse(Lists.newArrayList(balance));
    }

    @Override
    public String getDeveloper() {
        return "lw";
    }

    //交易码:OPCB000003
    @Override
    public String getBizCode() {
        return "OPCB000003";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("今日余额查询","TodayBalanceImpl_3","ebg-aqap-banks-bsz-dc");
    }
}
