/*
 * Builds the outgoing request map. getMiniService picks the message service whose transaction code
 * equals bizCode, and that service builds the body inside a Root. getSendObject then adds a
 * Header4Send and converts the result to a Map. Parser reuses getMiniService on the reply side.
 */
package kd.ebg.aqap.banks.bsz.dc.helper;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import kd.ebg.aqap.banks.bsz.dc.bean.Header4Send;
import kd.ebg.aqap.banks.bsz.dc.bean.Root;
import kd.ebg.aqap.banks.bsz.dc.services.interfaces.IMiniService;
import kd.ebg.aqap.banks.bsz.dc.services.interfaces.OPCB000003;
import kd.ebg.aqap.banks.bsz.dc.services.interfaces.OPCB000063;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

//组装请求报文
public class Packer {

    //按交易码取报文服务
    @SuppressWarnings("unchecked")
    public static IMiniService<? extends Root<Header4Send, ?>, ?, BankBalanceRequest, EBBankBalanceResponse> getMiniService(String bizCode) {
        // Only these two services are searched; an unknown or null bizCode matches neither and
        // falls through to the exception.
        for (IMiniService<? extends Root<Header4Send, ?>, ?, BankBalanceRequest, EBBankBalanceResponse> service
                : new IMiniService[]{OPCB000003.getInstance(), OPCB000063.getInstance()}) {
            if (service.getTransCode().equals(bizCode)) {
                return service;
            }
        }
        throw EBExceiptionUtil.serviceException("不支持的交易码：" + bizCode);
    }

    public static Map<String, Object> getSendObject(BankBalanceRequest request, String bizCode) throws Exception {
        IMiniService<? extends Root<Header4Send, ?>, ?, BankBalanceRequest, ?> service = getMiniService(bizCode);
        Root<Header4Send, ?> root = service.getSendRoot(request);
        Header4Send header = new Header4Send();
        header.setTRANS_CODE(service.getTransCode());
        root.setHeader(header);
        // The serialize-and-parse round trip turns the typed Root into a plain JSONObject map,
        // which ApiUtils.doPostRequest serializes again.
        return JSON.parseObject(JSON.toJSONString(root));
    }
}
