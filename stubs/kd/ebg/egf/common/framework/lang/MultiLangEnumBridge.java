// 宿主框架的替身（stand-in）：多语言文本
package kd.ebg.egf.common.framework.lang;

import kd.bos.dataentity.resource.ResManager;

public class MultiLangEnumBridge {
    private final String text;
    private final String resId;
    private final String system;

    public MultiLangEnumBridge(String text, String resId, String system) {
        this.text = text;
        this.resId = resId;
        this.system = system;
    }

    public String loadKDString() {
        return ResManager.loadKDString(text, resId, system);
    }
}
