/*
 * Shows a vertical list of modules taken from ModuleCache.defaultModuleDataList, with a 24 dp gap
 * below each item. Layout manager, animator, nested scrolling, fixed size, decoration and the
 * change-animation flag are all set before the adapter is attached.
 */
package app.velledex;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.StringHelper;
import app.ui.adapter.ModuleAdapter;
import app.util.CommonUtils;
import app.util.ModuleCache;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.AppModuleDataBean;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VelleDexView extends FrameLayout {

    public static final String TAG = VelleDexView.class.getSimpleName();

    public Context context;
    public RecyclerView recyclerView;
    public ModuleAdapter adapter;

    public List<AppModuleDataBean> modules = new ArrayList();

    public VelleDexView(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_review_item, this, true);

        recyclerView = findViewById(R.id.recycle_view);

        // modules now refers to the same list object as ModuleCache.defaultModuleDataList, and
        // that list is what the adapter receives.
        modules = ModuleCache.defaultModuleDataList;

        adapter = new ModuleAdapter(context, modules);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        StringHelper.setDefaultAnimator(recyclerView);

        // With nested scrolling off, the list does not pass its scrolls to an enclosing scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout.
        recyclerView.setHasFixedSize(true);

        int itemSpace = CommonUtils.dp2px(context, 24.0F);
        recyclerView.addItemDecoration(new VelleDexItemDecoration(this, itemSpace));

        // requireNonNull fails fast if no animator is set. Change animations are then turned off
        // so updated items redraw in place without a cross-fade.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        Objects.requireNonNull(animator);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        recyclerView.setAdapter(adapter);
    }
}
