/*
 * Shared constants: the version ID and the system property that ApiUtils reads for the bank URL.
 */
package kd.ebg.aqap.banks.bsz.dc.constants;

public class BSZConstants {
    //版本ID
    public static final String BANK_VERSION = "BSZ_DC";
    //银行服务地址的系统属性名，如 -Dbsz.dc.url=http://127.0.0.1:8080/
    public static final String BANK_URL_PROPERTY = "bsz.dc.url";
}
