package registry;

import app.recycler.ItemFactory;
import app.reimb.product.ProductItemDelegate;

/**
 * Maps a list's view type to the item factory that builds its rows. Each call gives a new
 * factory, because a delegate keeps the state of the one row it builds. Unknown types give null.
 */
public class ItemFactoryRegistry {

    private static final ItemFactoryRegistry INSTANCE = new ItemFactoryRegistry();

    public static ItemFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public ItemFactory getFactory(int viewType) {
        switch (viewType) {
            case 50000:
                // 生产性报销单
                return new ProductItemDelegate();
            default:
                return null;
        }
    }
}
