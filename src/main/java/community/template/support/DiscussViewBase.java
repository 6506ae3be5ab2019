package community.template.support;

public class DiscussViewBase {
}
