/*
 * Unit tests for Utils, covering the bank answer check, helpers that pick or sum PaymentInfo
 * entries and build a batch ID, and converters for amounts, blanks, dates and empty objects.
 * answer() builds a minimal reply whose RET_MSG is derived from the code, so an expected message
 * can be predicted from the code alone.
 */
package kd.ebg.aqap.banks.bsz.dc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import kd.ebg.aqap.banks.bsz.dc.BankBusinessConfig;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class UtilsTest {

    private static String answer(String retCode) {
        return "{\"header\":{\"RET_CODE\":\"" + retCode + "\",\"RET_MSG\":\"msg of " + retCode + "\"},\"body\":{}}";
    }

    private static void assertThrowsWith(String expected, ThrowingRunnable call) {
        String message = assertThrows(RuntimeException.class, call).getMessage();
        assertTrue(message, message.contains(expected));
    }

    @Test
    public void bankAnswerCheck() throws Exception {
        // 0, 000000 and HDQP2001 all count as success, and getRecvMsg returns the reply text
        // unchanged.
        for (String ok : new String[]{"0", "000000", "HDQP2001"}) {
            assertEquals(answer(ok), Utils.getRecvMsg(answer(ok)));
        }
        // Any other code throws, with a message naming both the RET_CODE and the RET_MSG.
        assertThrowsWith("RET_CODE为E001,RET_MSG为msg of E001", () -> Utils.getRecvMsg(answer("E001")));
        Utils.checkRspCode("000000", "", "000000");
        // checkRspCode compares against the expected code it is given: 0 passes in getRecvMsg, but
        // fails here when 000000 is expected.
        assertThrowsWith("msg of 0", () -> Utils.checkRspCode("0", "msg of 0", "000000"));
    }

    @Test
    public void paymentHelpers() throws Exception {
        PaymentInfo first = new PaymentInfo("B1", "D1", "-rent", "BATCH1", new BigDecimal("1.005"));
        PaymentInfo second = new PaymentInfo("B2", "D2", "-fee", "BATCH2", new BigDecimal("2"));
        first.getSysFields().put("CONSUMER_SEQ_NO", "S1");
        second.getSysFields().put("CONSUMER_SEQ_NO", "S2");
        List<PaymentInfo> infos = Lists.newArrayList(first, second);
        // ORDER-S2-X selects the entry whose CONSUMER_SEQ_NO is S2, while ORDER-S3 matches neither
        // S1 nor S2 and gives null.
        assertSame(second, Utils.selectPaymentrInfoFromOFN(infos, "ORDER-S2-X"));
        assertNull(Utils.selectPaymentrInfoFromOFN(infos, "ORDER-S3"));
        assertSame(second, Utils.selectPaymentrInfoFromBatch(infos, "B2"));
        // Batch lookup needs the whole ID: B is a prefix of both B1 and B2 but matches neither.
        assertNull(Utils.selectPaymentrInfoFromBatch(infos, "B"));
        // 1.005 + 2 = 3.005, which comes back as 3.01 with two decimal places; an empty list gives
        // 0.00 rather than null.
        assertEquals("3.01", Utils.getTotalAmount(infos));
        assertEquals("0.00", Utils.getTotalAmount(Lists.newArrayList()));

        // Index 2 is bsz_dc_is_add_kd_flag; its value is shared state, so the finally block resets
        // it to null to keep other tests on the default.
        PropertyConfigItem kdFlag = new BankBusinessConfig().getAllPropertyConfigItems().get(2);
        try {
            kdFlag.setCurrentValue(null, "false");
            // With the flag off, the batch ID is the entry's own BATCH1; with it on, KD + D1 +
            // -rent gives KDD1-rent.
            assertEquals("BATCH1", Utils.getBankBatchSeqId(first));
            kdFlag.setCurrentValue(null, "true");
            assertEquals("KDD1-rent", Utils.getBankBatchSeqId(first));
        } finally {
            kdFlag.setCurrentValue(null, null);
        }
    }

    @Test
    public void valueHelpers() throws Exception {
        // Surrounding spaces are trimmed before parsing, and the two-place scale of 12.50 is kept.
        assertEquals(new BigDecimal("12.50"), Utils.notNullBigDecimalBalance(" 12.50 "));
        assertThrowsWith("交易金额为空", () -> Utils.notNullBigDecimalBalance(""));
        // A comma makes the text unparseable, and the exception message quotes the raw value.
        assertThrowsWith("余额为:1,0", () -> Utils.notNullBigDecimalBalance("1,0"));
        assertEquals("", Utils.nullAsBlank((String) null));
        assertEquals("a", Utils.nullAsBlank("a"));
        assertEquals("", Utils.nullAsBlank((MultiLangEnumBridge) null));
        // For a MultiLangEnumBridge, the result is its loaded text, and null gives an empty
        // string, as with String.
        assertEquals("定期户", Utils.nullAsBlank(new MultiLangEnumBridge("定期户", "id", "sys")));
        // The pattern is applied as given, so 20261201083005 splits into year, month, day, hour,
        // minute and second.
        assertEquals(LocalDateTime.of(2026, 12, 1, 8, 30, 5), Utils.parserDateTime("20261201083005", "yyyyMMddHHmmss"));
        assertTrue(Utils.allfieldIsNUll(null));
        assertFalse(Utils.allfieldIsNUll(new Object()));
    }
}
