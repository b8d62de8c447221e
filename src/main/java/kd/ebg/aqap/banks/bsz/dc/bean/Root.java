/*
 * Generic envelope that serializes to a JSON object with a header of type H and a body of type B.
 */
package kd.ebg.aqap.banks.bsz.dc.bean;

//报文：header + body
public class Root<H, B> {
    private H header;
    private B body;

    public H getHeader() {
        return header;
    }

    public void setHeader(H header) {
        this.header = header;
    }

    public B getBody() {
        return body;
    }

    public void setBody(B body) {
        this.body = body;
    }
}
