/*
 * Gson TypeToken that carries the generic type List<SpeedBean>, so SpeedPopup can parse a JSON
 * array into SpeedBean elements.
 */
package app.music.popup;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.SpeedBean;

import java.util.List;

/**
 * 配置音乐速度列表的解析类型
 */
public class SpeedListTypeToken extends TypeToken<List<SpeedBean>> {

    public SpeedListTypeToken(SpeedPopup popup) {
    }
}
