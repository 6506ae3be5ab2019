/*
 * Enum of security types, each holding a two-digit string code and a display label, which getValue
 * and getName return.
 */
package app.config.cache;

/**
 * 证券类型枚举
 */
public enum StockType {

	GP("10", "股票"),
	ZS("11", "指数"),
	JJ("12", "基金"),
	ZQ("13", "债券"),
	GZNHG("14", "国债逆回购"),
	QQ("15", "期权"),
	QH("16", "期货"),
	QZ("17", "权证"),
	XT("18", "信托"),
	JHZC("19", "集合资产管理计划"),
	BK("20", "板块"),
	GZ("21", "股转"),
	GJS("22", "贵金属"),
	WH("23", "外汇"),
	/**
	 * Uses 99, which sits apart from the 10–23 sequence of the other constants.
	 */
	QT("99", "其他");

	public final String code;
	public final String label;

	StockType(String code, String label) {
		this.code = code;
		this.label = label;
	}

	public String getName() {
		return label;
	}

	public String getValue() {
		return code;
	}
}
