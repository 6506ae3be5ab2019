/*
 * Enum of board types, each holding a four-digit string code and a display label, which getValue
 * and getName return.
 */
package app.config.cache;

public enum MarketBoard {

	AG("1001", "主板A股"),
	BG("1002", "主板B股"),
	ZXB("1003", "中小板"),
	CYB("1004", "创业板"),
	KCB("1005", "科创板"),
	/**
	 * Its code 1099 sits apart from the 1001–1005 sequence of the other constants.
	 */
	QT("1099", "其他");

	public final String code;
	public final String label;

	MarketBoard(String code, String label) {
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
