package lib.stock.mobile.common.core.track;

public class TrackBuilder {
}
