/*
 * Shows live chat messages as single text lines, each made of the sender's nickname, a colon and
 * two spaces, then the message text, with the nickname part colored. Rows are read from the public
 * chats list, and only the first entry of each message's data list is used.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.LiveChatDataBean;

import java.util.ArrayList;
import java.util.List;

public class LiveChatAdapter extends RecyclerView.Adapter {
    public Context context;
    // 聊天数据
    public final List<LiveChatDataBean> chats = new ArrayList<>();
    public final LayoutInflater inflater;

    public LiveChatAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        chats.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatHolder(inflater.inflate(R.layout.live_chat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ChatHolder chatHolder = (ChatHolder) holder;
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        // The separator is appended to the nickname here so the color span below also covers it.
        final String nickname = this.chats.get(position).getData().get(0).getFrom().getNickname() + ":  ";
        final String data = this.chats.get(position).getData().get(0).getData();
        builder.append(nickname);
        builder.append(data);
        // The span runs from 0 to the nickname length including the separator; for "Ann" the
        // string "Ann:  " has length 6, so characters 0 to 5 are colored.
        builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.live_chat_name)), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        chatHolder.chatText.setText(builder);
    }

    public class ChatHolder extends RecyclerView.ViewHolder {
        public TextView chatText;

        public ChatHolder(@NonNull View itemView) {
            super(itemView);
            chatText = itemView.findViewById(R.id.tv_chat);
        }
    }

}
