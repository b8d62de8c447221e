// 宿主框架的替身（stand-in）：今日余额服务的标记接口
package kd.ebg.aqap.business.balance.atomic;

public interface IBalance {
}
