/*
 * Posts a request map to the bank as UTF-8 JSON and returns the reply text after Utils.getRecvMsg
 * has checked it. The URL comes only from the bsz.dc.url system property, read on every call, so
 * it must be set before the first request, as BalanceTest does.
 */
package kd.ebg.aqap.banks.bsz.dc.utils;

import com.alibaba.fastjson.JSON;
import com.google.common.io.ByteStreams;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kd.ebg.aqap.banks.bsz.dc.constants.BSZConstants;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

//与银行的HTTP通讯
public class ApiUtils {

    public static String doPostRequest(Map<String, Object> sendObject) throws Exception {
        String url = System.getProperty(BSZConstants.BANK_URL_PROPERTY);
        if (url == null) {
            throw EBExceiptionUtil.serviceException("未配置银行地址：" + BSZConstants.BANK_URL_PROPERTY);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(JSON.toJSONString(sendObject).getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws an IOException for HTTP error statuses, so such
        // a reply never reaches getRecvMsg.
        try (InputStream in = conn.getInputStream()) {
            return Utils.getRecvMsg(new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8));
        }
    }
}
