package community.template.support;

public class FocusStatusListener {
}
