/*
 * Shows lottery coupons in a RecyclerView, each row with a poster image and a name, and a tap
 * opens the coupon's prize detail through CouponClickListener2. The coupons list is public and
 * starts empty; callers fill it and must notify the adapter themselves, since nothing here does.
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

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.LuckyDrawCouponBean;

import java.util.ArrayList;
import java.util.List;

public class LuckyDrawCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<LuckyDrawCouponBean> coupons = new ArrayList<>();

    public LuckyDrawCouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder couponHold = (CouponViewHolder) holder;
        LuckyDrawCouponBean coupon = coupons.get(position);
        String url = coupon.getPosterUrl();
        // A poster URL may hold several addresses separated by commas, and only the first is
        // loaded, so "a.jpg,b.jpg" loads "a.jpg". A null URL throws here.
        if (url.contains(",")) {
            url = url.split(",")[0];
        }
        ImageUtils.loadTransformedImage(context, url, couponHold.image, 8);
        couponHold.name.setText(coupon.getCouponName());
        // A fresh listener is set on each bind, so a recycled row opens the coupon it now shows,
        // not the one it showed before.
        couponHold.itemView.setOnClickListener(new CouponClickListener2(this, coupon));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.prize_adapter_item, parent, false);
        return new CouponViewHolder(view);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImg);
            name = itemView.findViewById(R.id.tvName);
            ImageView prizeType = itemView.findViewById(R.id.ivPrizeType);
        }
    }
}
