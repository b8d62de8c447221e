// 宿主框架的替身（stand-in）：银行配置项，builder() 即返回配置项本身；保存的值只在内存中
package kd.ebg.aqap.common.framework.properties;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class PropertyConfigItem {
    private String key;
    private MultiLangEnumBridge mlName;
    private List<MultiLangEnumBridge> mlDesc = Collections.emptyList();
    private boolean accNo;
    private List<MultiLangEnumBridge> mlSourceNames = Collections.emptyList();
    private List<String> sourceValues = Collections.emptyList();
    private List<String> defaultValues = Collections.emptyList();
    //已保存的值：按账号保存的配置项以账号为键，否则键为 null
    private final Map<String, String> values = new HashMap<>();

    public static PropertyConfigItem builder() {
        return new PropertyConfigItem();
    }

    public PropertyConfigItem key(String key) {
        this.key = key;
        return this;
    }

    public PropertyConfigItem mlName(MultiLangEnumBridge mlName) {
        this.mlName = mlName;
        return this;
    }

    public PropertyConfigItem mlDesc(MultiLangEnumBridge mlDesc) {
        return mlDesc(Collections.singletonList(mlDesc));
    }

    public PropertyConfigItem mlDesc(List<MultiLangEnumBridge> mlDesc) {
        this.mlDesc = mlDesc;
        return this;
    }

    public PropertyConfigItem isAccNo(boolean accNo) {
        this.accNo = accNo;
        return this;
    }

    public PropertyConfigItem mlSourceNames(List<MultiLangEnumBridge> mlSourceNames) {
        this.mlSourceNames = mlSourceNames;
        return this;
    }

    public PropertyConfigItem sourceValues(List<String> sourceValues) {
        this.sourceValues = sourceValues;
        return this;
    }

    public PropertyConfigItem defaultValues(List<String> defaultValues) {
        this.defaultValues = defaultValues;
        return this;
    }

    //界面属性，替身不使用
    public PropertyConfigItem isHide(boolean hide) {
        return this;
    }

    public PropertyConfigItem mustInput(Boolean mustInput) {
        return this;
    }

    public PropertyConfigItem inputType(String inputType) {
        return this;
    }

    public PropertyConfigItem build() {
        return this;
    }

    public String getKey() {
        return key;
    }

    public MultiLangEnumBridge getMlName() {
        return mlName;
    }

    public List<MultiLangEnumBridge> getMlDesc() {
        return mlDesc;
    }

    public List<MultiLangEnumBridge> getMlSourceNames() {
        return mlSourceNames;
    }

    public List<String> getSourceValues() {
        return sourceValues;
    }

    //宿主保存配置值：按账号的配置项存到该账号下
    public void setCurrentValue(String accNo, String value) {
        values.put(this.accNo ? accNo : null, value);
    }

    public String getCurrentValue() {
        return getCurrentValueWithObjectID(null);
    }

    public String getCurrentValueWithObjectID(String accNo) {
        String value = values.get(accNo);
        return value != null || defaultValues.isEmpty() ? value : defaultValues.get(0);
    }

    public boolean getCurrentValueAsBoolean() {
        return Boolean.parseBoolean(getCurrentValue());
    }
}
