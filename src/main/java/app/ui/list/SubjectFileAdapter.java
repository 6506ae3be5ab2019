/*
 * Draws the files of one file-upload question inside SubjectFileUploadAdapter's nested list. For
 * each SubjectFileBean it shows the name, a size scaled to B, KB, MB or GB, and a progress bar and
 * percentage chosen from the bean's upload flags and byte counts. It also wires the close icon to
 * a DeleteFileClickListener that gets the outer row's holder and the row's position.
 */
package app.ui.list;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectFileBean;

import java.util.Arrays;
import java.util.List;

public class SubjectFileAdapter extends BaseRecyclerAdapter {

    public final SubjectFileUploadAdapter owner;
    public final SubjectFileUploadAdapter.FileUploadViewHolder viewHolder;

    public SubjectFileAdapter(SubjectFileUploadAdapter subjectFileAdapter, Context context, int layoutRid, List data,
                              SubjectFileUploadAdapter.FileUploadViewHolder viewHolder) {
        super(context, layoutRid, data);
        this.owner = subjectFileAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void convert(CommonViewHolder holder, Object item, int position) {
        SubjectFileBean fileBean = ((SubjectFileBean) item);
        ImageView checkImg = (ImageView) holder.itemView.findViewById(R.id.checkIV);
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tvName);
        TextView fileSize = (TextView) holder.itemView.findViewById(R.id.tv_file_size);
        ImageView ivClose = (ImageView) holder.itemView.findViewById(R.id.iv_close);
        ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.pb_progress);
        TextView tvProgress = (TextView) holder.itemView.findViewById(R.id.tv_progress);
        tvName.setText(fileBean.getFileName());

        // human readable file size
        long size = fileBean.getSize();
        List<String> units = Arrays.asList("B", "KB", "MB", "GB");
        String sizeText;
        // Zero prints "0B" with no space. Otherwise the value is divided by 1024 at each step, so
        // 500 gives "500 B" and 1536 gives "1.5 KB".
        if (size == 0L) {
            sizeText = "0B";
        } else {
            double value = size;
            int unitIndex = 0;
            while (value >= 1024.0 && unitIndex < units.size()) {
                value /= 1024.0;
                unitIndex++;
            }
            sizeText = unitIndex == 0 ? String.format("%d %s", (int) value, units.get(unitIndex))
                    : String.format("%.1f %s", value, units.get(unitIndex));
        }
        fileSize.setText(sizeText);

        // A finished upload shows a full bar and 100%. A nonzero getUploaded() while isUploaded()
        // is false shows an empty bar and 0%. In every other case the bar tracks uploaded bytes
        // against the file size.
        if (fileBean.isUploaded()) {
            progressBar.setMax(100);
            progressBar.setProgress(100);
            tvProgress.setText("100%");
        } else if (fileBean.getUploaded() != 0) {
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tvProgress.setText("0%");
        } else {
            progressBar.setMax((int) fileBean.getSize());
            // The bar is held below its maximum until the upload is confirmed: with size 2048 and
            // 2048 bytes uploaded it stops at 2027, which is 2048 * 0.99 truncated.
            progressBar.setProgress((int) (fileBean.getUploadedSize() >= fileBean.getSize() ? fileBean.getSize() * 0.99 : fileBean.getUploadedSize()));
            // percent stays below 100 until the upload is confirmed
            long uploadedSize = fileBean.getUploadedSize();
            long totalSize = fileBean.getSize();
            String percentText = "0%";
            if (totalSize != 0L) {
                // The long division happens before the conversion to double, so 512 of 2048 bytes
                // gives 25 and prints "25.0%". A zero size skips the division and keeps "0%".
                double percent = uploadedSize * 100L / totalSize;
                percentText = String.format("%.1f", percent >= 100.0 ? 99.0 : percent) + "%";
            }
            tvProgress.setText(percentText);

        }
        ivClose.setOnClickListener(new DeleteFileClickListener(this, fileBean, viewHolder, position));
    }
}
