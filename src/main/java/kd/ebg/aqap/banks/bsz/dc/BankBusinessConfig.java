/*
 * Declares the settings this bank's connector exposes to the configuration screen and gives the
 * static accessors that service classes use to read them. Four items are built in the static
 * block: a per-account batch number, a KD-flag switch, a transaction-detail summary setting and a
 * per-account fixed-account serial number. getAllPropertyConfigItems merges them with the
 * inherited common items, drops the bank area code item, and adds an account-type choice whose
 * values isFixedAcnt later compares against. The static getters read the values currently saved
 * for these items.
 */
package kd.ebg.aqap.banks.bsz.dc;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kd.ebg.aqap.banks.bsz.dc.constants.BSZConstants;
import kd.ebg.aqap.common.framework.properties.BankAcntPropertyConfig;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.egf.common.constant.ConfigInputType;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

// 本银行的配置信息
public class BankBusinessConfig extends BankPropertyConfig {
	//批量代发项目编号
	private static final PropertyConfigItem BSZ_DC_BATCH_NO;
	//是否在支付指令上加入KD标记
	private static final PropertyConfigItem BSZ_DC_IS_ADD_KD_FLAG;
	//交易明细摘要取值
	private static final PropertyConfigItem BSZ_DC_EXPLANATION;
	//定期账户序号
	private static final PropertyConfigItem BSZ_FIX_ACCT_SERIAL_NO;

	@Override
	//版本ID，用于与其他银行做区分
	public String getBankVersionID() {
		return BSZConstants.BANK_VERSION;
	}

	@Override
	//此方法用于获取银行侧的定制化配置属性
	public List<PropertyConfigItem> getAllPropertyConfigItems() {
		// The first call supplies the framework's shared items; this bank's own four are appended
		// after them, so they appear last on the screen.
		List<PropertyConfigItem> list = getBankAddtionalPropertyConfigItems(true, false);
		//银企联基础配置和额外配置合并显示
		list.addAll(Lists.newArrayList(BSZ_DC_BATCH_NO, BSZ_DC_IS_ADD_KD_FLAG,
				BSZ_FIX_ACCT_SERIAL_NO, BSZ_DC_EXPLANATION));
		//去掉银行地区码配置项
		Iterator<PropertyConfigItem> iterator = list.iterator();
		// The removal goes through the iterator because removing from the list inside a for-each
		// loop would throw ConcurrentModificationException.
		while (iterator.hasNext()) {
			PropertyConfigItem propertyConfigItem = iterator.next();
			if (Objects.equals(propertyConfigItem.getKey(), "bank_area_code")) {
				iterator.remove();
			}
		}
		//账户类型选项
		specialAccNoTypeMl(list, Lists.newArrayList(
				//以下对应的是getAccType方法的返回值
				new MultiLangEnumBridge("普通类", "BankBusinessConfig_7", "ebg-aqap-banks-bsz-dc"),
				new MultiLangEnumBridge("定期户", "BankBusinessConfig_8", "ebg-aqap-banks-bsz-dc")
		), Lists.newArrayList(
				"normal",
				"fixed"
		));
		// The labels and the values pair up by position: the first label goes with "normal" and
		// the second with "fixed", and "fixed" is the value isFixedAcnt checks for.
		return list;
	}


	//协议银行判断是否需要kd标记
	public static boolean isAddKDFlagToPay() {
		// The value is read as a boolean from the inherited false/true options, and it falls back
		// to the inherited defaultTrue default when nothing is saved.
		return BSZ_DC_IS_ADD_KD_FLAG.getCurrentValueAsBoolean();
	}

	//获取定期账户序号
	/**
	 * @param accNo  银行账号
	 */
	public static String getFixAccSerialNo(String accNo) {
		// The item is marked isAccNo, so a separate value is kept for each account and looked up
		// here by account number. When nothing is saved for that account, the result is whatever
		// the framework returns.
		return BSZ_FIX_ACCT_SERIAL_NO.getCurrentValueWithObjectID(accNo);
	}

	/**
	 * @param accNo 银行账号
	 * @return 账户类型是否为定期户
	 */
	public static boolean isFixedAcnt(String accNo) {
		// The comparison ignores case, so "FIXED" also counts as fixed. Any other account-type
		// value, or none at all, counts as not fixed.
		return "fixed".equalsIgnoreCase(BankAcntPropertyConfig.getAccType(accNo));
	}

	//交易明细摘要取值
	public static String getExplanationCloumn() {
		return BSZ_DC_EXPLANATION.getCurrentValue();
	}

   static{
		// The static block runs once, when the class loads, and assigns every final field before
		// any getter can read it. Items built with isHide(true) are kept in the list but are not
		// shown on the screen.
		BSZ_DC_BATCH_NO = PropertyConfigItem.builder()
				.key("bsz_dc_batch_no ")
				.mlName(new MultiLangEnumBridge("批量代发项目编号",
						"BankBusinessConfig_0", "ebg-aqap-banks-bsz-dc"))
				.mlDesc(new MultiLangEnumBridge("批量代发项目编号",
						"BankBusinessConfig_0", "ebg-aqap-banks-bsz-dc"))
				.isAccNo(true)
				.isHide(true)
				.build();
		BSZ_DC_IS_ADD_KD_FLAG = PropertyConfigItem.builder()
				.key("bsz_dc_is_add_kd_flag")
				.mlName(new MultiLangEnumBridge("支付是否需要KD标记",
						"BankBusinessConfig_1", "ebg-aqap-banks-bsz-dc"))
				.mlDesc(Lists.newArrayList(
						new MultiLangEnumBridge("支付是否需要进行KD标记(用于智能对账和识别金蝶的付款)",
								"BankBusinessConfig_2", "ebg-aqap-banks-bsz-dc"),
						new MultiLangEnumBridge("1)是 ：支付时上送银行KD标记，业务系统将通过KD标记将付款单据与交易明细关联",
								"BankBusinessConfig_3", "ebg-aqap-banks-bsz-dc"),
						new MultiLangEnumBridge("2)否 ：在支付时不加入KD标记，默认方式",
								"BankBusinessConfig_4", "ebg-aqap-banks-bsz-dc")
				))
				.mlSourceNames(mlFalseTrueCN)
				.sourceValues(falseTrueEN)
				.defaultValues(defaultTrue)
				.mustInput(Boolean.TRUE)
				.build();
		BSZ_DC_EXPLANATION = PropertyConfigItem.builder()
				.key("detail_note_select")
				.mlName(new MultiLangEnumBridge("交易明细摘要取值",
						"BankBusinessConfig_9", "ebg-aqap-banks-bsz-dc"))
				.mlDesc(Lists.newArrayList(
						new MultiLangEnumBridge("交易明细摘要取值",
								"BankBusinessConfig_9", "ebg-aqap-banks-bsz-dc")
				))
				.inputType(ConfigInputType.CLICK_TEXT.getInputType())
				.isHide(true)
				.build();
		BSZ_FIX_ACCT_SERIAL_NO = PropertyConfigItem.builder()
				.key("BSZ_FIX_ACCT_SERIAL_NO")
				.mlName(new MultiLangEnumBridge("账户序号",
						"BankBusinessConfig_5", "ebg-aqap-banks-bsz-dc"))
				.mlDesc(new MultiLangEnumBridge("账户序号，定期账户余额查询时使用。" +
						"此配置使用接口及字段有：OPCB000003 账户信息查询（ACCT_SERIAL_NO  账户序号）。",
						"BankBusinessConfig_6", "ebg-aqap-banks-bsz-dc"))
				.isAccNo(true)
				.build();
	}
}
