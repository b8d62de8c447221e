// 银行SDK的替身（stand-in）：不验签、不解密，报文即业务数据
package com.bsz.becp.signature;

import com.alibaba.fastjson.JSON;

public class BSZJSONRequest {
    //响应报文 header 中的 RET_CODE
    public String getErrorCode(String response) {
        return JSON.parseObject(response).getJSONObject("header").getString("RET_CODE");
    }

    public String getPlainData(String response) {
        return response;
    }
}
