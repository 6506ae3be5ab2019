/*
 * Presenter that starts a detail load by delegating to its model; the call does nothing while no
 * model is bound.
 */
package app.music.detail;

import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.music.MusicDetailModel;

public class DetailPresenter extends BasePresenter<DetailView, MusicDetailModel> {
	public void loadDetailPage(String voiceId, String infoType, boolean isAutoPlay, int pageNum, int pageSize) {
		final MusicDetailModel model = this.model;
		if (model != null) {
			model.loadStockDetail(voiceId, isAutoPlay, pageNum, pageSize);
		}
	}
}
