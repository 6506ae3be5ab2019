package community.template.support;

public class HeadClickListener {
}
