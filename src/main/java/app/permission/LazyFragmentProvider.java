/*
 * Supplies the permission fragment for one PermissionManager on demand: the first resolve call
 * finds or adds it through PermissionManager.findOrAddFragment, and every later call returns that
 * cached fragment under this provider's lock.
 */
package app.permission;

import androidx.fragment.app.FragmentManager;

/**
 * ValueProvider 实现, 首次使用时查找或添加权限 Fragment
 */
public class LazyFragmentProvider implements PermissionManager.ValueProvider<PermissionFragment> {

    public final PermissionManager owner;
    public final FragmentManager               fragmentManager;
    /**
     * Null until the first resolve, then set once and reused.
     */
    public       PermissionFragment instance;

    public LazyFragmentProvider(PermissionManager owner, FragmentManager fragmentManager) {
        this.owner = owner;
        this.fragmentManager = fragmentManager;
    }

    public Object resolve() {
        synchronized(this) {
            if (instance == null) {
                instance = PermissionManager.findOrAddFragment(owner, fragmentManager);
            }
            return instance;
        }
    }
}
