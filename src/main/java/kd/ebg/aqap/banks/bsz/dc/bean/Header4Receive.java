/*
 * Header of a bank reply, filled by fastjson from the "header" object when a service's getrecvRoot
 * parses the reply into a Root.
 */
package kd.ebg.aqap.banks.bsz.dc.bean;

//响应报文头
public class Header4Receive {
    //返回码
    private String RET_CODE;
    //返回信息
    private String RET_MSG;

    public String getRET_CODE() {
        return RET_CODE;
    }

    public void setRET_CODE(String RET_CODE) {
        this.RET_CODE = RET_CODE;
    }

    public String getRET_MSG() {
        return RET_MSG;
    }

    public void setRET_MSG(String RET_MSG) {
        this.RET_MSG = RET_MSG;
    }
}
