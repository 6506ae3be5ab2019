/*
 * Binds a sub-column header row. It shows the sub-column name and shows or hides the "more" area,
 * depending on whether the bean names a function code or a more-page type. Every bind attaches a
 * new SecondColumnClickListener that carries the more-page type and the bean.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SecondColumnBean;

import org.jetbrains.annotations.NotNull;

import me.drakeet.multitype.ItemViewBinder;

/**
 * SecondColumnAdapter
 */

public class SecondColumnAdapter extends ItemViewBinder {

	/**
	 * Context kept for the listener created in binding.
	 */
	public Context context;

	/**
	 * Column name passed in at construction and kept as given.
	 */
	public String columnName;

	public SecondColumnAdapter(Context context, String columnName){
		this.context = context;
		this.columnName = columnName;
	}


	@Override
	public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, @NonNull @NotNull Object data) {
		SecondColumnHolder secondColumnHolder = (SecondColumnHolder) holder;
		SecondColumnBean bean = (SecondColumnBean)data;

		secondColumnHolder.nameText.setText(bean.getFuncName());

		// Read once here and used twice: for the visibility test and for the listener, so both see
		// the same value.
		String morePageName = bean.getMoreType();
		// Either value alone is enough. For example, an empty funcCode with a non-empty moreType
		// still shows the "more" area. Only when both are null or empty is it hidden.
		if(CommonUtils.isNotEmptyStr(bean.getFuncCode()) ||
				CommonUtils.isNotEmptyStr(morePageName)){
			//更多布局显示
			secondColumnHolder.moreLayout.setVisibility(View.VISIBLE);
		}else{
			//不显示更多
			secondColumnHolder.moreLayout.setVisibility(View.GONE);
		}

		//更多页面
		secondColumnHolder.moreLayout.setOnClickListener(
				new SecondColumnClickListener(this,morePageName,bean));
	}

	/**
	 * Inflates second_column_item without attaching it to the parent, as RecyclerView requires.
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View view = inflater.inflate(R.layout.second_column_item, parent, false);
		return new SecondColumnHolder(view);
	}

	public static class SecondColumnHolder extends RecyclerView.ViewHolder {

		//子栏目名称
		public TextView nameText;
		//更多布局
		public LinearLayout moreLayout;

		public SecondColumnHolder(@NonNull View view) {
			super(view);

			nameText = (TextView)view.findViewById(R.id.tvName);
			moreLayout = (LinearLayout)view.findViewById(R.id.liveMorell);
		}
	}

}
