// 宿主框架的替身（stand-in）：配置项的输入方式
package kd.ebg.egf.common.constant;

public enum ConfigInputType {
    CLICK_TEXT("click_text");

    private final String inputType;

    ConfigInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getInputType() {
        return inputType;
    }
}
