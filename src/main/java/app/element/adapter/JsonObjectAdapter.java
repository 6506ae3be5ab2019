/*
 * Shows each JsonObject of the list as an AssetsElement card in a RecyclerView. getItemViewHolder
 * builds a 100dp by 70dp card with a right margin that spaces three cards across the screen.
 * bindView then hands the whole object to the card's onDataLoaded.
 */
package app.element.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.element.card.AssetsElement;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;

import com.google.gson.JsonObject;

public class JsonObjectAdapter extends AbstractRecyclerAdapter<JsonObject> {

    public Context context;

    public JsonObjectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof JsonObjectViewHolder)) {
            return;
        }
        JsonObjectViewHolder jsonObjectViewHolder = (JsonObjectViewHolder) holder;
        // Any exception from the lookup or from the card's loading is printed and swallowed, so
        // one bad object leaves its card unchanged and does not stop binding.
        try {
            JsonObject jsonObject = getList().get(position);
            jsonObjectViewHolder.card.onDataLoaded(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        FrameLayout itemView = new AssetsElement(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ConvertUtils.dpToPxIfPositive(context, 100), ConvertUtils.dpToPxIfPositive(context, 70));
        // spread three cards across the screen width
        int left = (DeviceInfo2.getInstance(context).getScreenWidth() -
                3 * ConvertUtils.dpToPxIfPositive(context, 100) -
                ConvertUtils.dpToPxIfPositive(context, 40)) / 3;
        // Example: a 1080px screen at density 3 gives (1080 − 300 − 120) / 3 = 220px of right
        // margin per card.
        layoutParams.rightMargin = left;
        itemView.setLayoutParams(layoutParams);
        return new JsonObjectViewHolder(itemView);
    }

    public class JsonObjectViewHolder extends RecyclerView.ViewHolder {
        public AssetsElement card;

        public JsonObjectViewHolder(View itemView) {
            super(itemView);
            // The cast holds because getItemViewHolder always passes an AssetsElement as the item
            // view.
            card = (AssetsElement) itemView;
        }
    }
}
