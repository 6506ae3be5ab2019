/*
 * Pairs the music list presenter with a model. The model creates one error consumer at
 * construction, passing itself, and exposes it as a public final field.
 */
package com.jd.jt2.app.vu.musiclist;

import app.musiclist.ErrorConsumer;
import app.musiclist.MusicListPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class MusicListModel extends BaseModel<MusicListPresenter> {

    public final Consumer<Throwable> errorConsumer = new ErrorConsumer(this);
    public MusicListModel(MusicListPresenter musicListPresenter){
        this.presenter=musicListPresenter;
    }
}
