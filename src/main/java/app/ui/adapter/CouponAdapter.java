/*
 * Binds a list of CouponBean to coupon rows, using one of two layouts depending on whether the
 * coupon has an icon URL. Each bind turns the coupon type code into a label and formats the start
 * and deadline times. It then picks the action button's text and background from the status and
 * type, with a final override for expired type "2" coupons. The button then gets a
 * CouponClickListener carrying the type, status and bean.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CouponAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Overwritten on every onCreateViewHolder call; the initial value only stays in use for view
     * types other than 0 and 1, which getItemViewType never returns.
     */
    public int layoutRes = R.layout.coupon_list_adapter_item;
    public List<CouponBean> coupons = new ArrayList<>();

    public CouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public int getItemViewType(int position) {
        String icon = coupons.get(position).getIconUrl();
        // An empty icon URL selects view type 1, the layout without an icon; any other value
        // selects type 0.
        if (CommonUtils.isEmptyStr(icon)) {
            return 1;
        }

        return 0;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                layoutRes = R.layout.coupon_list_adapter_item;
                break;
            case 1:
                layoutRes = R.layout.coupon_list_adapter_item_no_icon;
                break;
        }
        return new CouponHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder viewHolder, int position) {
        CouponHolder holder = (CouponHolder) viewHolder;
        CouponBean bean = coupons.get(position);
        String name = bean.getCouponName();
        String category = bean.getCouponType();
        String icon = bean.getIconUrl();
        String type = "";
        // Type codes "1" to "3" map to labels; any other code leaves the type text empty.
        if ("1".equals(category)) {
            type = "礼品券";
        } else if ("2".equals(category)) {
            type = "电子券";
        } else if ("3".equals(category)) {
            type = "新人优惠券";
        }
        holder.typeText.setText(type);
        holder.nameText.setText(name);
        // Both times are stored in seconds; multiplying by the long 1000L gives milliseconds in
        // long arithmetic, so the product cannot overflow int.
        holder.startText.setText(CommonUtils.formatDate(bean.getBusinessDt() * 1000L, "yyyy-MM-dd"));
        holder.endText.setText(CommonUtils.formatDate(bean.getRedemptionDeadlineDt() * 1000L, "yyyy-MM-dd"));
        /*
          优惠券状态
          0-领取未使用
          1-已使用
          2-已过期
          3-未开始
         */
        String status = bean.getType();
        if ("0".equals(status)) {
            // Type "2" coupons get the view-details text instead of the use text, and they keep it
            // after use in the next branch, where other types switch to the inactive background.
            if ("2".equals(category)) {
                holder.submitText.setText("查看详情");
            } else {
                holder.submitText.setText("去使用");
            }
            holder.submitText.setBackground(context.getDrawable(R.drawable.coupon_submit_bg));
        } else if ("1".equals(status)) {
            if ("2".equals(category)) {
                holder.submitText.setText("查看详情");
                holder.submitText.setBackground(context.getDrawable(R.drawable.coupon_submit_bg));
            } else {
                holder.submitText.setText("已使用");
                holder.submitText.setBackground(context.getDrawable(R.drawable.coupon_unsubmit_bg));
            }
         } else if ("2".equals(status)) {
            holder.submitText.setText("已过期");
            holder.submitText.setBackground(context.getDrawable(R.drawable.coupon_unsubmit_bg));
        } else if ("3".equals(status)) {
            holder.submitText.setText("未开始");
            holder.submitText.setBackground(context.getDrawable(R.drawable.coupon_submit_bg));
        }

        // Seconds again, to compare with the deadline. A type "2" coupon whose deadline has
        // passed, e.g. deadline 1000 and now 1000, always ends with the details text on the
        // inactive background, whatever its status set above.
        long currentTime = System.currentTimeMillis() / 1000L;
        if ("2".equals(category) && currentTime >= bean.getRedemptionDeadlineDt()) {
            holder.submitText.setText("查看详情");
            holder.submitText.setBackground(context.getDrawable(R.drawable.coupon_unsubmit_bg));
        }

        // Coupons without an icon URL load a local background drawable instead.
        ImageUtils.loadTransformedImage(context, CommonUtils.isEmptyStr(icon) ? R.drawable.coupon_item_bg : icon, holder.icon, 8);
        // A new listener is made on every bind so a recycled holder's button acts on the coupon
        // currently shown.
        holder.submitText.setOnClickListener(new CouponClickListener(this, category, status, bean));
    }

    public class CouponHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameText, typeText, startText, endText, submitText;

        public CouponHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivImg);
            nameText = itemView.findViewById(R.id.tvTitle);
            typeText = itemView.findViewById(R.id.tvType);
            startText = itemView.findViewById(R.id.tvStartTime);
            endText = itemView.findViewById(R.id.tvEndTime);
            submitText = itemView.findViewById(R.id.tvSubmit);
        }
    }
}
