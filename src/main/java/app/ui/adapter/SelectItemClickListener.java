/*
 * Moves a tapped module from ModuleAdapter's unselectedModules to selectedModules, marks it
 * selected through updateSelect and refreshes both lists' adapters.
 */
package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.bean.AppModuleDataBean;

/**
 * 功能: 用于选择应用点击监听器
 * 类: SelectItemClickListener
 */
public class SelectItemClickListener implements ModuleAdapter2.OnItemClickListener {
    public final ModuleAdapter owner;

    public SelectItemClickListener(ModuleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes unselectedModules, so it must come from the adapter that shows that
        // list.
        AppModuleDataBean currentModule = owner.unselectedModules.get(position);
        // 1、从b移除
        owner.unselectedModules.remove(position);
        owner.moreAdapter.notifyDataSetChanged(); // b_rv更新
        // 2、加入到a
        owner.selectedModules.add(currentModule);
        // 3、点亮a
        ModuleAdapter.updateSelect(owner, currentModule, true);
        owner.selectedAdapter.notifyDataSetChanged(); // a_rv更新
    }
}
