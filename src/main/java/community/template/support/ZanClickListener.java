package community.template.support;

public class ZanClickListener {
}
