/*
 * Maps each chart indicator to a distinct power-of-two code and a label equal to its constant
 * name; parse turns a code back into a constant.
 */
package app.market.detail.indicator;

/**
 * 指标类型，和数值的对应关系
 */
public enum IndicatorType {
  MACD(1, "MACD"),
  KDJ(2, "KDJ"),
  RSI(4, "RSI"),
  BOLL(8, "BOLL"),
  WR(16, "WR"),
  OBV(32, "OBV"),
  BIAS(64, "BIAS"),
  CCI(128, "CCI"),
  DMI(256, "DMI"),
  SHTR(512, "SHTR"),
  EXPMA(1024, "EXPMA"),
  MTM(2048, "MTM"),
  SKDJ(4096, "SKDJ"),
  TRIX(8192, "TRIX"),
  VR(16384, "VR");

  public Integer value;
  public String label;

  IndicatorType(Integer value, String label) {
    this.value = value;
    this.label = label;
  }

  /**
   * Scans the constants in order and compares each boxed value with the int; a code that matches
   * no single constant returns null, e.g. 0 or 3 (MACD plus KDJ).
   */
  public static IndicatorType parse(int indicatorType) {
    IndicatorType[] indicatorTypes = values();
    for (IndicatorType type : indicatorTypes) {
      if (type.getValue().equals(indicatorType)) {
        return type;
      }
    }
    return null;
  }

  public String getLabel() {
    return label;
  }

  public Integer getValue() {
    return value;
  }
}
