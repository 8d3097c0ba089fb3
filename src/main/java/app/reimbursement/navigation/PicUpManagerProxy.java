/*
 * Process-wide singleton that forwards each PicUpManager call to a delegate chosen at runtime
 * through setDelegate. Callers keep using one instance while the backing store is swapped.
 */
package app.reimbursement.navigation;

import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.util.List;
import java.util.Map;

public class PicUpManagerProxy implements PicUpManager {
    private static PicUpManagerProxy instance = new PicUpManagerProxy();
    private PicUpManager delegate = null;

    private PicUpManagerProxy() {
    }

    @Override
    public void clear() {
        // clear and setEnabled do nothing while no delegate is set.
        if (delegate != null) {
            delegate.clear();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (delegate != null) {
            delegate.setEnabled(enabled);
        }
    }

    public static PicUpManagerProxy getInstance() {
        return instance;
    }

    @Override
    public boolean isEnabled() {
        // The query methods dereference the delegate directly, so setDelegate must be called
        // before any of them.
        return delegate.isEnabled();
    }

    @Override
    public boolean allDone() {
        return delegate.allDone();
    }

    @Override
    public int countDone() {
        return delegate.countDone();
    }

    @Override
    public Map<String, List<PicUpBean>> getPics() {
        return delegate.getPics();
    }

    @Override
    public List<PicUpBean> getOrCreateList(String id) {
        return delegate.getOrCreateList(id);
    }

    public void setDelegate(PicUpManager delegate) {
        this.delegate = delegate;
    }
}
