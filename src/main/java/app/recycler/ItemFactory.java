/*
 * Contract for building a row holder from a host and an item type.
 */
package app.recycler;

public interface ItemFactory {
    BaseViewHolder2 create(ItemHost itemHost, int itemType);
}
