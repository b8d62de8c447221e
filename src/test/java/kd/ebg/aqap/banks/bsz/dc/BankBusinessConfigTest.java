/*
 * Checks that BankBusinessConfig reports its version ID and five config items in a fixed key
 * order. It then checks that values stored on those items, either per account or with no account,
 * are read back by the static getters.
 */
package kd.ebg.aqap.banks.bsz.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;

public class BankBusinessConfigTest {

    @Test
    public void itemsAndSavedValuesReadBack() {
        BankBusinessConfig config = new BankBusinessConfig();
        assertEquals("BSZ_DC", config.getBankVersionID());
        List<PropertyConfigItem> items = config.getAllPropertyConfigItems();
        assertEquals(Arrays.asList("acnt_type", "bsz_dc_batch_no ", "bsz_dc_is_add_kd_flag", "BSZ_FIX_ACCT_SERIAL_NO",
                "detail_note_select"), items.stream().map(PropertyConfigItem::getKey).collect(Collectors.toList()));
        // Index 0 is acnt_type and index 3 is BSZ_FIX_ACCT_SERIAL_NO, following the key order
        // asserted above; the indexes below rely on that order.
        PropertyConfigItem accType = items.get(0);
        assertEquals(Arrays.asList("normal", "fixed"), accType.getSourceValues());
        assertEquals("定期户", accType.getMlSourceNames().get(1).loadKDString());
        // 未保存时取默认值
        assertTrue(BankBusinessConfig.isAddKDFlagToPay());

        accType.setCurrentValue("F1", "fixed");
        accType.setCurrentValue("N1", "normal");
        items.get(3).setCurrentValue("F1", "0007");
        // Passing null stores the value without an account, and getExplanationCloumn reads it back
        // with no account argument.
        items.get(4).setCurrentValue(null, "remark");
        assertTrue(BankBusinessConfig.isFixedAcnt("F1"));
        assertEquals("0007", BankBusinessConfig.getFixAccSerialNo("F1"));
        assertFalse(BankBusinessConfig.isFixedAcnt("N1"));
        // An account with no stored serial number gets null, not an empty string.
        assertNull(BankBusinessConfig.getFixAccSerialNo("N1"));
        assertEquals("remark", BankBusinessConfig.getExplanationCloumn());
    }
}
