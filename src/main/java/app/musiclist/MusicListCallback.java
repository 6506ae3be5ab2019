package app.musiclist;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.MusicDetailDataBean;

import java.util.List;

/**
 * Description: 专辑或排行列表界面对应的view层回调
 */
public interface MusicListCallback extends BaseView {
    /**
     * 数据回调，展示列表
     * @param musicList 列表数据
     */
    void showMusicList(List<MusicDetailDataBean> musicList);

}
