// 宿主框架的替身（stand-in）：账户级配置
package kd.ebg.aqap.common.framework.properties;

public class BankAcntPropertyConfig {
    //宿主为该账号保存的账户类型
    public static String getAccType(String accNo) {
        return BankPropertyConfig.ACC_TYPE.getCurrentValueWithObjectID(accNo);
    }
}
