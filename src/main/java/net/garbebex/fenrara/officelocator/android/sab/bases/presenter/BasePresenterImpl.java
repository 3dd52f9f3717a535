package net.garbebex.fenrara.officelocator.android.sab.bases.presenter;

/**
 * Base of the presenters: the business logic that they drive and the router that they navigate with.
 */
public abstract class BasePresenterImpl<B, R> {

    private final B businessLogic;
    private final R router;

    public BasePresenterImpl(B businessLogic, R router) {
        this.businessLogic = businessLogic;
        this.router = router;
    }

    public B getBusinessLogic() {
        return businessLogic;
    }

    public R getRouter() {
        return router;
    }
}
