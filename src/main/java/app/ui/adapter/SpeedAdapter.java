/*
 * Lists playback speed options, labelling each with its value followed by an X. A check icon
 * appears only on the row whose value equals selectedSpeed, and each bind attaches a
 * SpeedClickListener for that row's bean.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SpeedBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter {
        public List<SpeedBean> speeds;
        public final LayoutInflater inflater;
        public SpeedListener listener;
        /**
         * Compared with == against each row's speed, so it must hold exactly the chosen value. At
         * its default of 0, no row is checked unless some speed is 0. Changing it does not redraw
         * rows by itself; they update only when rebound.
         */
        public double selectedSpeed ;

        public class SpeedViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public IconFontTextView checkIcon;
            public ConstraintLayout rootLayout;

            public SpeedViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                checkIcon = itemView.findViewById(R.id.icon_choose);
                rootLayout = itemView.findViewById(R.id.cl_root);
            }
        }

        public interface SpeedListener {
        }

        public SpeedAdapter(Context context,List<SpeedBean> speeds) {
            this.speeds = speeds;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return speeds.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SpeedViewHolder vh = (SpeedViewHolder) holder;
            SpeedBean sb = speeds.get(position);
            // A speed of 1.5 is shown as 1.5X.
            vh.nameView.setText(sb.getSpeed()+"X");
            if(selectedSpeed ==sb.getSpeed()){
                vh.checkIcon.setVisibility(View.VISIBLE);
            }else{
                // Hiding the icon again is needed because a recycled view may still show it from
                // an earlier row.
                vh.checkIcon.setVisibility(View.GONE);
            }
            vh.rootLayout.setOnClickListener(new SpeedClickListener(this,sb));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SpeedAdapter.SpeedViewHolder(
                    inflater.inflate(R.layout.speed_item, parent, false));
        }

    }
