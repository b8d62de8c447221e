// 宿主框架的替身（stand-in）：宿主的运行部分。从命令行读取任务、账号、日期和已保存的配置，调用插件并打印结果
// 用法：settings [账号] | today <账号> | history <账号> <开始日期> <结束日期>，日期为 yyyyMMdd；
//      其后的 配置项key=值 由宿主保存（按账号的配置项存到该账号下），currency=币种 为账户币种（默认 CNY）
package host;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.ebg.aqap.banks.bsz.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.bsz.dc.services.balance.HisBalanceImpl;
import kd.ebg.aqap.banks.bsz.dc.services.balance.TodayBalanceImpl;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankAcnt;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.utils.LocalDateUtil;

public class HostRun {

    public static void main(String[] args) {
        try {
            run(args);
        } catch (Exception e) {
            System.out.println("错误：" + e.getMessage());
            System.exit(1);
        }
    }

    private static void run(String[] args) {
        List<PropertyConfigItem> items = new BankBusinessConfig().getAllPropertyConfigItems();
        //位置参数：账号、日期；key=值：宿主保存的配置
        List<String> input = new ArrayList<>();
        List<String[]> saved = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            if (pair.length < 2) {
                input.add(args[i]);
            } else {
                saved.add(pair);
            }
        }
        String accNo = input.isEmpty() ? null : input.get(0);
        String currency = "CNY";
        for (String[] pair : saved) {
            if ("currency".equals(pair[0])) {
                currency = pair[1];
                continue;
            }
            PropertyConfigItem item = items.stream().filter(it -> it.getKey().equals(pair[0])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("未知配置项：" + pair[0]));
            item.setCurrentValue(accNo, pair[1]);
        }
        BankAcnt acnt = new BankAcnt(accNo);
        List<BankAcnt> acnts = Collections.singletonList(acnt);
        switch (args[0]) {
            case "settings":
                for (PropertyConfigItem item : items) {
                    StringBuilder line = new StringBuilder("[" + item.getKey() + "] " + item.getMlName().loadKDString());
                    for (int i = 0; i < item.getSourceValues().size(); i++) {
                        line.append(i == 0 ? " 选项：" : "，").append(item.getMlSourceNames().get(i).loadKDString())
                                .append("=").append(item.getSourceValues().get(i));
                    }
                    for (MultiLangEnumBridge desc : item.getMlDesc()) {
                        line.append("\n    ").append(desc.loadKDString());
                    }
                    System.out.println(line);
                }
                System.out.println("读回：KD标记=" + BankBusinessConfig.isAddKDFlagToPay()
                        + "，摘要取值=" + BankBusinessConfig.getExplanationCloumn()
                        + (accNo == null ? "" : "，账号" + accNo + " 定期户=" + BankBusinessConfig.isFixedAcnt(accNo)
                        + " 账户序号=" + BankBusinessConfig.getFixAccSerialNo(accNo)));
                break;
            case "today":
                LocalDate today = LocalDate.now();
                print(new TodayBalanceImpl().doBiz(new BankBalanceRequest(acnt, acnts, currency, today, today)).getBalances());
                break;
            case "history":
                //按 queryDays() 天拆分查询区间
                HisBalanceImpl his = new HisBalanceImpl();
                LocalDate end = LocalDateUtil.parserDate(input.get(2));
                for (LocalDate from = LocalDateUtil.parserDate(input.get(1)); !from.isAfter(end); from = from.plusDays(his.queryDays())) {
                    LocalDate to = from.plusDays(his.queryDays() - 1L);
                    print(his.doBiz(new BankBalanceRequest(acnt, acnts, currency, from, to.isAfter(end) ? end : to)).getBalances());
                }
                break;
            default:
                throw new IllegalArgumentException("未知任务：" + args[0]);
        }
    }

    private static void print(List<BalanceInfo> balances) {
        for (BalanceInfo info : balances) {
            System.out.println("账号=" + info.getBankAcnt().getAccNo() + " 币种=" + info.getBankCurrency()
                    + " 当前余额=" + info.getCurrentBalance() + " 可用余额=" + info.getAvailableBalance()
                    + " 时间=" + info.getBalanceDateTime() + (info.getError() == null ? "" : " 错误=" + info.getError()));
        }
    }
}
