// 宿主框架的替身（stand-in）：历史余额服务，宿主按 queryDays() 天拆分查询区间
package kd.ebg.aqap.business.balance.atomic;

import java.time.LocalDate;

public interface IHisBalance {
    int queryDays();

    LocalDate limitDate();
}
