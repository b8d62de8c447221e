/*
 * Queries an account's historical balances with bank transaction OPCB000063, one calendar day per
 * call. doBiz splits the requested range into single-day requests, builds each message with
 * Packer, posts it through ApiUtils and passes the reply to parse. parse turns the reply into a
 * Root and hands it to recvStrategy, which checks the return code, rejects an empty body and
 * builds one BalanceInfo for each bill dated on the queried day. pack returns null because the
 * messages are built in doBiz, and queryDays returns 1 to match the per-day calls.
 */
package kd.ebg.aqap.banks.bsz.dc.services.balance;

import com.google.common.collect.Lists;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.bsz.dc.bean.Header4Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.OPCB000063_Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.Root;
import kd.ebg.aqap.banks.bsz.dc.helper.Packer;
import kd.ebg.aqap.banks.bsz.dc.helper.Parser;
import kd.ebg.aqap.banks.bsz.dc.utils.ApiUtils;
import kd.ebg.aqap.banks.bsz.dc.utils.Utils;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.LocalDateUtil;

//历史余额查询
public class HisBalanceImpl extends AbstractBalanceImpl implements IHisBalance {

	public static EBGLogger logger = EBGLogger.getInstance().getLogger(HisBalanceImpl.class);

	/**
	 * 历史余额查询，请求报文在doBiz中组装
	 * 交易码：OPCB000063
	 */
	@Override
	public String pack(BankBalanceRequest request) {
		return null;
	}

	/**
	 * 按天调用银行接口并解析返回报文
	 * 交易码：OPCB000063
	 */
	@Override
	public EBBankBalanceResponse doBiz(BankBalanceRequest request) {

		// This list gathers the balances from every day's call; the 8 is only a starting capacity.
		List<BalanceInfo> balanceInfoList = new ArrayList<>(8);

		// A failure on any day stops the loop and discards the days already fetched, because only
		// the exception's message is rethrown.
		try {
			//查询开始日期
			LocalDate startDate = request.getStartDate();
			//查询结束日期
			LocalDate endDate = request.getEndDate();
			//循环查询历史余额(按照天去查)
			while (!startDate.isAfter(endDate)) {
				// One bank call per day from startDate through endDate inclusive, so a three-day
				// range runs three times. A start after the end makes no call and returns an empty
				// list. Each call asks for and keeps the balance of its own day.
				BankBalanceRequest dayRequest = new BankBalanceRequest(request.getAcnt(), request.getBankAcntList(), request.getCurrency(), startDate, startDate);
				// Packer receives the single-day request rather than the caller's whole range.
				Map<String, Object> sendObject = Packer.getSendObject(dayRequest, this.getBizCode());
				logger.info("请求报文：{}",sendObject.toString());
				String response=  ApiUtils.doPostRequest(sendObject);
				logger.info("响应报文：{}",response);
				// LocalDate is immutable, so advancing startDate here does not change dayRequest,
				// and parse still sees the day that was just queried.
				startDate = startDate.plusDays(1);
				EBBankBalanceResponse ebBankBalanceResponse=parse(dayRequest,response);
				balanceInfoList.addAll(ebBankBalanceResponse.getBalances());
			}
			return new EBBankBalanceResponse(balanceInfoList);

		} catch (Exception ex) {
			throw EBExceiptionUtil.serviceException(ex.getMessage());
		}
	}

	@Override
	public EBBankBalanceResponse parse(BankBalanceRequest request, String data) {
		try {
			// Parser uses the business code to map the raw reply into a header and an OPCB000063
			// body.
			Root<Header4Receive, OPCB000063_Receive> root= Parser.getRecvObject(data,getBizCode());
			return recvStrategy(root,request);
		} catch (Exception ex) {
			throw EBExceiptionUtil.serviceException(ex.getMessage());
		}
	}

	public EBBankBalanceResponse recvStrategy(Root<Header4Receive, OPCB000063_Receive> root,
											  BankBalanceRequest bankBalanceRequest) throws Exception {
		//获取报文体
		Header4Receive header = root.getHeader();
		OPCB000063_Receive body = root.getBody();

		//1.设置协议报文中错误状态和错误信息
		String headStatusCode = Utils.nullAsBlank(header.getRET_CODE());
		String headStatusMsg = Utils.nullAsBlank(header.getRET_MSG());
		//2.校验返回码，并判断报文体是否为空
		Utils.checkRspCode(headStatusCode, headStatusMsg, "000000");
		// A success header whose body fields are all null is treated as an error, not as a day
		// with no balances.
		if (Utils.allfieldIsNUll(body)){
			throw EBExceiptionUtil.serviceException(ResManager.loadKDString("银行返回报文header状态为000000，但body为空，需详询银行！", "OPCB000003_0", "ebg-aqap-banks-bsz-dc"));
		}

		List<OPCB000063_Receive.Bill> billList =body.getBillList();
		ArrayList<BalanceInfo> balanceInfos = new ArrayList<>(16);
		for (OPCB000063_Receive.Bill bill : billList) {
			BalanceInfo balance=new BalanceInfo();
			balance.setBankAcnt(bankBalanceRequest.getAcnt());
			balance.setBankCurrency(bankBalanceRequest.getCurrency());
			// Midnight of the start date is set as the initial timestamp. It stays on the balance
			// only if reading the bill fails further down.
			balance.setBalanceDateTime(bankBalanceRequest.getStartDate().atTime(0,0));

			try {
				String ye=bill.getBalance();
				String kyye = bill.getActualBal();

				// Both amounts and the date are read inside this try, so a bad value marks only
				// this bill with an error and does not fail the whole day.
				setAvailableBalance(balance, kyye);
				setCurrentBalance(balance, ye);
				String dataDate=bill.getDataDate();
				//只保留数据日期等于结束日期的记录
				LocalDate localDate = LocalDateUtil.parserDate(dataDate);
				// Only bills dated exactly on the end date are kept. For a day-D request, start
				// and end are both D, so a bill dated D is kept with midnight of D as its time,
				// and bills dated D-1 or D+1 are skipped.
				if(localDate.isBefore(bankBalanceRequest.getEndDate())||localDate.isAfter(bankBalanceRequest.getEndDate())){
					continue;
				}else{
					balance.setBalanceDateTime(bankBalanceRequest.getEndDate().atTime(0,0));
				}
			}catch (Exception e){
				// A bill that fails is still added, carrying the error message and the start-date
				// timestamp.
				balance.setError(e.getMessage());
			}
			balanceInfos.add(balance);
		}
		return new EBBankBalanceResponse(Lists.newArrayList(balanceInfos));
	}


	@Override
	public String getDeveloper() {
		return "cw";
	}

	//交易码:OPCB000063
	@Override
	public String getBizCode() {
		return "OPCB000063";
	}

	@Override
	public String getBizDesc() {
		return ResManager.loadKDString("历史余额查询","","ebg-aqap-banks-bsz-dc");
	}

	@Override
	public int queryDays() {
		//历史余额一次只查询一天的
		return 1;
	}

	@Override
	public LocalDate limitDate() {
		// Returning null sets no earliest-date limit in this class.
		return null;
	}

}
