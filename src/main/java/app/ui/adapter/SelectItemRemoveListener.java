/*
 * Moves a tapped module back from ModuleAdapter's selectedModules to unselectedModules, clears its
 * selected mark through updateSelect and refreshes both lists' adapters.
 */
package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.bean.AppModuleDataBean;

/**
 * 功能: 取消应用点击监听器
 * 类: SelectItemRemoveListener
 */
public class SelectItemRemoveListener implements ModuleAdapter2.OnItemClickListener {
    public final ModuleAdapter owner;

    public SelectItemRemoveListener(ModuleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 1、取消点击
        AppModuleDataBean currentModule = owner.selectedModules.get(position);
        // 2、加入到b
        owner.unselectedModules.add(currentModule);
        // 3、b状态取消点击
        ModuleAdapter.updateSelect(owner, currentModule, false);
        owner.moreAdapter.notifyDataSetChanged(); // b_rv更新
        // 4、a里删除
        owner.selectedModules.remove(position);
        owner.selectedAdapter.notifyDataSetChanged(); // a_rv更新
    }
}
