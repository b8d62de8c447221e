// 宿主框架的替身（stand-in）：银行配置的基类与宿主的基础配置项
package kd.ebg.aqap.common.framework.properties;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public abstract class BankPropertyConfig {
    protected static final List<MultiLangEnumBridge> mlFalseTrueCN = Lists.newArrayList(
            new MultiLangEnumBridge("否", "BankPropertyConfig_0", "ebg-aqap-common"),
            new MultiLangEnumBridge("是", "BankPropertyConfig_1", "ebg-aqap-common"));
    protected static final List<String> falseTrueEN = Lists.newArrayList("false", "true");
    protected static final List<String> defaultTrue = Lists.newArrayList("true");

    //银行地区码
    static final PropertyConfigItem BANK_AREA_CODE = PropertyConfigItem.builder().key("bank_area_code")
            .mlName(new MultiLangEnumBridge("银行地区码", "BankPropertyConfig_2", "ebg-aqap-common")).build();
    //账户类型，选项由各银行 specialAccNoTypeMl 设置
    static final PropertyConfigItem ACC_TYPE = PropertyConfigItem.builder().key("acnt_type")
            .mlName(new MultiLangEnumBridge("账户类型", "BankPropertyConfig_3", "ebg-aqap-common")).isAccNo(true).build();

    public abstract String getBankVersionID();

    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();

    public List<PropertyConfigItem> getBankAddtionalPropertyConfigItems(boolean withAccType, boolean ignored) {
        //第二个参数替身不区分
        List<PropertyConfigItem> list = Lists.newArrayList(BANK_AREA_CODE);
        if (withAccType) {
            list.add(ACC_TYPE);
        }
        return list;
    }

    public void specialAccNoTypeMl(List<PropertyConfigItem> list, List<MultiLangEnumBridge> names, List<String> values) {
        for (PropertyConfigItem item : list) {
            if (item == ACC_TYPE) {
                item.mlSourceNames(names).sourceValues(values);
            }
        }
    }
}
