package base;

/**
 * A detail screen's presenter: the screen hands its layout, creation, view set-up, data load,
 * restart and destroy to it.
 */
public abstract class BasePresenter {
    private int layoutId;

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Reads the launch arguments before the screen's views exist.
     */
    public void create() {
        initArgs();
    }

    public void initView() {
        initViews();
    }

    public void initData() {
        loadData();
    }

    /**
     * Coming back to the screen loads the record again.
     */
    public void restart() {
        loadData();
    }

    public void destroy() {
    }

    public abstract void initArgs();

    public abstract void initViews();

    public abstract void loadData();
}
