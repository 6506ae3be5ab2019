/*
 * Binds music digest rows in a multitype list. Each row inflates music_digest_item and the holder
 * caches its picture, name and description views once. Binding picks a bundled digest drawable
 * from the row's adapter position, so the picture depends on position and not on the bean, while
 * the name and description come from the MusicDigestDataBean.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MusicDigestDataBean;

import me.drakeet.multitype.ItemViewBinder;

public class MusicDigestAdapter extends ItemViewBinder {
    public MusicDigestAdapter(Context context) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        DigestViewHolder vh = (DigestViewHolder) viewHolder;
        MusicDigestDataBean dataBean = (MusicDigestDataBean) data;
        // Positions 0 to 7 map in order to digest1 to digest8, so position 2 shows digest3; from
        // position 8 on no image is set here, and a recycled holder keeps the drawable it showed
        // before.
        int adapterPosition = vh.getAdapterPosition();
        if (adapterPosition == 0) {
            vh.picture.setImageResource(R.drawable.digest1);
        } else if (adapterPosition == 1) {
            vh.picture.setImageResource(R.drawable.digest2);
        } else if (adapterPosition == 2) {
            vh.picture.setImageResource(R.drawable.digest3);
        } else if (adapterPosition == 3) {
            vh.picture.setImageResource(R.drawable.digest4);
        } else if (adapterPosition == 4) {
            vh.picture.setImageResource(R.drawable.digest5);
        } else if (adapterPosition == 5) {
            vh.picture.setImageResource(R.drawable.digest6);
        } else if (adapterPosition == 6) {
            vh.picture.setImageResource(R.drawable.digest7);
        } else if (adapterPosition == 7) {
            vh.picture.setImageResource(R.drawable.digest8);
        }

        // Both texts are set on every bind, so a recycled row never keeps an earlier item's name
        // or description.
        vh.name.setText(dataBean.getName());
        vh.description.setText(dataBean.getDesc());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.music_digest_item, parent, false);
        return new DigestViewHolder(view);
    }

    public static class DigestViewHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public TextView name;
        public TextView description;

        /**
         * The lookups run once per holder, so binding makes no findViewById calls.
         */
        public DigestViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_picture);
            name = itemView.findViewById(R.id.tv_name);
            description = itemView.findViewById(R.id.tv_desc);
        }
    }
}
