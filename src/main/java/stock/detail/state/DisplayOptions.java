package stock.detail.state;

public class DisplayOptions {
}
