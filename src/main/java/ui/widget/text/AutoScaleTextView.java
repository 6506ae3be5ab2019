package ui.widget.text;

public class AutoScaleTextView {
}
