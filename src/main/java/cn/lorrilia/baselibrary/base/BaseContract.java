/*
 * Contract between screens and presenters: a presenter receives its view in attachView and must
 * let go of it in detachView.
 */
package cn.lorrilia.baselibrary.base;

public interface BaseContract {
    interface BaseView {
        void showLoading();

        void hideLoading();

        void showError(String msg);

        void showFinish(String msg);

        void showEmptyState();

        void showErrorPage();
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
