package ui.color;

public class ChangeColorUtils {
}
