package community.template.support;

public class DiscussClickListener {
}
