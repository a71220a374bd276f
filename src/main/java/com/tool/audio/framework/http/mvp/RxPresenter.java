package com.tool.audio.framework.http.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: holds the view between attachView and detachView and disposes the
 * requests still pending when the view goes.
 */
public class RxPresenter<V> {

    protected V mView;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        mCompositeDisposable.clear();
        this.mView = null;
    }

    /**
     * Keeps a request so detachView can cancel it.
     */
    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
