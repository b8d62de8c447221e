/*
 * Request header carrying only the transaction code, which Packer.getSendObject sets from the
 * chosen service before serializing the whole Root.
 */
package kd.ebg.aqap.banks.bsz.dc.bean;

import com.alibaba.fastjson.annotation.JSONField;

//请求报文头，@JSONField 保持报文字段名大写
public class Header4Send {
    //交易码
    @JSONField(name = "TRANS_CODE")
    private String TRANS_CODE;

    public String getTRANS_CODE() {
        return TRANS_CODE;
    }

    public void setTRANS_CODE(String TRANS_CODE) {
        this.TRANS_CODE = TRANS_CODE;
    }
}
