/*
 * Shared helpers for this bank's messages: unwrapping a signed reply and its return code, checking
 * header codes, finding the matching PaymentInfo in a batch, summing amounts, turning null text
 * into blanks and parsing balances and dates. Failures are raised through
 * EBExceiptionUtil.serviceException with localized text. The logger is shared across these static
 * methods.
 */
package kd.ebg.aqap.banks.bsz.dc.utils;

import com.bsz.becp.signature.BSZJSONRequest;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.bsz.dc.BankBusinessConfig;
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.business.payment.utils.PaymentUtil;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.common.core.utils.BizNoUtil;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;

import net.sf.json.JSONObject;

public class Utils {
    public static EBGLogger logger = EBGLogger.getInstance().getLogger(Utils.class);

    private static final String RET_MSG = "RET_MSG";
    private static final String DETAIL_NOT_FOUND_CODE = "HDQP2001";
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Builds lowercase hex by taking the low four bits and prepending, so 255 gives "ff"; zero or
     * a negative value leaves the loop at once and returns "".
     */
    private static String toHexString(long x) {
        StringBuffer sb = new StringBuffer();
        for (; x > 0; x >>>= 4) {
            char c = hexDigits[(int) (x & 0xF)];
            sb.insert(0, c);
        }
        return new String(sb);
    }

    /**
     * Success codes are "0" and "000000"; HDQP2001 is treated as a normal reply and its plain data
     * is returned, while any other code reads RET_MSG from the raw reply's header and throws.
     */
    public static String getRecvMsg(String responseMsg) throws Exception {
        // 解析返回报文
        BSZJSONRequest responseJson = new BSZJSONRequest();
        // 检查响应报文中是否存在错误
        String retCode = responseJson.getErrorCode(responseMsg);
        if (!"0".equals(retCode) && !"000000".equals(retCode)) {
            if (DETAIL_NOT_FOUND_CODE.equals(retCode)) {
                return responseJson.getPlainData(responseMsg);
            }
            // 获取具体的错误信息
            String retMsg = getDataFromRspHeader(responseMsg, RET_MSG);
            retMsg = String.format(ResManager.loadKDString("银行返回的RET_CODE为%1$s,RET_MSG为%2$s","Utils_0", "ebg-aqap-banks-bsz-dc" ), retCode, retMsg);
            logger.error("返回错误信息："+retMsg);
            throw EBExceiptionUtil.serviceException(retMsg);
        }
        return responseJson.getPlainData(responseMsg);

    }

    /**
     * 根据订单流水号找到 CONSUMER_SEQ_NO 包含于其中的支付信息
     */
    public static PaymentInfo selectPaymentrInfoFromOFN(List<PaymentInfo> infos,String orderFlowNo ){
        // Match is by containment, not equality: the first info whose CONSUMER_SEQ_NO occurs
        // inside the order flow number wins, so "AB123X" matches "123"; null when none match.
        for (PaymentInfo info:infos) {
            if(orderFlowNo.contains(PaymentInfoSysFiled.get(info,"CONSUMER_SEQ_NO"))){
                return info;
            }
        }
        return null;
    }
    /**
     * 选择订单返回序号查到对应的支付请求
     */
    public static PaymentInfo selectPaymentrInfoFromBatch(List<PaymentInfo> infos,String orderFlowNo){
        // Objects.equals lets a null flow number match an info with a null detail business number.
        for (PaymentInfo info:infos) {
            if(Objects.equals(orderFlowNo,info.getDetailBizNo())){
                return info;
            }
        }
        return null;
    }
    public static String getBankBatchSeqId(PaymentInfo info) throws Exception {
        // When the config flag is on, the KD flag id is set on the info first, then the detail
        // sequence id and explanation are joined by BizNoUtil.
        if (BankBusinessConfig.isAddKDFlagToPay()) {
            PaymentUtil.setKdFlagIDByBankDetailSeqID(info);
            return BizNoUtil.cont(info.getBankDetailSeqId(), info.getExplanation());
        }
        return info.getBankBatchSeqId();
    }

    public static String getTotalAmount(List<PaymentInfo> paymentInfos) {
        // Starting from 0.00 makes an empty list return "0.00"; amounts 1.005 and 2 sum to 3.005
        // and round half-up to "3.01".
        BigDecimal bigDecimal=new BigDecimal("0.00");
        for (PaymentInfo info:paymentInfos) {
            bigDecimal=bigDecimal.add(info.getAmount());
        }
        return bigDecimal .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String nullAsBlank(String msg) {
        return StringUtils.isEmpty(msg) ? "" : msg;
    }

    public static String nullAsBlank(MultiLangEnumBridge msg) {
        if (msg != null) {
            // Returns "" for a null bridge or an empty loaded string.
            return StringUtils.isEmpty(msg.loadKDString()) ? "" : msg.loadKDString();
        }
        return "";
    }

    public static BigDecimal notNullBigDecimalBalance(String amountStr) throws Exception {
        if (!StringUtils.isEmpty(amountStr)) {
            try {
                // Surrounding spaces are trimmed, so " 12.50 " parses; blank input throws the
                // empty-amount error and unparsable text throws with the raw value in the message.
                return new BigDecimal(amountStr.trim());
            } catch (Exception e) {
                throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("设置账户余额出错，余额为:%s","Utils_1", "ebg-aqap-banks-bsz-dc" ), amountStr), e);
            }
        } else {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("银行报文格式错误,交易金额为空","Utils_2", "ebg-aqap-banks-bsz-dc"));
        }
    }

    public static void checkRspCode(String responseCode, String responseMessage, String successCode) throws Exception {
        // Calling equals on the expected code means a null response code is rejected rather than
        // causing a NullPointerException.
        if (!successCode.equals(responseCode)) {
            throw EBExceiptionUtil.serviceException(
                    ShowTipUtil.getResponseErrorTips(responseCode, responseMessage));
        }
    }

    public static LocalDateTime parserDateTime(String dateStr, String formatter) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(formatter);
        return LocalDateTime.parse(dateStr, dateTimeFormatter);
    }

    /**
     * Only a null reference counts; an object whose fields are all null returns false.
     */
    public static boolean allfieldIsNUll(Object o ){
        return (null == o);
    }

    // 从返回报文的 header 中取指定字段
    public static String getDataFromRspHeader(String rsp, String fieldName) {
        // Expects the reply to be a JSON object with a top-level "header" object holding the
        // field.
        JSONObject jsonContent = JSONObject.fromObject(rsp);
        JSONObject jsonHeader = jsonContent.getJSONObject("header");
        return jsonHeader.getString(fieldName);
    }
}
