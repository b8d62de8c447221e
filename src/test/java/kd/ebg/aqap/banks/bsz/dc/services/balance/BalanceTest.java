/*
 * Runs today's and historical balance queries end to end against a BankServer on a free loopback
 * port, with ApiUtils pointed at it through the bsz.dc.url property. today() runs
 * TodayBalanceImpl.doBiz for one account and requires exactly one BalanceInfo. The history test
 * covers a two-day range. The last test feeds a hand-built Root straight to both recvStrategy
 * implementations, with no HTTP involved.
 */
package kd.ebg.aqap.banks.bsz.dc.services.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import bank.BankServer;
import com.google.common.collect.Lists;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import kd.ebg.aqap.banks.bsz.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.bsz.dc.bean.Header4Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.OPCB000063_Receive;
import kd.ebg.aqap.banks.bsz.dc.bean.Root;
import kd.ebg.aqap.banks.bsz.dc.constants.BSZConstants;
import kd.ebg.aqap.banks.bsz.dc.services.interfaces.OPCB000063;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankAcnt;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;

public class BalanceTest {
    private static HttpServer bank;

    @BeforeClass
    public static void startBank() throws Exception {
        // Port 0 lets the server take any free port; the real port is read back from getAddress so
        // the URL matches it.
        bank = BankServer.start(0, "stubs/bank-data.json");
        // This must be set before any request, because ApiUtils throws when the property is
        // missing.
        System.setProperty(BSZConstants.BANK_URL_PROPERTY, "http://127.0.0.1:" + bank.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopBank() {
        bank.stop(0);
    }

    private static BankBalanceRequest request(String accNo, LocalDate start, LocalDate end) {
        BankAcnt acnt = new BankAcnt(accNo);
        return new BankBalanceRequest(acnt, Collections.singletonList(acnt), "CNY", start, end);
    }

    private static BalanceInfo today(String accNo) {
        // Start and end are both LocalDate.now(), so the request covers exactly today.
        List<BalanceInfo> balances = new TodayBalanceImpl().doBiz(request(accNo, LocalDate.now(), LocalDate.now())).getBalances();
        assertEquals(1, balances.size());
        return balances.get(0);
    }

    @Test
    public void todayBalanceOfNormalAndFixedAccount() {
        BalanceInfo normal = today("6222000000000001");
        assertEquals("6222000000000001", normal.getBankAcnt().getAccNo());
        assertEquals("CNY", normal.getBankCurrency());
        assertEquals(new BigDecimal("125000.50"), normal.getCurrentBalance());
        assertEquals(new BigDecimal("120000.00"), normal.getAvailableBalance());

        List<PropertyConfigItem> items = new BankBusinessConfig().getAllPropertyConfigItems();
        // Marking the account fixed with serial 0002 makes OPCB000003 send ACCT_SERIAL_NO, so the
        // balance asserted below is the one BankServer keeps under that serial rather than the
        // account-level one. These saved values are shared config state and remain set for later
        // tests in the same JVM.
        items.get(0).setCurrentValue("6222000000000002", "fixed");
        items.get(3).setCurrentValue("6222000000000002", "0002");
        assertEquals(new BigDecimal("200000.00"), today("6222000000000002").getCurrentBalance());
    }

    @Test
    public void todayBalanceOfUnknownAccountCarriesBankMessage() {
        // An account absent from the bank data makes BankServer answer BSZ0001; the test only
        // requires that the exception message carry both that code and the bank's text.
        String message = assertThrows(RuntimeException.class, () -> today("6222999999999999")).getMessage();
        assertTrue(message, message.contains("BSZ0001") && message.contains("账号不存在：6222999999999999"));
    }

    @Test
    public void historyBalanceOfEachDayInRange() {
        LocalDate day = LocalDate.of(2026, 12, 2);
        // A range from the day before up to day yields one BalanceInfo per day in date order, so
        // index 0 is the earlier day and index 1 is day.
        List<BalanceInfo> balances = new HisBalanceImpl().doBiz(request("6222000000000001", day.minusDays(1), day)).getBalances();
        assertEquals(2, balances.size());
        assertEquals(new BigDecimal("98000.00"), balances.get(0).getCurrentBalance());
        assertEquals(new BigDecimal("101250.30"), balances.get(1).getCurrentBalance());
        assertEquals(new BigDecimal("101250.30"), balances.get(1).getAvailableBalance());
        // The balance time is the start of the data date, not the time of the query.
        assertEquals(day.atStartOfDay(), balances.get(1).getBalanceDateTime());
    }

    private static OPCB000063_Receive.Bill bill(String balance, String dataDate) {
        OPCB000063_Receive.Bill bill = new OPCB000063_Receive.Bill();
        bill.setBalance(balance);
        // actualBal is fixed so that only balance and dataDate differ between rows.
        bill.setActualBal("1.00");
        bill.setDataDate(dataDate);
        return bill;
    }

    @Test
    public void recvStrategyKeepsEndDateBillAndRecordsBadAmount() throws Exception {
        Header4Receive header = new Header4Receive();
        header.setRET_CODE("000000");
        OPCB000063_Receive body = new OPCB000063_Receive();
        // Three rows: one dated before the request's single day, which is dropped; one valid row
        // for that day; and one for that day whose balance abc cannot be parsed. That leaves two
        // entries.
        body.setBillList(Lists.newArrayList(bill("5.00", "20261201"), bill("6.00", "20261202"), bill("abc", "20261202")));
        Root<Header4Receive, OPCB000063_Receive> root = new Root<>();
        root.setHeader(header);
        root.setBody(body);
        BankBalanceRequest request = request("6222000000000001", LocalDate.of(2026, 12, 2), LocalDate.of(2026, 12, 2));
        // 插件服务与 OPCB000063 报文服务各自的解析
        for (List<BalanceInfo> balances : Lists.newArrayList(new HisBalanceImpl().recvStrategy(root, request).getBalances(),
                OPCB000063.getInstance().recvStrategy(root, request).getBalances())) {
            assertEquals(2, balances.size());
            assertEquals(new BigDecimal("6.00"), balances.get(0).getCurrentBalance());
            assertNull(balances.get(0).getError());
            // A bad amount does not fail the whole call; it becomes a BalanceInfo of its own,
            // whose error text quotes the raw value.
            assertTrue(balances.get(1).getError().contains("abc"));
        }
    }
}
