/*
 * Parses a raw reply with the service chosen by bizCode; the caller's B must match that service's
 * body type, or casting fails only later.
 */
package kd.ebg.aqap.banks.bsz.dc.helper;

import kd.ebg.aqap.banks.bsz.dc.bean.Header4Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.Root;

//解析响应报文
public class Parser {

    @SuppressWarnings("unchecked")
    public static <B> Root<Header4Receive, B> getRecvObject(String data, String bizCode) {
        return (Root<Header4Receive, B>) Packer.getMiniService(bizCode).getrecvRoot(data);
    }
}
